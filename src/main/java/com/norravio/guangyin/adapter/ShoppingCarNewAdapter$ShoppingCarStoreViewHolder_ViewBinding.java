/*
 * Binds the store row holder's check box and store-name text from an inflated row view by id, and
 * nulls both fields on unbind. Unbinding is allowed once: it clears the stored target before the
 * fields, so a repeated call throws.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShoppingCarNewAdapter$ShoppingCarStoreViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarNewAdapter.ShoppingCarStoreViewHolder target;

  public ShoppingCarNewAdapter$ShoppingCarStoreViewHolder_ViewBinding(
      ShoppingCarNewAdapter.ShoppingCarStoreViewHolder target, View source) {
    this.target = target;

    target.mGoodsCb = Utils.findRequiredViewAsType(source, R.id.m_goods_cb, "field 'mGoodsCb'", CheckBox.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarNewAdapter.ShoppingCarStoreViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsCb = null;
    target.mStoreNameTv = null;
  }
}
