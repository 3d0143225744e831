/*
 * Looks up the settle screen's views in a given view tree, stores them in the activity's fields,
 * and routes clicks on the back icon and the pay view to the activity's single onViewClicked
 * handler. All lookups and listener setup happen in the constructor, in layout-id order, so the
 * activity's fields are usable as soon as it returns. The two click views are also kept in this
 * binding's own fields so that unbind can detach their listeners. unbind nulls every bound field
 * and both listeners, and a second call throws IllegalStateException because the target reference
 * is cleared on the first.
 */
package com.norravio.guangyin.activity.shoppingcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class SettleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private SettleActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity also holds this view as
     * mBackIv, but that field is nulled before the listener is cleared.
     */
    private View backIvView;
    /**
     * The pay view has no activity field, so this reference is the only handle unbind has for
     * removing its listener.
     */
    private View payTvView;

    @UiThread
    public SettleActivity_ViewBinding(SettleActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set; otherwise the required lookups below fail with an exception naming the missing
        // field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleActivity_ViewBinding(final SettleActivity target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error message thrown when the id is absent
        // from the tree.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        backIvView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap on back reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        // Bound as a plain View with no cast, so any view type under that id is accepted.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.rt_adress = Utils.findRequiredViewAsType(source, R.id.m_address_info_rl, "field 'rt_adress'", RelativeLayout.class);
        target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.m_order_protocol_tv, "field 'tv_protocol'", TextView.class);
        target.mStoreRv = Utils.findRequiredViewAsType(source, R.id.m_store_rv, "field 'mStoreRv'", RecyclerView.class);
        target.mReceiverNameTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_name_tv, "field 'mReceiverNameTv'", TextView.class);
        target.mReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_phone_tv, "field 'mReceiverPhoneTv'", TextView.class);
        target.mReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.m_receiver_address_tv, "field 'mReceiverAddressTv'", TextView.class);
        target.mIsAlipayCb = Utils.findRequiredViewAsType(source, R.id.m_is_alipay_cb, "field 'mIsAlipayCb'", CheckBox.class);
        target.mIsWechatCb = Utils.findRequiredViewAsType(source, R.id.m_is_wechat_cb, "field 'mIsWechatCb'", CheckBox.class);
        target.mOrderProtocolCb = Utils.findRequiredViewAsType(source, R.id.m_order_protocol_cb, "field 'mOrderProtocolCb'", CheckBox.class);
        target.mTotalContTv = Utils.findRequiredViewAsType(source, R.id.m_total_cont_tv, "field 'mTotalContTv'", TextView.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.m_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        target.mWalletDeductionTv = Utils.findRequiredViewAsType(source, R.id.m_wallet_deduction_tv, "field 'mWalletDeductionTv'", TextView.class);
        // Lookup only for the click handler; the pay view shares onViewClicked with the back icon,
        // which must tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.m_pay_tv, "method 'onViewClicked'");
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettleActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields of an activity that
        // may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any later call.
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.rt_adress = null;
        target.tv_protocol = null;
        target.mStoreRv = null;
        target.mReceiverNameTv = null;
        target.mReceiverPhoneTv = null;
        target.mReceiverAddressTv = null;
        target.mIsAlipayCb = null;
        target.mIsWechatCb = null;
        target.mOrderProtocolCb = null;
        target.mTotalContTv = null;
        target.mTotalPriceTv = null;
        target.mWalletDeductionTv = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable after unbind.
        backIvView.setOnClickListener(null);
        backIvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
    }
}
