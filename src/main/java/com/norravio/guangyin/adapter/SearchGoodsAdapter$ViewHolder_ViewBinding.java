/*
 * Wires the six views of a search result row to SearchGoodsAdapter.ViewHolder and clears them
 * again. The constructor looks up each view in the row by id and type. unbind nulls target first,
 * so a second call throws IllegalStateException instead of running again.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class SearchGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsAdapter.ViewHolder target;

  public SearchGoodsAdapter$ViewHolder_ViewBinding(SearchGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGoodsHeadIv = Utils.findRequiredViewAsType(source, R.id.m_goods_head_iv, "field 'mGoodsHeadIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.m_good_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    // The arrow is looked up as an ImageView, so the layout must hold an ImageView under
    // m_arrow_iv.
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsHeadIv = null;
    target.mGoodNameTv = null;
    target.mSpecificationTv = null;
    target.mStoreNameTv = null;
    target.mArrowIv = null;
    target.mPriceTv = null;
  }
}
