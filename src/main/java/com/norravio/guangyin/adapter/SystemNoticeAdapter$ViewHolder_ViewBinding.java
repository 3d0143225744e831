/*
 * Binds six views of a system-notice row holder by id: the unread dot, title, time, two icons and
 * content. unbind nulls them all after clearing the stored target, so it works only once.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class SystemNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNoticeAdapter.ViewHolder target;

  public SystemNoticeAdapter$ViewHolder_ViewBinding(SystemNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.m_point_tv, "field 'mPointTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The mTimetv field is bound to the view with id m_time_tv.
    target.mTimetv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimetv'", TextView.class);
    target.mOrderIconIv = Utils.findRequiredViewAsType(source, R.id.m_order_icon_iv, "field 'mOrderIconIv'", ImageView.class);
    target.mSystemIconIv = Utils.findRequiredViewAsType(source, R.id.m_system_icon_iv, "field 'mSystemIconIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointTv = null;
    target.mTitleTv = null;
    target.mTimetv = null;
    target.mOrderIconIv = null;
    target.mSystemIconIv = null;
    target.mContentTv = null;
  }
}
