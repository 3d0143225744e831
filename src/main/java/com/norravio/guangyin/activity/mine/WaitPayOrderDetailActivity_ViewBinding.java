/*
 * Connects the layout of an unpaid order's detail screen to its activity. The two-argument
 * constructor looks up each required view under a root view, casts it to its declared widget type
 * and stores it in the activity's fields. Five views get a debounced click listener that calls the
 * activity's onViewClicked: back, address, protocol text, pay and copy. Those five are also kept
 * in private fields, so unbind can detach their listeners after nulling every activity field set
 * here. Call unbind once per binding, because a second call throws.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class WaitPayOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null. That null is the only marker that this
     * binding has already been cleared.
     */
    private WaitPayOrderDetailActivity target;

    /**
     * These are references to the five clickable views, separate from the activity's fields, so
     * their listeners can be removed after those fields are nulled.
     */
    private View backView;
    private View addressInfoRlView;
    private View orderProtocolTvView;
    private View payTvView;
    private View copyTvView;

    /**
     * Uses the window's decor view as the search root. setContentView must already have run, or
     * every required lookup below throws.
     */
    public WaitPayOrderDetailActivity_ViewBinding(WaitPayOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaitPayOrderDetailActivity_ViewBinding(final WaitPayOrderDetailActivity target,
            View source) {
        this.target = target;

        View view;
        // The message text names the field and handler. A missing id raises an exception carrying
        // this text while the screen opens.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        backView = view;
        // Debounced listener: taps arriving before it re-enables are ignored, so one quick double
        // tap on back reaches onViewClicked once. All five listeners call the same handler with
        // the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each view without a listener is found and type-checked in one step. A wrong widget type
        // in the layout throws here.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        // This divider is stored as a plain View with no type check.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mReceiverNameTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_name_tv, "field 'mReceiverNameTv'", TextView.class);
        target.mReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_phone_tv, "field 'mReceiverPhoneTv'", TextView.class);
        target.mReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_address_tv, "field 'mReceiverAddressTv'", TextView.class);
        // The receiver address block is clickable as a whole.
        view = Utils.findRequiredView(source, R.id.m_address_info_rl, "field 'mAddressInfoRl' and method 'onViewClicked'");
        target.mAddressInfoRl = Utils.castView(view, R.id.m_address_info_rl, "field 'mAddressInfoRl'", RelativeLayout.class);
        addressInfoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
        target.mGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.m_goods_pic_iv, "field 'mGoodsPicIv'", ImageView.class);
        target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
        target.mSpecificationTv = Utils.findRequiredViewAsType(source, R.id.m_specification_tv, "field 'mSpecificationTv'", TextView.class);
        target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.m_goods_count_tv, "field 'mGoodsCountTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
        target.goodsInfoRl = Utils.findRequiredViewAsType(source, R.id.goods_info_rl, "field 'goodsInfoRl'", RelativeLayout.class);
        target.mGoodsTotalTv = Utils.findRequiredViewAsType(source, R.id.m_goods_total_tv, "field 'mGoodsTotalTv'", TextView.class);
        target.mWalletDeductionTv = Utils.findRequiredViewAsType(source, R.id.m_wallet_deduction_tv, "field 'mWalletDeductionTv'", TextView.class);
        target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.m_remark_tv, "field 'mRemarkTv'", TextView.class);
        target.mRealPaymentTv = Utils.findRequiredViewAsType(source, R.id.m_real_payment_tv, "field 'mRealPaymentTv'", TextView.class);
        // The payment-choice views, an icon, a checkbox and a row for each of two payment
        // services, are bound without listeners. Any handling of their checked state is not set up
        // by this binding.
        target.mWechatPayIv = Utils.findRequiredViewAsType(source, R.id.m_wechat_pay_iv, "field 'mWechatPayIv'", ImageView.class);
        target.mIsWechatCb = Utils.findRequiredViewAsType(source, R.id.m_is_wechat_cb, "field 'mIsWechatCb'", CheckBox.class);
        target.mWechatPayRl = Utils.findRequiredViewAsType(source, R.id.m_wechat_pay_rl, "field 'mWechatPayRl'", RelativeLayout.class);
        target.mAliPayIv = Utils.findRequiredViewAsType(source, R.id.m_ali_pay_iv, "field 'mAliPayIv'", ImageView.class);
        target.mIsAlipayCb = Utils.findRequiredViewAsType(source, R.id.m_is_alipay_cb, "field 'mIsAlipayCb'", CheckBox.class);
        target.mAliPayRl = Utils.findRequiredViewAsType(source, R.id.m_ali_pay_rl, "field 'mAliPayRl'", RelativeLayout.class);
        target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.m_order_number_tv, "field 'mOrderNumberTv'", TextView.class);
        target.mCreateDateTv = Utils.findRequiredViewAsType(source, R.id.m_create_date_tv, "field 'mCreateDateTv'", TextView.class);
        // The protocol checkbox is bound without a listener. Only the protocol text beside it is
        // wired to onViewClicked.
        target.mOrderProtocolCb = Utils.findRequiredViewAsType(source, R.id.m_order_protocol_cb, "field 'mOrderProtocolCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.m_order_protocol_tv, "field 'mOrderProtocolTv' and method 'onViewClicked'");
        target.mOrderProtocolTv = Utils.castView(view, R.id.m_order_protocol_tv, "field 'mOrderProtocolTv'", TextView.class);
        orderProtocolTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mOrderProtocolLl = Utils.findRequiredViewAsType(source, R.id.m_order_protocol_ll, "field 'mOrderProtocolLl'", LinearLayout.class);
        // The total-count, description and price texts are display-only bindings.
        target.mTotalContTv = Utils.findRequiredViewAsType(source, R.id.m_total_cont_tv, "field 'mTotalContTv'", TextView.class);
        target.mTotalDescTv = Utils.findRequiredViewAsType(source, R.id.m_total_desc_tv, "field 'mTotalDescTv'", TextView.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.m_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        // The pay button is wired to the shared handler. Debouncing here keeps a fast double tap
        // from starting two pay actions through onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
        target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.m_bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
        // The three delivery-mode checkboxes are bound without listeners. Any handling of which
        // one is checked is not set up by this binding.
        target.mSelfMentionCb = Utils.findRequiredViewAsType(source, R.id.m_self_mention_cb, "field 'mSelfMentionCb'", CheckBox.class);
        target.mDeliveryCb = Utils.findRequiredViewAsType(source, R.id.m_delivery_cb, "field 'mDeliveryCb'", CheckBox.class);
        target.mExpressDeliveryCb = Utils.findRequiredViewAsType(source, R.id.m_express_delivery_cb, "field 'mExpressDeliveryCb'", CheckBox.class);
        // The copy text is the last view to get a listener. Its listener captures the final target
        // parameter, so it keeps calling the activity until unbind removes it.
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "field 'mCopyTv' and method 'onViewClicked'");
        target.mCopyTv = Utils.castView(view, R.id.m_copy_tv, "field 'mCopyTv'", TextView.class);
        copyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the constructor. It throws if the binding was already cleared.
     */
    @Override
    public void unbind() {
        WaitPayOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the activity's fields, so any later call sees null and throws.
        this.target = null;

        // Every activity field the constructor assigned is nulled, including those bound without
        // listeners. After this, reading any of them gives null.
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
        target.mGoodsTotalTv = null;
        target.mWalletDeductionTv = null;
        target.mRemarkTv = null;
        target.mRealPaymentTv = null;
        target.mWechatPayIv = null;
        target.mIsWechatCb = null;
        target.mWechatPayRl = null;
        target.mAliPayIv = null;
        target.mIsAlipayCb = null;
        target.mAliPayRl = null;
        target.mOrderNumberTv = null;
        target.mCreateDateTv = null;
        target.mOrderProtocolCb = null;
        target.mOrderProtocolTv = null;
        target.mOrderProtocolLl = null;
        target.mTotalContTv = null;
        target.mTotalDescTv = null;
        target.mTotalPriceTv = null;
        target.mPayTv = null;
        target.mBottomRl = null;
        target.mSelfMentionCb = null;
        target.mDeliveryCb = null;
        target.mExpressDeliveryCb = null;
        target.mCopyTv = null;

        // Setting each listener to null breaks the chain from the view through the anonymous
        // listener back to the activity. Then the binding's own reference to the view is dropped.
        backView.setOnClickListener(null);
        backView = null;
        addressInfoRlView.setOnClickListener(null);
        addressInfoRlView = null;
        orderProtocolTvView.setOnClickListener(null);
        orderProtocolTvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
        copyTvView.setOnClickListener(null);
        copyTvView = null;
    }
}
