/*
 * Binds FedBackActivity's title bar, feedback text input, picture grid and commit button from the
 * layout. Taps on the back button and the commit button go to the activity's onViewClicked. The
 * two clickable views are held in mBackIvView and mCommitTvView so unbind can remove their
 * listeners after nulling the activity's fields. The binder serves one bind followed by at most
 * one unbind.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class FedBackActivity_ViewBinding implements Unbinder {
  private FedBackActivity target;

  private View mBackIvView;

  private View mCommitTvView;

  public FedBackActivity_ViewBinding(FedBackActivity target) {
    // Binding against the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FedBackActivity_ViewBinding(final FedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, so the
    // layout must supply all nine views.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mFedbackContentEt = Utils.findRequiredViewAsType(source, R.id.m_fedback_content_et, "field 'mFedbackContentEt'", EditText.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    mCommitTvView = view;
    // Debounced, so a quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FedBackActivity target = this.target;
    // Throws on a second call rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mRightIv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mFedbackContentEt = null;
    target.mPicGv = null;
    target.mCommitTv = null;

    // Without removing these listeners, the views would keep the activity reachable through the
    // anonymous classes.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mCommitTvView.setOnClickListener(null);
    mCommitTvView = null;
  }
}
