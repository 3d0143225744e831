/*
 * Connects ConfirmOrderActivity's layout to its view fields and its click handler. The constructor
 * looks up each required view by id in a source view, checks its type, and stores it on the
 * activity. For six clickable views it also installs a debouncing listener that forwards to the
 * activity's single onViewClicked. Those six views are kept in this object's own fields so that
 * unbind can later detach their listeners. unbind nulls every activity field the constructor set,
 * and a second call throws.
 */
package com.norravio.guangyin.activity.commodity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, whose null check uses it
   * to detect a repeated unbind.
   */
  private ConfirmOrderActivity target;

  /**
   * Each clickable view is held here only so unbind can remove the listener the constructor
   * attached to it.
   */
  private View mBackIvView;

  private View mAddressInfoRlView;

  private View mLessGoodsIvView;

  private View mAddGoodsIvView;

  private View mPayTvView;

  /**
   * Kept only here, since the protocol text view is bound for its click and not to any field on
   * the activity.
   */
  private View mOrderProtocolTvView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // activity's inflated content; this only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that both fills a field and gets a click listener.
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent, and castView throws if the found view is not of the expected class.
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    mBackIvView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches onViewClicked once. Every clickable view here shares that one
    // handler, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    // partLine is bound as a plain View, so no type check applies to it.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mReceiverNameTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_name_tv, "field 'mReceiverNameTv'", TextView.class);
    target.mReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_phone_tv, "field 'mReceiverPhoneTv'", TextView.class);
    target.mReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_address_tv, "field 'mReceiverAddressTv'", TextView.class);
    // The whole address container is the click target, so a tap anywhere on it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_address_info_rl, "field 'mAddressInfoRl' and method 'onViewClicked'");
    target.mAddressInfoRl = Utils.castView(view, R.id.m_address_info_rl, "field 'mAddressInfoRl'", RelativeLayout.class);
    mAddressInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.goodsInfoRl = Utils.findRequiredViewAsType(source, R.id.goods_info_rl, "field 'goodsInfoRl'", RelativeLayout.class);
    // The decrease and increase buttons around mPurchaseCountEt both forward to the same handler;
    // the count itself lives in that EditText and is not touched here.
    view = Utils.findRequiredView(source, R.id.m_less_goods_iv, "field 'mLessGoodsIv' and method 'onViewClicked'");
    target.mLessGoodsIv = Utils.castView(view, R.id.m_less_goods_iv, "field 'mLessGoodsIv'", ImageView.class);
    mLessGoodsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPurchaseCountEt = Utils.findRequiredViewAsType(source, R.id.m_purchase_count_et, "field 'mPurchaseCountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_add_goods_iv, "field 'mAddGoodsIv' and method 'onViewClicked'");
    target.mAddGoodsIv = Utils.castView(view, R.id.m_add_goods_iv, "field 'mAddGoodsIv'", ImageView.class);
    mAddGoodsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.m_remark_et, "field 'mRemarkEt'", EditText.class);
    target.mIsAlipayCb = Utils.findRequiredViewAsType(source, R.id.m_is_alipay_cb, "field 'mIsAlipayCb'", CheckBox.class);
    target.mIsWechatCb = Utils.findRequiredViewAsType(source, R.id.m_is_wechat_cb, "field 'mIsWechatCb'", CheckBox.class);
    target.mOrderProtocolCb = Utils.findRequiredViewAsType(source, R.id.m_order_protocol_cb, "field 'mOrderProtocolCb'", CheckBox.class);
    target.mTotalContTv = Utils.findRequiredViewAsType(source, R.id.m_total_cont_tv, "field 'mTotalContTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.m_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    // The pay button is bound both as a TextView field and as a click target.
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", TextView.class);
    mPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWalletDeductionTv = Utils.findRequiredViewAsType(source, R.id.m_wallet_deduction_tv, "field 'mWalletDeductionTv'", TextView.class);
    target.mSelfMentionCb = Utils.findRequiredViewAsType(source, R.id.m_self_mention_cb, "field 'mSelfMentionCb'", CheckBox.class);
    target.mDeliveryCb = Utils.findRequiredViewAsType(source, R.id.m_delivery_cb, "field 'mDeliveryCb'", CheckBox.class);
    target.mExpressDeliveryCb = Utils.findRequiredViewAsType(source, R.id.m_express_delivery_cb, "field 'mExpressDeliveryCb'", CheckBox.class);
    // Only the click is bound, so the description names just the method; a missing id here still
    // throws like the others.
    view = Utils.findRequiredView(source, R.id.m_order_protocol_tv, "method 'onViewClicked'");
    mOrderProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor so the activity no longer holds views of
    // a discarded layout.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mReceiverNameTv = null;
    target.mReceiverPhoneTv = null;
    target.mReceiverAddressTv = null;
    target.mAddressInfoRl = null;
    target.mStoreNameTv = null;
    target.mGoodsPicIv = null;
    target.mGoodsNameTv = null;
    target.mSpecificationTv = null;
    target.mGoodsCountTv = null;
    target.mPriceTv = null;
    target.goodsInfoRl = null;
    target.mLessGoodsIv = null;
    target.mPurchaseCountEt = null;
    target.mAddGoodsIv = null;
    target.mRemarkEt = null;
    target.mIsAlipayCb = null;
    target.mIsWechatCb = null;
    target.mOrderProtocolCb = null;
    target.mTotalContTv = null;
    target.mTotalPriceTv = null;
    target.mPayTv = null;
    target.mWalletDeductionTv = null;
    target.mSelfMentionCb = null;
    target.mDeliveryCb = null;
    target.mExpressDeliveryCb = null;

    // Removing the listeners drops their hold on the activity; each stored view is nulled only
    // after it has been used to reach its listener.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mAddressInfoRlView.setOnClickListener(null);
    mAddressInfoRlView = null;
    mLessGoodsIvView.setOnClickListener(null);
    mLessGoodsIvView = null;
    mAddGoodsIvView.setOnClickListener(null);
    mAddGoodsIvView = null;
    mPayTvView.setOnClickListener(null);
    mPayTvView = null;
    mOrderProtocolTvView.setOnClickListener(null);
    mOrderProtocolTvView = null;
  }
}
