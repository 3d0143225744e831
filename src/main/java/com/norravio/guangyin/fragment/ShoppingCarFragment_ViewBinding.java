/*
 * Connects ShoppingCarFragment's fields to views looked up by id in a given root view and routes
 * clicks on five of them to target.onViewClicked. The constructor finds each required view, casts
 * it to its field's type and sets it on the target; for clickable views it also keeps the view in
 * a field so unbind can later remove the listener. unbind clears every bound field and listener
 * and may be called only once.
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

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there uses it to detect a second call.
   */
  private ShoppingCarFragment target;

  /**
   * This and the next four fields keep the clickable views for unbind: the right text, select-all
   * box, settle text, delete-all box and delete text, in that order.
   */
  private View view7f080212;

  private View view7f08021d;

  private View view7f080224;

  private View view7f080167;

  private View view7f080169;

  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view is not of the given
    // type, naming the field in its message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    // Clickable views are found untyped first so one reference serves the typed field, the kept
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    view7f080212 = view;
    // ButterKnife's debouncing listener, so a quick second tap on any bound view can be dropped
    // before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.m_goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mSettleRl = Utils.findRequiredViewAsType(source, R.id.m_settle_rl, "field 'mSettleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_select_all_cb, "field 'mSelectAllCb' and method 'onViewClicked'");
    target.mSelectAllCb = Utils.castView(view, R.id.m_select_all_cb, "field 'mSelectAllCb'", CheckBox.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_settle_tv, "field 'mSettleTv' and method 'onViewClicked'");
    target.mSettleTv = Utils.castView(view, R.id.m_settle_tv, "field 'mSettleTv'", TextView.class);
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDeleteRl = Utils.findRequiredViewAsType(source, R.id.m_delete_rl, "field 'mDeleteRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_delete_all_cb, "field 'mDeleteAllCb' and method 'onViewClicked'");
    target.mDeleteAllCb = Utils.castView(view, R.id.m_delete_all_cb, "field 'mDeleteAllCb'", CheckBox.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_tv, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.m_delete_tv, "field 'mDeleteTv'", TextView.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // A second unbind throws instead of clearing twice.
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

    // Listeners are removed so the views no longer hold the fragment once it is unbound.
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
