/*
 * Fills the four view fields of a CommodityAdapter.ViewHolder, one ImageView and three TextViews,
 * by finding each required view by id in the item view. unbind sets each field back to null.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.ViewHolder target;

  public CommodityAdapter$ViewHolder_ViewBinding(CommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view
    // found has another type.
    target.mCommodityIv = Utils.findRequiredViewAsType(source, R.id.m_commodity_iv, "field 'mCommodityIv'", ImageView.class);
    target.mCommodityNameTv = Utils.findRequiredViewAsType(source, R.id.m_commodity_name_tv, "field 'mCommodityNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityAdapter.ViewHolder target = this.target;
    // Throws if unbind runs twice, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityIv = null;
    target.mCommodityNameTv = null;
    target.mPriceTv = null;
    target.mStoreNameTv = null;
  }
}
