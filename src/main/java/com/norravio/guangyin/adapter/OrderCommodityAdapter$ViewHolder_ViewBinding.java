/*
 * Fills and clears the five row views of OrderCommodityAdapter.ViewHolder: picture, name,
 * specification, count and price, under the same ids the commodity holder uses. Creating the
 * binding assigns them from the given row view, and unbind clears them once per binding.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class OrderCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.ViewHolder target;

  public OrderCommodityAdapter$ViewHolder_ViewBinding(OrderCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or holds another view type, and the quoted field
    // name appears in the error message.
    target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsPicIv = null;
    target.mGoodsNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodsCountTv = null;
    target.mPriceTv = null;
  }
}
