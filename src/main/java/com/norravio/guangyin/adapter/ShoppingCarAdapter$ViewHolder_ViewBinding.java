/*
 * Binds a shopping cart store row's select icon, store name and nested goods list into
 * ShoppingCarAdapter.ViewHolder, and clears them on unbind.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShoppingCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.ViewHolder target;

  public ShoppingCarAdapter$ViewHolder_ViewBinding(ShoppingCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGoodsSelectIv = Utils.findRequiredViewAsType(source, R.id.m_goods_select_iv, "field 'mGoodsSelectIv'", ImageView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    // The nested list is fetched as a RecyclerView, so the row layout must hold one under
    // m_goods_info_rv.
    target.mGoodsInfoRv = Utils.findRequiredViewAsType(source, R.id.m_goods_info_rv, "field 'mGoodsInfoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ViewHolder target = this.target;
    // unbind works only once: it clears target before the fields, and any later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsSelectIv = null;
    target.mStoreNameTv = null;
    target.mGoodsInfoRv = null;
  }
}
