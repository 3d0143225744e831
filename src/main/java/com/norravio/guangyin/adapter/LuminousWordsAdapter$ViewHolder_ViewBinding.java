/*
 * Binds the seven views of a product row into LuminousWordsAdapter.ViewHolder and releases them on
 * unbind; ButterKnife.bind in the holder's constructor finds this class from the holder's name.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class LuminousWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuminousWordsAdapter.ViewHolder target;

  public LuminousWordsAdapter$ViewHolder_ViewBinding(LuminousWordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name when the view is absent or has another type, so the
    // row layout must contain all seven ids.
    target.mGoodsHeadIv = Utils.findRequiredViewAsType(source, R.id.m_goods_head_iv, "field 'mGoodsHeadIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.m_good_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mSoldNumTv = Utils.findRequiredViewAsType(source, R.id.m_sold_num_tv, "field 'mSoldNumTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call fail with IllegalStateException; the view fields
    // are then nulled so the holder drops the row's views.
    LuminousWordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsHeadIv = null;
    target.mGoodNameTv = null;
    target.mPriceTv = null;
    target.mSoldNumTv = null;
    target.mStoreNameTv = null;
    target.mArrowIv = null;
    target.mSpecificationTv = null;
  }
}
