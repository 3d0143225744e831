/*
 * Connects an UploadScreenShotAdapter.ViewHolder to its item view: the constructor finds the three
 * views by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class UploadScreenShotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadScreenShotAdapter.ViewHolder target;

  public UploadScreenShotAdapter$ViewHolder_ViewBinding(UploadScreenShotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, naming the field in
    // the message.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mPicFl = Utils.findRequiredViewAsType(source, R.id.m_pic_fl, "field 'mPicFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UploadScreenShotAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mPicIv = null;
    target.mPicFl = null;
  }
}
