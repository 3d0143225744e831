/*
 * Looks up GoodsFragment's four bound views by id in the inflated layout: the list, the
 * empty-state view, the refresh layout and the no-more text. unbind sets those same four fields
 * back to null.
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
 * @ClassName GoodsFragment_ViewBinding
 * @Description 搜索商品
 */
public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, so a layout
        // without one of these views fails while binding.
        target.mSearchGoodsRv = Utils.findRequiredViewAsType(source, R.id.m_search_goods_rv, "field 'mSearchGoodsRv'", RecyclerView.class);
        target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mNoMoreTv = Utils.findRequiredViewAsType(source, R.id.m_no_more_tv, "field 'mNoMoreTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw. The nulled fields are what
        // GoodsFragment's callbacks test before touching the views.
        this.target = null;

        target.mSearchGoodsRv = null;
        target.mShowLl = null;
        target.refreshLayout = null;
        target.mNoMoreTv = null;
    }
}
