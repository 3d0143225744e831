/*
 * Binds the messages screen's views into a MessageFragment, sends taps on the two notice rows to
 * its onViewClicked, and undoes both on unbind. The constructor assigns each field from source by
 * id and keeps the two clickable rows in private fields. unbind may be called once; it nulls the
 * fragment's fields and then detaches the listeners from the kept rows.
 */
package com.norravio.guangyin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second call throw.
   */
  private MessageFragment target;

  /**
   * The two rows are kept here because unbind nulls the fragment's own mSystemNoticeLl and
   * mOrderNoticeLl before it detaches the listeners.
   */
  private View mSystemNoticeLlView;

  private View mOrderNoticeLlView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, naming the field, so no field is ever
    // left null after binding.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mSystemNoticeNumTv = Utils.findRequiredViewAsType(source, R.id.m_system_notice_num_tv, "field 'mSystemNoticeNumTv'", TextView.class);
    target.mSystemMessageContentTv = Utils.findRequiredViewAsType(source, R.id.m_system_message_content_tv, "field 'mSystemMessageContentTv'", TextView.class);
    target.mOrderNoticeNumTv = Utils.findRequiredViewAsType(source, R.id.m_order_notice_num_tv, "field 'mOrderNoticeNumTv'", TextView.class);
    target.mOrderContentTv = Utils.findRequiredViewAsType(source, R.id.m_order_content_tv, "field 'mOrderContentTv'", TextView.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.m_message_rv, "field 'mMessageRv'", RecyclerView.class);
    // The lookup description names both the field and the handler, so a failure says which binding
    // needed this row.
    view = Utils.findRequiredView(source, R.id.m_system_notice_ll, "field 'mSystemNoticeLl' and method 'onViewClicked'");
    target.mSystemNoticeLl = Utils.castView(view, R.id.m_system_notice_ll, "field 'mSystemNoticeLl'", LinearLayout.class);
    mSystemNoticeLlView = view;
    // Both rows call the same debounced handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_notice_ll, "field 'mOrderNoticeLl' and method 'onViewClicked'");
    target.mOrderNoticeLl = Utils.castView(view, R.id.m_order_notice_ll, "field 'mOrderNoticeLl'", LinearLayout.class);
    mOrderNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No list-item or refresh callback is registered here; the fragment adds those itself on
    // mMessageRv's adapter and on refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check rather than partly redoing
    // the work.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mSystemNoticeNumTv = null;
    target.mSystemMessageContentTv = null;
    target.mOrderNoticeNumTv = null;
    target.mOrderContentTv = null;
    target.mMessageRv = null;
    target.mSystemNoticeLl = null;
    target.mOrderNoticeLl = null;
    target.refreshLayout = null;

    // Removing the listeners drops their hold on the fragment through target.
    mSystemNoticeLlView.setOnClickListener(null);
    mSystemNoticeLlView = null;
    mOrderNoticeLlView.setOnClickListener(null);
    mOrderNoticeLlView = null;
  }
}
