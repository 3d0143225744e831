/*
 * Binds MyRewardActivity's annotated view fields to views found under a source view and routes
 * taps on the back arrow and the right text to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that source. Every lookup is a required
 * one, so a layout that lacks any of these ids makes construction fail. unbind reverses the work:
 * it nulls every bound field and detaches both click listeners, and it may run only once.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;

public class MyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings have been cleared.
   */
  private MyRewardActivity target;

  /**
   * The raw clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View mBackIvView;

  private View mRightTvView;

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRewardActivity_ViewBinding(final MyRewardActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast separately because the same instance also gets the
    // click listener; the description string only appears in the error for a missing or wrongly
    // typed view.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    mBackIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    mRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type cast is needed.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mRewardIv = Utils.findRequiredViewAsType(source, R.id.m_reward_iv, "field 'mRewardIv'", ImageView.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.m_reward_tv, "field 'mRewardTv'", TextView.class);
    target.mRewardLl = Utils.findRequiredViewAsType(source, R.id.m_reward_ll, "field 'mRewardLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardActivity target = this.target;
    // A second unbind throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mRootLl = null;
    target.mRewardIv = null;
    target.mRewardTv = null;
    target.mRewardLl = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous classes that reference the activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;
  }
}
