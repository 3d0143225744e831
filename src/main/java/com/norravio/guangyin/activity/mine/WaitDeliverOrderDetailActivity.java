/*
 * Shows one order's details, fetched by the "id" extra and laid out for the state code in the
 * "from" extra ("3", "4" or "5"). initView reads both extras, and initData uses them to set which
 * date rows and buttons are visible before requesting the order. The success callback saves the
 * product code and passes the Data to the fill method for the same state. The bottom button
 * confirms receipt for "4", which posts a refresh event and closes the screen, or opens evaluation
 * for "5". An address picker result overwrites only the three receiver texts shown here.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;

/**
 * @description 订单详情
 */
public class WaitDeliverOrderDetailActivity extends BaseActivity {

    /**
     * Root layout: it gets the status bar treatment and the pale yellow background in initView.
     */
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;

    /**
     * Tapping this row opens the address picker; its result comes back through onActivityResult.
     */
    @BindView(R.id.m_address_info_rl)
    RelativeLayout mAddressInfoRl;//地址

    //goods
    @BindView(R.id.goods_info_rl)
    RelativeLayout goodsInfoRl;
    @BindView(R.id.m_goods_pic_iv)
    ImageView mGoodsPicIv;
    @BindView(R.id.m_goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_specification_tv)
    TextView mSpecificationTv;
    @BindView(R.id.m_goods_count_tv)
    TextView mGoodsCountTv;
    @BindView(R.id.m_receiver_name_tv)
    TextView mReceiverNameTv;//收货人姓名
    @BindView(R.id.m_receiver_phone_tv)
    TextView mReceiverPhoneTv;//手机号
    @BindView(R.id.m_receiver_address_tv)
    TextView mReceiverAddressTv;//收货地址


    @BindView(R.id.m_store_name_tv)
    TextView mStoreNameTv;//店铺

    @BindView(R.id.m_goods_total_tv)
    TextView mGoodsTotalTv;//商品总价
    @BindView(R.id.m_wallet_deduction_tv)
    TextView mWalletDeductionTv;//钱包抵扣
    @BindView(R.id.m_remark_tv)
    TextView mRemarkTv;//备注
    @BindView(R.id.m_real_payment_tv)
    TextView mRealPaymentTv;//实付款
    //结算方式
    @BindView(R.id.m_payment_method_iv)
    ImageView mPaymentMethodIv;
    @BindView(R.id.m_payment_method_tv)
    TextView mPaymentMethodTv;

    //订单下的内容
    @BindView(R.id.m_order_number_tv)
    TextView mOrderNumberTv;//订单号
    @BindView(R.id.m_create_date_tv)
    TextView mCreateDateTv;//创建日期
    @BindView(R.id.m_pay_date_tv)
    TextView mPayDateTv;//支付日期

    /**
     * Shown only for states "4" and "5", because only those fill methods write a delivery date.
     */
    @BindView(R.id.m_deliver_date_rl)//发货时间
            RelativeLayout mDeliverDateRl;
    @BindView(R.id.m_deliver_date_tv)
    TextView mDeliverDateTv;

    /**
     * Shown only for state "5", the only state whose fill method writes a deal date.
     */
    @BindView(R.id.m_deal_date_rl)//成交时日期
            RelativeLayout mDealDateRl;
    @BindView(R.id.m_deal_date_tv)
    TextView mDealDateTv;

    @BindView(R.id.m_pay_date_part_line)
    View mPayDatePartLine;
    @BindView(R.id.m_deliver_date_part_line)
    View mDeliverDatePartLine;


    /**
     * Bottom bar holding the cancel and confirm buttons; hidden entirely for state "3", so neither
     * button can be tapped there.
     */
    @BindView(R.id.m_bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.m_cancel_order_tv)
    TextView mCancelOrderTv;
    /**
     * One button with two roles: it confirms receipt in state "4" and, relabelled in initData,
     * opens evaluation in state "5".
     */
    @BindView(R.id.m_confirm_receive_tv)
    TextView mConfirmReceiveTv;

    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_order_protocol_tv)
    TextView mOrderProtocolTv;
    @BindView(R.id.m_copy_tv)
    TextView mCopyTv;

    /**
     * Order state code from the intent. Only "3", "4" and "5" change the layout or fill the views;
     * null or any other value keeps the layout defaults and shows no fetched data even though the
     * request is still sent.
     */
    private String from;
    /**
     * Order id from the intent, sent in both the detail and the confirm-receipt requests; when
     * null, no detail request is made.
     */
    private String id;
    /**
     * Request code for the address picker; onActivityResult acts only when it arrives together
     * with RESULT_ADDRESS_CODE.
     */
    private static final int REQUEST_ADDRESS_CODE = 100;
    private static final int RESULT_ADDRESS_CODE = 2000;
    /**
     * Set only in the detail success callback, so it stays null until the order has loaded and the
     * evaluation screen would receive a null extra before then.
     */
    private String mProductCode;//商品Code

    /**
     * Reads the two extras that initData and every later step depend on.
     */
    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("订单详情");

        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
    }

    /**
     * Sets visibility for the state first, then loads data; the same state checks are repeated in
     * the success callback so the filled views match the visible rows.
     */
    @Override
    public void initData() {

        if (from != null) {
            // Waiting for delivery: no delivery or deal date exists yet, so those rows and their
            // divider lines are hidden along with the whole bottom bar.
            if (from.equals("3")) {//待发货
                mBottomRl.setVisibility(View.GONE);
                mDeliverDateRl.setVisibility(View.GONE);
                mDealDateRl.setVisibility(View.GONE);
                mCancelOrderTv.setVisibility(View.GONE);
                mPayDatePartLine.setVisibility(View.GONE);
                mDeliverDatePartLine.setVisibility(View.GONE);

            } else if (from.equals("4")) {//待确认（收货）
                // Waiting for receipt: the confirm button stays visible and the delivery date row
                // is shown, but the deal date row and cancel button are hidden.
                mCancelOrderTv.setVisibility(View.GONE);
                mDeliverDateRl.setVisibility(View.VISIBLE);
                mDealDateRl.setVisibility(View.GONE);
                mDeliverDatePartLine.setVisibility(View.GONE);

            } else if (from.equals("5")) {//已完成
                // Done: both date rows are shown, and the confirm button is relabelled so that
                // onViewClicked sends this state to evaluation.
                mDeliverDateRl.setVisibility(View.VISIBLE);
                mDealDateRl.setVisibility(View.VISIBLE);
                mCancelOrderTv.setVisibility(View.GONE);
                mConfirmReceiveTv.setText("去评价");
            }
        }

        // Without an id there is nothing to fetch, so the views keep their layout defaults.
        if (id != null) {
            requestOrderDetail();
        }
    }

    /**
     * 订单详情
     */
    private void requestOrderDetail() {
        // Loading is shown here and hidden as the first step of each of the three callbacks, so
        // every outcome clears it.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestOrderDetail(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "订单详情：" + JSON.toJSONString(responseBean.data));
                        // The payload is cast to Data; the fill methods read every field from this
                        // one object.
                        Data data = (Data) responseBean.data;
                        // Saved before the state branches, so the evaluation button has it
                        // whatever the state.
                        mProductCode = data.productCode;//商品Code
                        // Routes to the fill method matching the rows initData made visible; an
                        // unknown state only stores the product code.
                        if (from != null) {
                            if (from.equals("3")) {//待发货
                                showWaitDeliverOrderData(data);
                            } else if (from.equals("4")) {//待确认（收货）
                                showWaitReceiverOrderData(data);
                            } else if (from.equals("5")) {//已完成
                                showDoneOrderData(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String message) {
                        hideLoading();
                        // Only code "401" shows the tip dialog; every other code is just logged.
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "请求失败");
                    }
                });
    }

    /**
     * 已完成订单
     *
     * @param data
     */
    private void showDoneOrderData(Data data) {
        // Fills every section for a finished order, including the deal date that only this state
        // shows.
        mReceiverNameTv.setText(data.receiveName);
        mReceiverPhoneTv.setText(data.receivePhone);
        // Parts are joined with no separator, so province "A", city "B", area "C" and location "D"
        // show as "ABCD".
        mReceiverAddressTv.setText(data.provinceName + data.cityName + data.areaName + data.location);
        mStoreNameTv.setText(data.merchantName);
        Glide.with(this).load(data.productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mGoodsPicIv);
        mGoodsNameTv.setText(data.productName);
        mSpecificationTv.setText(data.productSpecName);
        mGoodsCountTv.setText("x" + data.totalNum);
        // A null unit price shows "0.00"; an empty string is shown as is.
        mPriceTv.setText(data.unitPrice != null ? data.unitPrice : "0.00");

        mGoodsTotalTv.setText("￥" + data.totalPrice);
        // Null or empty packet price shows "-￥0.00"; a value of "5.00" shows "-￥5.00".
        if (TextUtils.isEmpty(data.packetPrice)) {
            mWalletDeductionTv.setText("-￥0.00");
        } else {
            mWalletDeductionTv.setText("-￥" + data.packetPrice);
        }

        // Null and empty remarks both show the placeholder text.
        if (data.remark != null && !TextUtils.isEmpty(data.remark)) {
            mRemarkTv.setText(data.remark);
        } else {
            mRemarkTv.setText("暂无备注");
        }
        mRealPaymentTv.setText(data.realPrice);
        // Only "1" and "0" set the icon and text; any other value leaves both as the layout
        // defines them.
        if (data.payType.equals("1")) {//微信支付
            Glide.with(this).load(R.mipmap.icon_wechat_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("微信支付");
        } else if (data.payType.equals("0")) {//支付宝支付
            Glide.with(this).load(R.mipmap.icon_ali_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("支付宝支付");
        }

        mOrderNumberTv.setText(data.orderNumber);
        // The timestamp string is parsed as a long and divided by 1000 before formatting; for
        // example "1500000000999" becomes "1500000000", since integer division drops the
        // remainder.
        mCreateDateTv.setText(
                ConstantUtil.convertDate((Long.parseLong(data.createDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
        );
        if (data.paymentDt != null) {
            mPayDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.paymentDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
        if (data.deliveryDt != null) {
            mDeliverDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.deliveryDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
        if (data.dealDt != null) {
            mDealDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.dealDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
    }

    /**
     * 待收货订单
     *
     * @param data
     */
    private void showWaitReceiverOrderData(Data data) {
        // Same filling as the finished order, except that there is no deal date and the creation
        // date is only set when present.
        mReceiverNameTv.setText(data.receiveName);
        mReceiverPhoneTv.setText(data.receivePhone);
        mReceiverAddressTv.setText(data.provinceName + data.cityName + data.areaName + data.location);
        mStoreNameTv.setText(data.merchantName);
        Glide.with(this).load(data.productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mGoodsPicIv);
        mGoodsNameTv.setText(data.productName);
        mSpecificationTv.setText(data.productSpecName);
        mGoodsCountTv.setText("x" + data.totalNum);
        mPriceTv.setText(data.unitPrice != null ? data.unitPrice : "0.00");

        mGoodsTotalTv.setText("￥" + data.totalPrice);
        if (TextUtils.isEmpty(data.packetPrice)) {
            mWalletDeductionTv.setText("-￥0.00");
        } else {
            mWalletDeductionTv.setText("-￥" + data.packetPrice);
        }

        if (data.remark != null && !TextUtils.isEmpty(data.remark)) {
            mRemarkTv.setText(data.remark);
        } else {
            mRemarkTv.setText("暂无备注");
        }
        mRealPaymentTv.setText(data.realPrice);
        if (data.payType.equals("1")) {//微信支付
            Glide.with(this).load(R.mipmap.icon_wechat_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("微信支付");
        } else if (data.payType.equals("0")) {//支付宝支付
            Glide.with(this).load(R.mipmap.icon_ali_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("支付宝支付");
        }

        mOrderNumberTv.setText(data.orderNumber);
        if (data.createDt != null) {
            mCreateDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.createDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
        if (data.paymentDt != null) {
            mPayDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.paymentDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
        if (data.deliveryDt != null) {
            mDeliverDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.deliveryDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }

    }

    /**
     * showWaitDeliverOrderData  显示待发货的订单数据
     *
     * @param data
     */
    private void showWaitDeliverOrderData(Data data) {
        // Fills the waiting-for-delivery view; only creation and payment dates are written,
        // matching the rows left visible in initData.
        mReceiverNameTv.setText(data.receiveName);
        mReceiverPhoneTv.setText(data.receivePhone);
        mReceiverAddressTv.setText(data.provinceName + data.cityName + data.areaName + data.location);
        mStoreNameTv.setText(data.merchantName);
        Glide.with(this).load(data.productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mGoodsPicIv);
        mGoodsNameTv.setText(data.productName);
        mSpecificationTv.setText(data.productSpecName);
        mGoodsCountTv.setText("x" + data.totalNum);
        mPriceTv.setText(data.unitPrice != null ? data.unitPrice : "0.00");

        mGoodsTotalTv.setText("￥" + data.totalPrice);
        if (TextUtils.isEmpty(data.packetPrice)) {
            mWalletDeductionTv.setText("-￥0.00");
        } else {
            mWalletDeductionTv.setText("-￥" + data.packetPrice);
        }

        if (data.remark != null && !TextUtils.isEmpty(data.remark)) {
            mRemarkTv.setText(data.remark);
        } else {
            mRemarkTv.setText("暂无备注");
        }
        mRealPaymentTv.setText(data.realPrice);
        if (data.payType.equals("1")) {//微信支付
            Glide.with(this).load(R.mipmap.icon_wechat_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("微信支付");
        } else if (data.payType.equals("0")) {//支付宝支付
            Glide.with(this).load(R.mipmap.icon_ali_pay).into(mPaymentMethodIv);
            mPaymentMethodTv.setText("支付宝支付");
        }

        mOrderNumberTv.setText(data.orderNumber);
        mCreateDateTv.setText(
                ConstantUtil.convertDate((Long.parseLong(data.createDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
        );
        if (data.paymentDt != null) {
            mPayDateTv.setText(
                    ConstantUtil.convertDate((Long.parseLong(data.paymentDt) / 1000 + ""), "yyyy-MM-dd HH:mm:ss")
            );
        }
    }


    /**
     * Every listed view shares one handler; a single Intent is built and used only by the cases
     * that navigate.
     */
    @OnClick({
            R.id.m_back_iv,
            R.id.m_confirm_receive_tv,
            R.id.m_address_info_rl,
            R.id.m_order_protocol_tv,
            R.id.m_copy_tv
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_address_info_rl://收货地址
                intent.setClass(this, ReceiveAddressActivity.class);
                // Started for a result so the chosen address can update the receiver texts.
                startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                break;
            case R.id.m_confirm_receive_tv:
                // Acts only in states "4" and "5"; in state "3" the bottom bar is hidden, so the
                // button cannot be tapped.
                if (from != null) {
                    if (from.equals("4")) {
                        requestConfirmReceipt(id);
                    } else if (from.equals("5")) {//去评价
                        intent.setClass(this, EvaluationActivity.class);
                        intent.putExtra("productCode", mProductCode);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.m_order_protocol_tv://订单协议
                intent.setClass(this, PartnerAgreementActivity.class);
                // The agreement screen is reused here, with its title passed as an extra.
                intent.putExtra("title","订单协议");
                startActivity(intent);
                break;
            case R.id.m_copy_tv://复制
                // Copies whatever the order number view currently shows, so it matches the loaded
                // order only after the detail request has succeeded.
                ConstantUtil.copy(this, mOrderNumberTv.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
        }
    }

    /**
     * 确认收货
     */
    private void requestConfirmReceipt(String orderId) {
        // Sends status "3" with the order id and the member code from Global. On success it
        // notifies listeners and closes the screen; on failure the screen stays open.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.orderStatus = "3";//确认收货
        paramInfo.id = orderId;//订单id
        paramInfo.memberCode = Global.memberCode;

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestConfirmReceipt(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "确认收货");
                        ToastUtil.showShort("已确认收货");
                        // Posted before finish so any subscriber on this tag can reload its
                        // waiting-for-receipt list.
                        RxBus.get().post("REFRESH_WAIT_RECEIVE", "Refresh_Wait_Receive");
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String message) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(WaitDeliverOrderDetailActivity.this, "请求失败");
                    }
                });
    }

    /**
     * A null result Intent, for example when the picker is closed without choosing, changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        // Both codes must match; any other request or result code is ignored.
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_ADDRESS_CODE) {
            // Only the three receiver texts change. No request is sent here, so the new address
            // lives only on screen until something else submits it.
            Data dataAddress = (Data) data.getSerializableExtra("address");
            mReceiverNameTv.setText(dataAddress.receiveName);
            mReceiverPhoneTv.setText(dataAddress.receivePhone);
            mReceiverAddressTv.setText(dataAddress.provinceName + dataAddress.cityName + dataAddress.areaName + dataAddress.location);
        }
    }

    /**
     * Layout inflated for this screen; every bound view above must exist in it.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_wait_deliver_order_detail;
    }
}
