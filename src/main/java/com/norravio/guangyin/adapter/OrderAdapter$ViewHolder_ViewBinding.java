/*
 * Connects each view field of OrderAdapter.ViewHolder to its child in an inflated order row, and
 * later clears those fields. ButterKnife.bind in the holder reaches this constructor, which looks
 * up fourteen ids in source and assigns the views to the holder. unbind then drops the holder
 * reference and nulls the same fourteen fields.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind; a null value afterwards means the bindings were already cleared.
   */
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mStoreNameLl = Utils.findRequiredViewAsType(source, R.id.m_store_name_ll, "field 'mStoreNameLl'", LinearLayout.class);
    target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.goodsInfoRl = Utils.findRequiredViewAsType(source, R.id.goods_info_rl, "field 'goodsInfoRl'", RelativeLayout.class);
    target.mTotalAndDiscountTv = Utils.findRequiredViewAsType(source, R.id.m_total_and_discount_tv, "field 'mTotalAndDiscountTv'", TextView.class);
    target.mRealPaymentTv = Utils.findRequiredViewAsType(source, R.id.m_real_payment_tv, "field 'mRealPaymentTv'", TextView.class);
    target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.m_price_ll, "field 'mPriceLl'", LinearLayout.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.m_cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.m_pay_tv, "field 'mPayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder once unbind
    // returns.
    this.target = null;

    target.mStoreNameTv = null;
    target.mArrowIv = null;
    target.mStoreNameLl = null;
    target.mGoodsPicIv = null;
    target.mGoodsNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodsCountTv = null;
    target.mPriceTv = null;
    target.goodsInfoRl = null;
    target.mTotalAndDiscountTv = null;
    target.mRealPaymentTv = null;
    target.mPriceLl = null;
    target.mCancelTv = null;
    target.mPayTv = null;
  }
}
