/*
 * Finds StoreFragment's four bound views by id: the merchant list, the refresh layout, the
 * empty-state view and the no-more text. unbind sets those fields back to null.
 */
package com.norravio.guangyin.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;

/**
 * 家-搜索商铺
 */
public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    public StoreFragment_ViewBinding(StoreFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, so a layout mismatch is caught
        // while binding.
        target.mSearchStoreRv = Utils.findRequiredViewAsType(source, R.id.m_search_store_rv, "field 'mSearchStoreRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
        target.mNoMoreTv = Utils.findRequiredViewAsType(source, R.id.m_no_more_tv, "field 'mNoMoreTv'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw. The nulled fields are what
        // StoreFragment's callbacks test before touching the views.
        this.target = null;

        target.mSearchStoreRv = null;
        target.refreshLayout = null;
        target.mShowLl = null;
        target.mNoMoreTv = null;
    }
}
