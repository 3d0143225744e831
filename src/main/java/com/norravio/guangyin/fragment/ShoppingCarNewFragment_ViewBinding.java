/*
 * Connects a ShoppingCarNewFragment to its layout. The constructor looks up each required view in
 * the given root by id and assigns it, cast to the field's type. It also sends clicks on
 * m_right_tv and m_settle_tv to target.onViewClicked. unbind drops the target, nulls every bound
 * field and removes both click listeners, and it can succeed only once per binding.
 */
package com.norravio.guangyin.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShoppingCarNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ShoppingCarNewFragment target;

  /**
   * Holds the right-hand header view so that unbind can detach its click listener.
   */
  private View view7f080212;

  /**
   * Holds the settle button so that unbind can detach its click listener.
   */
  private View view7f080224;

  public ShoppingCarNewFragment_ViewBinding(final ShoppingCarNewFragment target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    // A clickable view is found first as a plain View, which is kept for its listener, and then
    // cast into the field. The description string names both the field and the method for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    view7f080212 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one. The
    // clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.m_goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mSettleRl = Utils.findRequiredViewAsType(source, R.id.m_settle_rl, "field 'mSettleRl'", RelativeLayout.class);
    target.mSelectAllCb = Utils.findRequiredViewAsType(source, R.id.m_select_all_cb, "field 'mSelectAllCb'", CheckBox.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_settle_tv, "field 'mSettleTv' and method 'onViewClicked'");
    target.mSettleTv = Utils.castView(view, R.id.m_settle_tv, "field 'mSettleTv'", TextView.class);
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Same routing as for the header text; onViewClicked tells the two apart by view id.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeleteRl = Utils.findRequiredViewAsType(source, R.id.m_delete_rl, "field 'mDeleteRl'", RelativeLayout.class);
    target.mDeleteAllCb = Utils.findRequiredViewAsType(source, R.id.m_delete_all_cb, "field 'mDeleteAllCb'", CheckBox.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.m_delete_tv, "field 'mDeleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarNewFragment target = this.target;
    // A second unbind call fails here, before anything is nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mGoodsRv = null;
    target.mSettleRl = null;
    target.mSelectAllCb = null;
    target.mPriceTv = null;
    target.mSettleTv = null;
    target.mDeleteRl = null;
    target.mDeleteAllCb = null;
    target.mDeleteTv = null;

    // Removing the listeners stops these views from calling into the fragment after its fields are
    // gone.
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
  }
}
