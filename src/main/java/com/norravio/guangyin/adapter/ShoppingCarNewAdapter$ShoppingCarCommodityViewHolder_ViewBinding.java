/*
 * Builds the view-field bindings for a shopping-cart commodity row holder from an inflated row
 * view, and clears them again. The constructor looks up each of the eight views by id inside the
 * source view, casts it to its field's widget type and stores it on the holder. unbind drops the
 * holder reference first and then nulls every field, so a binding can be cleared only once.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShoppingCarNewAdapter$ShoppingCarCommodityViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarNewAdapter.ShoppingCarCommodityViewHolder target;

  public ShoppingCarNewAdapter$ShoppingCarCommodityViewHolder_ViewBinding(
      ShoppingCarNewAdapter.ShoppingCarCommodityViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the layout has no view with this id, or the view has another
    // type, the call throws and uses the quoted field text in its message.
    target.mChooseGoodsCb = Utils.findRequiredViewAsType(source, R.id.m_choose_goods_cb, "field 'mChooseGoodsCb'", CheckBox.class);
    target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.m_good_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.m_good_price_tv, "field 'mGoodPriceTv'", TextView.class);
    target.mLessGoodsIv = Utils.findRequiredViewAsType(source, R.id.m_less_goods_iv, "field 'mLessGoodsIv'", ImageView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mAddGoodsIv = Utils.findRequiredViewAsType(source, R.id.m_add_goods_iv, "field 'mAddGoodsIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarNewAdapter.ShoppingCarCommodityViewHolder target = this.target;
    // After the first unbind the stored target is null, so any later call on the same binding
    // throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseGoodsCb = null;
    target.mGoodsPicIv = null;
    target.mGoodNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodPriceTv = null;
    target.mLessGoodsIv = null;
    target.mGoodsCountTv = null;
    target.mAddGoodsIv = null;
  }
}
