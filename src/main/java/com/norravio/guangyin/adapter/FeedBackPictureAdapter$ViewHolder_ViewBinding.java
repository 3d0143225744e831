/*
 * Wires the three views of one feedback picture cell into a FeedBackPictureAdapter.ViewHolder and
 * later releases them; ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name and runs its constructor.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class FeedBackPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackPictureAdapter.ViewHolder target;

  public FeedBackPictureAdapter$ViewHolder_ViewBinding(FeedBackPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id or the view has
    // another type.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mPicFl = Utils.findRequiredViewAsType(source, R.id.m_pic_fl, "field 'mPicFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mPicIv = null;
    target.mPicFl = null;
  }
}
