/*
 * Connects a DetailAdapter.ViewHolder to its row view. The constructor finds the required
 * ImageView by id and stores it in the holder, and unbind nulls it.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.ViewHolder target;

  public DetailAdapter$ViewHolder_ViewBinding(DetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDetailIv = Utils.findRequiredViewAsType(source, R.id.m_detail_iv, "field 'mDetailIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailIv = null;
  }
}
