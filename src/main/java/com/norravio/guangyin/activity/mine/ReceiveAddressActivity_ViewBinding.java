/*
 * Binds ReceiveAddressActivity's annotated fields, including the address RecyclerView, to views
 * under a source view and forwards taps on the back arrow and the right text to onViewClicked. The
 * one-argument constructor looks up views in the activity's decor view. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind nulls each field and removes
 * both listeners, and calling it twice throws.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ReceiveAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ReceiveAddressActivity target;

  /**
   * Raw views are kept so their click listeners can be removed in unbind.
   */
  private View mBackIvView;

  private View mRightTvView;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAddressActivity_ViewBinding(final ReceiveAddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    mBackIvView = view;
    // Debounced so that repeated taps before the main thread re-enables the listener call
    // onViewClicked only once.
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
    // partLine is declared as a plain View, so it is bound without a cast.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // The RecyclerView must exist in the layout before initView attaches its layout manager and
    // adapter.
    target.rcAddress = Utils.findRequiredViewAsType(source, R.id.rcAddress, "field 'rcAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAddressActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.rcAddress = null;

    // Removing the listeners breaks the link from the views back to the activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;
  }
}
