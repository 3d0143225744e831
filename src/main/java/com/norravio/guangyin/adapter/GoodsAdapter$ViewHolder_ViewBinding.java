/*
 * Looks up the eight views of a goods row (picture, name, spec, price, minus, count, plus and
 * choose icons), stores them into GoodsAdapter.ViewHolder, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.ViewHolder target;

  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field when the id is missing from
    // the row layout or the view has a different type.
    target.mGoodPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodPicIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.m_good_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.m_good_price_tv, "field 'mGoodPriceTv'", TextView.class);
    target.mLessGoodsIv = Utils.findRequiredViewAsType(source, R.id.m_less_goods_iv, "field 'mLessGoodsIv'", ImageView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mAddGoodsIv = Utils.findRequiredViewAsType(source, R.id.m_add_goods_iv, "field 'mAddGoodsIv'", ImageView.class);
    target.mChooseGoodsIv = Utils.findRequiredViewAsType(source, R.id.m_choose_goods_iv, "field 'mChooseGoodsIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared before the fields are nulled, and after
    // that the holder no longer references the row views.
    GoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodPicIv = null;
    target.mGoodNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodPriceTv = null;
    target.mLessGoodsIv = null;
    target.mGoodsCountTv = null;
    target.mAddGoodsIv = null;
    target.mChooseGoodsIv = null;
  }
}
