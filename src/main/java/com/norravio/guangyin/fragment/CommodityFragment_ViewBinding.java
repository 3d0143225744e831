/*
 * Finds each bound view of the commodity fragment in a root view, casts it to the field's type and
 * stores it on the fragment. There are no click listeners, so unbind only clears the ten view
 * fields, and a second call to it fails.
 */
package com.norravio.guangyin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  /**
   * source is the fragment's root view. Each lookup fails with an exception naming the field if
   * the id is missing or the view has another type.
   */
  public CommodityFragment_ViewBinding(CommodityFragment target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    // partLine is a plain View, so it is found without a type cast.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mCommodityRv = Utils.findRequiredViewAsType(source, R.id.m_commodity_rv, "field 'mCommodityRv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommodityFragment target = this.target;
    // A second unbind call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields throws a NullPointerException, so the fragment must not
    // touch its views once unbound.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mapView = null;
    target.mCommodityRv = null;
    target.mShowLl = null;
    target.refreshLayout = null;
  }
}
