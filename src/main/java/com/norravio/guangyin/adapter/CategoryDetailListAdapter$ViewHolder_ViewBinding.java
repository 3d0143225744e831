/*
 * Fills the seven view fields of a CategoryDetailListAdapter.ViewHolder from one inflated product
 * row and nulls them again on unbind.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CategoryDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which marks the bindings as cleared for later
     * calls.
     */
    private CategoryDetailListAdapter.ViewHolder target;

    @UiThread
    public CategoryDetailListAdapter$ViewHolder_ViewBinding(CategoryDetailListAdapter.ViewHolder target,
            View source) {
        // Each lookup below is required, so a row layout missing any of these ids throws during
        // holder construction, naming the field in the message.
        this.target = target;

        target.mGoodsHeadIv = Utils.findRequiredViewAsType(source, R.id.m_goods_head_iv, "field 'mGoodsHeadIv'", ImageView.class);
        target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.m_good_name_tv, "field 'mGoodNameTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
        target.mSoldNumTv = Utils.findRequiredViewAsType(source, R.id.m_sold_num_tv, "field 'mSoldNumTv'", TextView.class);
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
        // The specification view is bound even though the adapter may hide it; visibility changes
        // never affect this lookup.
        target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryDetailListAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than nulling fields on a holder that may already be bound
        // again.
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
