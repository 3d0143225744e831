/*
 * Connects a store header row's check box and store name text to a ShoppingCarStoreViewHolder, and
 * releases both on unbind.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class OrderCommodityAdapter$ShoppingCarStoreViewHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.ShoppingCarStoreViewHolder target;

  public OrderCommodityAdapter$ShoppingCarStoreViewHolder_ViewBinding(
      OrderCommodityAdapter.ShoppingCarStoreViewHolder target, View source) {
    this.target = target;

    // The store row layout must hold both ids with these view types, or building the holder fails.
    target.mGoodsCb = Utils.findRequiredViewAsType(source, R.id.m_goods_cb, "field 'mGoodsCb'", CheckBox.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityAdapter.ShoppingCarStoreViewHolder target = this.target;
    // A null target means unbind already ran; target is cleared before the view fields, so a
    // repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsCb = null;
    target.mStoreNameTv = null;
  }
}
