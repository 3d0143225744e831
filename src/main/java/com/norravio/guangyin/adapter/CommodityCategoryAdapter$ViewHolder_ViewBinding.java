/*
 * Connects a CommodityCategoryAdapter.ViewHolder to its row view. The constructor finds the
 * required TextView by id and stores it in the holder, and unbind clears it again.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CommodityCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityCategoryAdapter.ViewHolder target;

  public CommodityCategoryAdapter$ViewHolder_ViewBinding(CommodityCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCommodityCategoryTv = Utils.findRequiredViewAsType(source, R.id.m_commodity_category_tv, "field 'mCommodityCategoryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityCategoryAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityCategoryTv = null;
  }
}
