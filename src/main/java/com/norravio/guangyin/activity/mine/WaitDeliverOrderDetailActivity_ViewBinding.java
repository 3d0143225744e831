/*
 * Connects the layout of an order detail screen to its activity, for an order that is paid but not
 * yet received. The two-argument constructor finds each required view by resource id under a root
 * view, stores it in the activity's fields and casts it to the declared widget type. It gives five
 * of those views a debounced click listener that calls the activity's single onViewClicked
 * handler. It also keeps its own references to those five views so that unbind can later detach
 * their listeners. Call unbind exactly once, after binding, to null every field it set on the
 * activity.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class WaitDeliverOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. Null afterwards, and unbind uses that
     * null to detect a second call.
     */
    private WaitDeliverOrderDetailActivity target;

    /**
     * These clickable views are kept here as well as in the activity, because unbind nulls the
     * activity's fields first and still needs these references to remove the listeners.
     */
    private View backView;
    private View addressInfoRlView;
    private View orderProtocolTvView;
    private View confirmReceiveTvView;
    private View copyTvView;

    /**
     * Searches from the window's decor view, so every id in the activity's content can be found.
     * The content view must already be set, or the required-view lookups below fail with an
     * exception.
     */
    public WaitDeliverOrderDetailActivity_ViewBinding(WaitDeliverOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaitDeliverOrderDetailActivity_ViewBinding(final WaitDeliverOrderDetailActivity target,
            View source) {
        this.target = target;

        // Reused temporary for the views that need a listener. Each one is found, cast, stored and
        // wired before the variable is reassigned.
        View view;
        // The description string goes into the exception message if no view has this id, so a
        // layout without the back button fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatImageView and throws if the layout
        // declares a different widget type.
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        backView = view;
        // The debouncing listener drops repeated taps that arrive before it re-enables itself, so
        // a quick double tap calls onViewClicked once. All five clickable views share that one
        // handler, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a listener are found and cast in one call. Each throws if its id is
        // missing or its type does not match.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        // Divider views are bound as plain View with no cast, so any widget type in the layout is
        // accepted.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mReceiverNameTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_name_tv, "field 'mReceiverNameTv'", TextView.class);
        target.mReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_phone_tv, "field 'mReceiverPhoneTv'", TextView.class);
        target.mReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_address_tv, "field 'mReceiverAddressTv'", TextView.class);
        // The whole receiver address block is one click target, wired the same way as the back
        // button.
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
        target.mPaymentMethodIv = Utils.findRequiredViewAsType(source, R.id.m_payment_method_iv, "field 'mPaymentMethodIv'", ImageView.class);
        target.mPaymentMethodTv = Utils.findRequiredViewAsType(source, R.id.m_payment_method_tv, "field 'mPaymentMethodTv'", TextView.class);
        // The order protocol text is clickable, and its taps reach the same onViewClicked as the
        // other four views.
        view = Utils.findRequiredView(source, R.id.m_order_protocol_tv, "field 'mOrderProtocolTv' and method 'onViewClicked'");
        target.mOrderProtocolTv = Utils.castView(view, R.id.m_order_protocol_tv, "field 'mOrderProtocolTv'", TextView.class);
        orderProtocolTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.m_order_number_tv, "field 'mOrderNumberTv'", TextView.class);
        target.mCreateDateTv = Utils.findRequiredViewAsType(source, R.id.m_create_date_tv, "field 'mCreateDateTv'", TextView.class);
        target.mPayDateTv = Utils.findRequiredViewAsType(source, R.id.m_pay_date_tv, "field 'mPayDateTv'", TextView.class);
        target.mDeliverDateTv = Utils.findRequiredViewAsType(source, R.id.m_deliver_date_tv, "field 'mDeliverDateTv'", TextView.class);
        target.mDeliverDateRl = Utils.findRequiredViewAsType(source, R.id.m_deliver_date_rl, "field 'mDeliverDateRl'", RelativeLayout.class);
        // The cancel-order text is bound but gets no click listener in this binding.
        target.mCancelOrderTv = Utils.findRequiredViewAsType(source, R.id.m_cancel_order_tv, "field 'mCancelOrderTv'", TextView.class);
        // The confirm-receive button is wired to the shared handler. Its field is set before its
        // listener is attached, like every clickable view here.
        view = Utils.findRequiredView(source, R.id.m_confirm_receive_tv, "field 'mConfirmReceiveTv' and method 'onViewClicked'");
        target.mConfirmReceiveTv = Utils.castView(view, R.id.m_confirm_receive_tv, "field 'mConfirmReceiveTv'", TextView.class);
        confirmReceiveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.m_bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
        target.mDealDateTv = Utils.findRequiredViewAsType(source, R.id.m_deal_date_tv, "field 'mDealDateTv'", TextView.class);
        target.mDealDateRl = Utils.findRequiredViewAsType(source, R.id.m_deal_date_rl, "field 'mDealDateRl'", RelativeLayout.class);
        target.mPayDatePartLine = Utils.findRequiredView(source, R.id.m_pay_date_part_line, "field 'mPayDatePartLine'");
        target.mDeliverDatePartLine = Utils.findRequiredView(source, R.id.m_deliver_date_part_line, "field 'mDeliverDatePartLine'");
        // The copy text is the last clickable view. Its listener, like the others, captures the
        // final target parameter rather than the field, so clicks keep working until unbind
        // detaches them.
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
     * Clears everything the constructor set. It must run at most once per binding.
     */
    @Override
    public void unbind() {
        WaitDeliverOrderDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as spent before the fields are cleared, so the guard above applies
        // from this point on.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree. Any code that reads
        // these fields after unbind gets null.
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
        target.mPaymentMethodIv = null;
        target.mPaymentMethodTv = null;
        target.mOrderProtocolTv = null;
        target.mOrderNumberTv = null;
        target.mCreateDateTv = null;
        target.mPayDateTv = null;
        target.mDeliverDateTv = null;
        target.mDeliverDateRl = null;
        target.mCancelOrderTv = null;
        target.mConfirmReceiveTv = null;
        target.mBottomRl = null;
        target.mDealDateTv = null;
        target.mDealDateRl = null;
        target.mPayDatePartLine = null;
        target.mDeliverDatePartLine = null;
        target.mCopyTv = null;

        // Removing each listener breaks the link from the view, through the anonymous listener,
        // back to the activity. Clearing the local field afterwards drops the binding's own
        // reference to the view.
        backView.setOnClickListener(null);
        backView = null;
        addressInfoRlView.setOnClickListener(null);
        addressInfoRlView = null;
        orderProtocolTvView.setOnClickListener(null);
        orderProtocolTvView = null;
        confirmReceiveTvView.setOnClickListener(null);
        confirmReceiveTvView = null;
        copyTvView.setOnClickListener(null);
        copyTvView = null;
    }
}
