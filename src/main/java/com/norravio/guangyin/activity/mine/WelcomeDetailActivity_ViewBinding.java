/*
 * Connects WelcomeDetailActivity's annotated fields to views in its layout and routes back-arrow
 * clicks to onViewClicked, and unbind reverses both. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. Every lookup is
 * required, so a missing id or a view of the wrong type throws at bind time instead of leaving a
 * null field.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class WelcomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared.
   */
  private WelcomeDetailActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been set to null.
   */
  private View backIvView;

  @UiThread
  public WelcomeDetailActivity_ViewBinding(WelcomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeDetailActivity_ViewBinding(final WelcomeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener drops taps that arrive too close together, then forwards the click
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_context_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mContentTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
