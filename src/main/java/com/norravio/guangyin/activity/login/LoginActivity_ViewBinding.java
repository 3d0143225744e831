/*
 * Connects a LoginActivity's view fields to the views in its layout and sends taps on five of
 * those views to the activity's single onViewClicked handler. The constructor looks up every view
 * and attaches the listeners. It must run after the activity's content view exists, because each
 * lookup is required and ButterKnife throws if an id is absent. unbind() undoes the field
 * assignments and listeners, and it can be called only once.
 */
package com.norravio.guangyin.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private LoginActivity target;

  /**
   * Views that receive a click listener are kept here so unbind() can detach those listeners
   * later.
   */
  private View mRightTvView;

  private View mCommitTvView;

  private View mToRegisterTvView;

  private View mProtocolTvView;

  private View mForgetPwdTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    View view;
    // The description string only feeds ButterKnife's error message, naming the field and method
    // if this id is missing.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    mRightTvView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click targets share this one handler, so the activity must tell them apart by
        // view id.
        target.onViewClicked(clicked);
      }
    });
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.m_username_et, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_password_et, "field 'mPasswordEt'", EditText.class);
    target.mRememberPasswordCb = Utils.findRequiredViewAsType(source, R.id.m_remember_password_cb, "field 'mRememberPasswordCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    mCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_to_register_tv, "field 'mToRegisterTv' and method 'onViewClicked'");
    target.mToRegisterTv = Utils.castView(view, R.id.m_to_register_tv, "field 'mToRegisterTv'", TextView.class);
    mToRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mProtocolCb = Utils.findRequiredViewAsType(source, R.id.m_protocol_cb, "field 'mProtocolCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.m_protocol_tv, "field 'mProtocolTv' and method 'onViewClicked'");
    target.mProtocolTv = Utils.castView(view, R.id.m_protocol_tv, "field 'mProtocolTv'", TextView.class);
    mProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The forget-password view has no field on the activity, so only its listener is bound; the
    // view is kept solely for unbind().
    view = Utils.findRequiredView(source, R.id.m_forget_pwd_tv, "method 'onViewClicked'");
    mForgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails here instead of clearing fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mUsernameEt = null;
    target.mPasswordEt = null;
    target.mRememberPasswordCb = null;
    target.mCommitTv = null;
    target.mToRegisterTv = null;
    target.mProtocolCb = null;
    target.mProtocolTv = null;
    target.linearLayout = null;

    // Detaching the listeners matters because each anonymous listener captures target; while
    // attached, the views would still reach the activity.
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;
    mCommitTvView.setOnClickListener(null);
    mCommitTvView = null;
    mToRegisterTvView.setOnClickListener(null);
    mToRegisterTvView = null;
    mProtocolTvView.setOnClickListener(null);
    mProtocolTvView = null;
    mForgetPwdTvView.setOnClickListener(null);
    mForgetPwdTvView = null;
  }
}
