/*
 * Binds the fragment's three annotated view fields to the views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id under source. findRequiredViewAsType
 * fails at once if a view is missing or has the wrong type.
 */
package com.norravio.guangyin.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;

public class MineOrderWaitReceiveFragment_ViewBinding implements Unbinder {
  private MineOrderWaitReceiveFragment target;

  public MineOrderWaitReceiveFragment_ViewBinding(MineOrderWaitReceiveFragment target,
      View source) {
    this.target = target;

    target.mMineOrderGv = Utils.findRequiredViewAsType(source, R.id.m_mine_order_gv, "field 'mMineOrderGv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderWaitReceiveFragment target = this.target;
    // unbind may run only once per binding. A second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. That is why its network callbacks check them
    // before use.
    target.mMineOrderGv = null;
    target.mShowLl = null;
    target.refreshLayout = null;
  }
}
