/*
 * Binds a StoreDetailFragment's mStoreDetailRv to the RecyclerView with id m_store_detail_rv in
 * the given root. unbind clears the target first and then the field, so a second call throws
 * IllegalStateException.
 */
package com.norravio.guangyin.fragment.commodity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    target.mStoreDetailRv = Utils.findRequiredViewAsType(source, R.id.m_store_detail_rv, "field 'mStoreDetailRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreDetailRv = null;
  }
}
