/*
 * Connects `MineOrderAllFragment`'s three bound fields to views found under a root view, and
 * clears those fields again when unbound.
 */
package com.norravio.guangyin.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;

public class MineOrderAllFragment_ViewBinding implements Unbinder {
  private MineOrderAllFragment target;

  public MineOrderAllFragment_ViewBinding(MineOrderAllFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mMineOrderGv = Utils.findRequiredViewAsType(source, R.id.m_mine_order_gv, "field 'mMineOrderGv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineOrderGv = null;
    target.mShowLl = null;
    target.refreshLayout = null;
  }
}
