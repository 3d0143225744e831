/*
 * Binds the five views of an order commodity row into a ShoppingCarCommodityViewHolder by resource
 * id, and clears them again later. The constructor looks up each view in the row and casts it to
 * the field's type. unbind drops those references and works only once, because a second call finds
 * no target and throws.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class OrderCommodityAdapter$ShoppingCarCommodityViewHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.ShoppingCarCommodityViewHolder target;

  public OrderCommodityAdapter$ShoppingCarCommodityViewHolder_ViewBinding(
      OrderCommodityAdapter.ShoppingCarCommodityViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view is of another class, so the
    // row layout must contain all five ids with matching view types.
    target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityAdapter.ShoppingCarCommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsPicIv = null;
    target.mGoodsNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodsCountTv = null;
    target.mPriceTv = null;
  }
}
