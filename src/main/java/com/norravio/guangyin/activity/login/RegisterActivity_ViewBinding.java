/*
 * Binds the register screen's views to RegisterActivity fields and sends clicks on three of them
 * to its onViewClicked method. The constructor must run after the activity's layout is set,
 * because each view is looked up by id under the source view. ButterKnife's Utils throws if a
 * required view is absent or has the wrong type. The View references kept in fields exist only so
 * unbind can detach the click listeners, and unbind may run once, leaving the activity's bound
 * fields null.
 */
package com.norravio.guangyin.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

/**
 * 注册界面
 *
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View mRightTvView;

  private View mGetVerifyCodeTvView;

  private View mCommitTvView;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity layout is searched.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted label strings passed to Utils appear only in the exception message when a lookup or
   * cast fails.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    // The view is found as a plain View first, so the same instance can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    mRightTvView = view;
    // A second tap on any debounced view is ignored until a task posted to the main thread has
    // run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.m_verify_code_et, "field 'mVerifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_get_verify_code_tv, "field 'mGetVerifyCodeTv' and method 'onViewClicked'");
    target.mGetVerifyCodeTv = Utils.castView(view, R.id.m_get_verify_code_tv, "field 'mGetVerifyCodeTv'", TextView.class);
    mGetVerifyCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    mCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and then nulling target first makes a second unbind fail fast instead of nulling the
    // fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mPhoneEt = null;
    target.mVerifyCodeEt = null;
    target.mGetVerifyCodeTv = null;
    target.mPasswordEt = null;
    target.mCommitTv = null;
    target.linearLayout = null;

    // Removing the anonymous listeners, which capture the activity, means the view tree no longer
    // references it through them.
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;
    mGetVerifyCodeTvView.setOnClickListener(null);
    mGetVerifyCodeTvView = null;
    mCommitTvView.setOnClickListener(null);
    mCommitTvView = null;
  }
}
