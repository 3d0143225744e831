/*
 * Connects a MineOrderWaitPayFragment to its inflated layout. The constructor finds the list,
 * empty-state and refresh views by id in source and assigns them to the fragment's fields, failing
 * if one is absent or of another type. unbind nulls those fields and releases the fragment.
 */
package com.norravio.guangyin.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;

public class MineOrderWaitPayFragment_ViewBinding implements Unbinder {
  private MineOrderWaitPayFragment target;

  public MineOrderWaitPayFragment_ViewBinding(MineOrderWaitPayFragment target, View source) {
    this.target = target;

    target.mMineOrderGv = Utils.findRequiredViewAsType(source, R.id.m_mine_order_gv, "field 'mMineOrderGv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderWaitPayFragment target = this.target;
    // target is nulled just after this check, so only the first unbind succeeds and a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineOrderGv = null;
    target.mShowLl = null;
    target.refreshLayout = null;
  }
}
