/*
 * Connects ProtocolActivity's header and content view fields to the views in its layout. It routes
 * taps on the back icon, the only clickable view, to onViewClicked. The constructor performs every
 * required lookup, so a missing id throws at bind time. unbind() clears the fields and the
 * back-icon listener exactly once.
 */
package com.norravio.guangyin.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept only so unbind() can remove the listener set on the back icon.
   */
  private View mBackIvView;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Searches the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and used both as the mBackIv field and as the click source.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    mBackIvView = view;
    // Repeated quick taps are debounced, so finish() is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.m_protocol_tv, "field 'mProtocolTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Calling unbind() a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mProtocolTv = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
