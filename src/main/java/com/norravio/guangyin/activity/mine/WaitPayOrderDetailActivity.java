/*
 * Shows one unpaid order and lets the user pay it. initView reads the order id from the launching
 * Intent and wires the checkboxes so that at most one payment method and at most one delivery mode
 * is checked. initData then loads the order into mData and fills the labels. A pay click checks
 * the agreement, the payment method, the delivery mode and the member's profile before
 * requestAliPay or requestWeChatPay posts mData plus a distribution code to the server. The Alipay
 * result comes back through mHandler on the main thread, and onActivityResult returns the
 * agreement tick and a picked address that overwrites the address fields in mData.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.bean.PayResult;
import com.norravio.guangyin.bean.WeChatPayBean;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.IsInstallWeChatOrAliPay;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.tcp.client.YunLanTcpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * description 待付款订单详情
 */
public class WaitPayOrderDetailActivity extends BaseActivity {
    /**
     * ButterKnife bindings to views in the layout named by setLayout.
     */
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_receiver_name_tv)
    TextView mReceiverNameTv;
    @BindView(R.id.m_receiver_phone_tv)
    TextView mReceiverPhoneTv;
    @BindView(R.id.m_receiver_address_tv)
    TextView mReceiverAddressTv;
    @BindView(R.id.m_store_name_tv)
    TextView mStoreNameTv;
    @BindView(R.id.m_goods_pic_iv)
    ImageView mGoodsPicIv;
    @BindView(R.id.goods_info_rl)
    RelativeLayout goodsInfoRl;
    @BindView(R.id.m_bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.m_pay_tv)
    TextView mPayTv;
    @BindView(R.id.m_address_info_rl)
    RelativeLayout mAddressInfoRl;
    @BindView(R.id.m_goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.m_specification_tv)
    TextView mSpecificationTv;
    @BindView(R.id.m_goods_count_tv)
    TextView mGoodsCountTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_wallet_deduction_tv)
    TextView mWalletDeductionTv;
    @BindView(R.id.m_total_cont_tv)
    TextView mTotalContTv;
    @BindView(R.id.m_goods_total_tv)
    TextView mGoodsTotalTv;
    @BindView(R.id.m_total_desc_tv)
    TextView mTotalDescTv;
    @BindView(R.id.m_remark_tv)
    TextView mRemarkTv;
    @BindView(R.id.m_real_payment_tv)
    TextView mRealPaymentTv;
    @BindView(R.id.m_order_number_tv)
    TextView mOrderNumberTv;
    @BindView(R.id.m_create_date_tv)
    TextView mCreateDateTv;
    @BindView(R.id.m_total_price_tv)
    TextView mTotalPriceTv;
    /**
     * Must be checked before any pay attempt; onActivityResult also ticks it when the agreement
     * screen returns its result code.
     */
    @BindView(R.id.m_order_protocol_cb)
    CheckBox mOrderProtocolCb;
    @BindView(R.id.m_order_protocol_tv)
    TextView mOrderProtocolTv;
    @BindView(R.id.m_order_protocol_ll)
    LinearLayout mOrderProtocolLl;
    @BindView(R.id.m_ali_pay_iv)
    ImageView mAliPayIv;
    /**
     * Kept exclusive with mIsWechatCb by the listeners set in initView.
     */
    @BindView(R.id.m_is_alipay_cb)
    CheckBox mIsAlipayCb;
    @BindView(R.id.m_ali_pay_rl)
    RelativeLayout mAliPayRl;
    @BindView(R.id.m_wechat_pay_iv)
    ImageView mWechatPayIv;
    @BindView(R.id.m_is_wechat_cb)
    CheckBox mIsWechatCb;
    @BindView(R.id.m_wechat_pay_rl)
    RelativeLayout mWechatPayRl;
    @BindView(R.id.m_copy_tv)
    TextView mCopyTv;
    /**
     * The three delivery checkboxes exclude each other, and the checked one decides the
     * distribution code sent with the payment request.
     */
    @BindView(R.id.m_express_delivery_cb)
    CheckBox mExpressDeliveryCb;
    @BindView(R.id.m_self_mention_cb)
    CheckBox mSelfMentionCb;
    @BindView(R.id.m_delivery_cb)
    CheckBox mDeliveryCb;
    /**
     * Order id from the Intent extra "id". When it is null, initData skips the load and mData
     * stays null.
     */
    private String id;
    //快递配送
    private boolean mExpressDeliveryChecked;
    //平台配送
    private boolean mDeliveryChecked;
    //自提
    private boolean mSelfMentionChecked;
    /**
     * Order returned by requestOrderDetail, null until that request succeeds. Both pay methods
     * read it, and an address picked later overwrites its receiver fields.
     */
    private Data mData;
    //订单协议
    private static final int REQUEST_ORDER_PROTOCOL_CODE = 100;
    /**
     * onActivityResult reacts only when both REQUEST_ORDER_PROTOCOL_CODE and this result code
     * match and the result Intent is non-null.
     */
    private static final int RESULT_ORDER_PROTOCOL_CODE = 1000;
    //收货地址
    private static final int REQUEST_ADDRESS_CODE = 200;
    /**
     * Paired with REQUEST_ADDRESS_CODE in the same way; a mismatch in either code leaves the
     * address untouched.
     */
    private static final int RESULT_ADDRESS_CODE = 2000;

    /**
     * The what tag on the message the Alipay worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper. The Alipay thread posts its result here so the dialog and
     * finish run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, and PayResult wraps it to
                    // expose the result, status and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.d(WaitPayOrderDetailActivity.this, "PayResult:" + JSON.toJSONString(payResult));
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //确认支付同意协议
                        requestAboutAndProtocol();
                        // The TCP send runs on its own thread to keep network work off the main
                        // thread. It reads mData.memberCode, which is set because payment can only
                        // start from a loaded order.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                YunLanTcpClient.getInstance().sendMessage("您有新的订单，请及时处理", "text", mData.memberCode);
                            }
                        }).start();
                        // finish is called right after the protocol request is started, so that
                        // request's callback runs after the screen has closed.
                        finish();
                    } else {
                        // Any other status, cancel included, shows the SDK memo in a dialog and
                        // keeps the screen open for another try.
                        showAlert(WaitPayOrderDetailActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the configuration item with systemId "22" after a successful Alipay payment and
     * toasts its propertyValue. Failures are only logged.
     */
    private void requestAboutAndProtocol() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "22";
        Call<ResponseBean<Data>> responseCall = NetWorkManager.getInstance().getRequest().requestAboutAndProtocol(paramInfo);
        HttpRequestUtil.httpRequestForData(responseCall, new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> response) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求成功");
                Data data = response.data;
                if (data != null) {
                    ToastUtil.showShort(data.propertyValue);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String defeatMessage) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * Overload with no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * Message dialog whose single confirm button only dismisses it; onDismiss may be null.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("订单详情");
        // Null when the launching Intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        LogUtil.d(this, "id --> " + id);
        // Checking one payment box unchecks the other. Unchecking does nothing, so both can end up
        // unchecked, and the pay click rejects that case.
        mIsAlipayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsWechatCb.setChecked(false);
                }
            }
        });
        mIsWechatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsAlipayCb.setChecked(false);
                }
            }
        });
        // Same rule for delivery: checking one box clears the other two. The setChecked(false)
        // calls re-enter these listeners with isChecked false, which they ignore, so no loop
        // arises.
        mExpressDeliveryCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelfMentionCb.setChecked(false);
                    mDeliveryCb.setChecked(false);
                }
            }
        });
        mSelfMentionCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDeliveryCb.setChecked(false);
                    mExpressDeliveryCb.setChecked(false);
                }
            }
        });
        mDeliveryCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelfMentionCb.setChecked(false);
                    mExpressDeliveryCb.setChecked(false);
                }
            }
        });
    }

    /**
     * Gets the loaded order's id added on each successful detail load.
     */
    private List<String> ids=new ArrayList<>();
    @Override
    public void initData() {
        if (id != null) {
            requestOrderDetail();
        }
    }

    /**
     * Loads the order by id, stores it in mData and fills every label. The showLoading call here
     * is paired with a hideLoading call in each callback.
     */
    private void requestOrderDetail() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;
        Call<ResponseBean<Data>> responseCall = NetWorkManager.getInstance().getRequest().requestOrderDetail(paramInfo);
        HttpRequestUtil.httpRequestForData(responseCall, new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> response) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "订单详情：" + JSON.toJSONString(response.data));
                mData = response.data;
                ids.add(mData.id);
                mReceiverNameTv.setText(mData.receiveName);
                mReceiverPhoneTv.setText(mData.receivePhone);
                // The address parts are joined with no separator, and under Java string
                // concatenation a null part shows as the text "null".
                mReceiverAddressTv.setText(mData.provinceName + mData.cityName + mData.areaName + mData.location);
                mStoreNameTv.setText(mData.merchantName);
                // Glide loads the product image with its corners rounded by a 10-pixel radius.
                Glide.with(WaitPayOrderDetailActivity.this).load(mData.productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mGoodsPicIv);
                mGoodsNameTv.setText(mData.productName);
                mSpecificationTv.setText(mData.productSpecName);
                mGoodsCountTv.setText("x" + mData.totalNum);
                // A missing unit price shows as 0.00. The goods total gets a currency prefix and
                // the same fallback.
                mPriceTv.setText(mData.unitPrice != null ? mData.unitPrice : "0.00");
                mGoodsTotalTv.setText("￥" + (mData.totalPrice != null ? mData.totalPrice : "0.00"));
                // The wallet deduction is shown as negative: packetPrice "5.00" becomes "-￥5.00",
                // and a null or empty value becomes "-￥0.00".
                if (TextUtils.isEmpty(mData.packetPrice)) {
                    mWalletDeductionTv.setText("-￥0.00");
                } else {
                    mWalletDeductionTv.setText("-￥" + mData.packetPrice);
                }
                if (mData.remark != null && !TextUtils.isEmpty(mData.remark)) {
                    mRemarkTv.setText(mData.remark);
                } else {
                    mRemarkTv.setText("暂无备注");
                }
                mRealPaymentTv.setText(mData.realPrice);
                mOrderNumberTv.setText(mData.orderNumber);
                // createDt is treated as milliseconds and cut to seconds before formatting, so
                // "12345678" becomes "12345". A null or non-numeric value makes parseLong throw
                // inside this callback.
                mCreateDateTv.setText(ConstantUtil.convertDate(Long.parseLong(mData.createDt) / 1000 + "", "yyyy-MM-dd HH:mm:ss"));
                // The bottom total shows the same realPrice as the payment row.
                mTotalPriceTv.setText(mData.realPrice);
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String defeatMessage) {
                hideLoading();
                // Error code 401 triggers showTip; other codes are only logged.
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }
        });
    }
    /**
     * Joined text of the address picked in ReceiveAddressActivity. It starts empty and is replaced
     * in onActivityResult.
     */
    private String mAddressData="";
    @OnClick({R.id.m_back_iv, R.id.m_order_protocol_tv, R.id.m_pay_tv, R.id.m_address_info_rl, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        // One Intent is shared by every branch that opens another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_order_protocol_tv:
                intent.setClass(this, PartnerAgreementActivity.class);
                intent.putExtra("title", "订单协议");
                // Started for a result so that accepting the agreement can tick mOrderProtocolCb
                // in onActivityResult.
                startActivityForResult(intent, REQUEST_ORDER_PROTOCOL_CODE);
                break;
            case R.id.m_pay_tv:
                boolean aliPayChecked = mIsAlipayCb.isChecked();
                boolean weChatChecked = mIsWechatCb.isChecked();
                // The checks run in a fixed order: agreement, payment method, loaded order,
                // delivery mode, then profile. Each failure shows a toast and returns without
                // paying.
                if (mOrderProtocolCb.isChecked()) {
                    if (!aliPayChecked && !weChatChecked) {
                        ToastUtil.showShort("请选择支付方式");
                        return;
                    }
                    // The delivery choices are copied into fields here because both pay methods
                    // read the fields, not the checkboxes.
                    mExpressDeliveryChecked = mExpressDeliveryCb.isChecked();
                    mSelfMentionChecked = mSelfMentionCb.isChecked();
                    mDeliveryChecked = mDeliveryCb.isChecked();
                    // mData stays null until the order detail has loaded, and both pay methods
                    // read it.
                    if(mAddressData==null || mData==null){
                        ToastUtil.showShort("没有收货地址");
                        return;
                    }
                    if (!mExpressDeliveryChecked && !mSelfMentionChecked && !mDeliveryChecked) {
                        ToastUtil.showShort("请选择配送方式");
                        return;
                    }
                    // The listeners keep the two pay boxes exclusive, so at most one of these two
                    // branches runs.
                    if (aliPayChecked && !weChatChecked) {
                        // A member whose name contains the anonymous marker, or whose logo is
                        // empty, is sent to MyInformationActivity, and this screen closes instead
                        // of paying.
                        if(!Global.memberName.contains("匿名用户")&& !TextUtils.isEmpty(Global.memberLogo)){
                            requestAliPay();
                        }else {
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            intent.setClass(this,MyInformationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    if (weChatChecked && !aliPayChecked) {
                        if(!Global.memberName.contains("匿名用户")&& !TextUtils.isEmpty(Global.memberLogo)){
                            requestWeChatPay();
                        }else {
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            intent.setClass(this,MyInformationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    ToastUtil.showShort("请阅读并勾选订单协议");
                }
                break;
            case R.id.m_copy_tv:
                // Copies the order number as displayed, which is empty text until the detail has
                // loaded.
                ConstantUtil.copy(this, mOrderNumberTv.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.m_address_info_rl:
                intent.setClass(this, ReceiveAddressActivity.class);
                // Opened for a result; the chosen address comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                break;
        }
    }

    /**
     * Sends the current receiver, amounts and id from mData, plus a distribution code, to get
     * signed WeChat payment parameters, then launches the WeChat app through the open SDK.
     */
    private void requestWeChatPay() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.receiveName = mData.receiveName;
        paramInfo.receivePhone = mData.receivePhone;
        paramInfo.provinceCode = mData.provinceCode;
        paramInfo.provinceName = mData.provinceName;
        paramInfo.cityCode = mData.cityCode;
        paramInfo.cityName = mData.cityName;
        paramInfo.areaCode = mData.areaCode;
        paramInfo.areaName = mData.areaName;
        paramInfo.location = mData.location;
        paramInfo.totalPrice = mData.totalPrice;
        paramInfo.totalNum = mData.totalNum;
        paramInfo.realPrice = mData.realPrice;
        paramInfo.id=mData.id;
        // The listeners leave at most one flag set. The codes are 0 for express, 2 for self pickup
        // and 1 for platform delivery. If no flag were set, distribution would stay unset, but the
        // pay click blocks that case.
        if (mExpressDeliveryChecked) {
            paramInfo.distribution = "0";
        }
        if (mSelfMentionChecked) {
            paramInfo.distribution = "2";
        }
        if (mDeliveryChecked) {
            paramInfo.distribution = "1";
        }
        Call<ResponseBean<WeChatPayBean>> responseCall = NetWorkManager.getInstance().getRequest().requestWeChatPay(paramInfo);
        HttpRequestUtil.httpRequestWeChatPay(responseCall, new HttpRequestCallback<WeChatPayBean>() {
            @Override
            public void onSuccess(ResponseBean<WeChatPayBean> response) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "微信支付：" + JSON.toJSONString(response.data));
                WeChatPayBean weChatPayBean = response.data;
                WeChatPayBean.WeChatPayData data = weChatPayBean.data;
                try {
                    // The API object is created and registered with Global.APP_ID on each payment.
                    // The request fields are copied from the server's signed response, and extData
                    // carries the member code along with the request.
                    IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), Global.APP_ID);
                    api.registerApp(Global.APP_ID);
                    PayReq request = new PayReq();
                    request.appId = data.appId;
                    request.nonceStr = data.nonceStr;
                    request.packageValue = data.packageMsg;
                    request.partnerId = data.partnerId;
                    request.prepayId = data.prepayId;
                    request.sign = data.sign;
                    request.timeStamp = data.timeStamp;
                    request.extData= mData.memberCode;
                    api.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String defeatMessage) {
                hideLoading();
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * Builds the same request body as requestWeChatPay, but the server answers with an orderStr
     * that the Alipay SDK consumes.
     */
    private void requestAliPay() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.receiveName = mData.receiveName;
        paramInfo.receivePhone = mData.receivePhone;
        paramInfo.provinceCode = mData.provinceCode;
        paramInfo.provinceName = mData.provinceName;
        paramInfo.cityCode = mData.cityCode;
        paramInfo.cityName = mData.cityName;
        paramInfo.areaCode = mData.areaCode;
        paramInfo.areaName = mData.areaName;
        paramInfo.location = mData.location;
        paramInfo.totalPrice = mData.totalPrice;
        paramInfo.totalNum = mData.totalNum;
        paramInfo.realPrice = mData.realPrice;
        paramInfo.id=mData.id;
        if (mExpressDeliveryChecked) {
            paramInfo.distribution = "0";
        }
        if (mSelfMentionChecked) {
            paramInfo.distribution = "2";
        }
        if (mDeliveryChecked) {
            paramInfo.distribution = "1";
        }
        LogUtil.d(this," paramInfo.ids --> " + JSON.toJSONString(paramInfo.ids));
        Call<ResponseBean<Data>> responseCall = NetWorkManager.getInstance().getRequest().requestAliPay(paramInfo);
        HttpRequestUtil.httpRequestForData(responseCall, new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> response) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "支付宝支付：" + JSON.toJSONString(response.data));
                // The install check comes after the server reply. Without the app, only a toast is
                // shown and no payment starts.
                if (IsInstallWeChatOrAliPay.checkAliPayInstalled(WaitPayOrderDetailActivity.this)) {
                    String orderInfo = response.data.orderStr;  //订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the payment ends, so it runs on this worker
                            // thread; passing true asks the SDK to show its loading indicator. The
                            // result map goes to mHandler as an SDK_PAY_FLAG message.
                            PayTask payTask = new PayTask(WaitPayOrderDetailActivity.this);
                            Map<String, String> result = payTask.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showShort("请先安装支付宝应用！");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String defeatMessage) {
                hideLoading();
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(WaitPayOrderDetailActivity.this, "请求失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored for both request codes.
        if (data != null) {
            if (requestCode == REQUEST_ORDER_PROTOCOL_CODE && resultCode == RESULT_ORDER_PROTOCOL_CODE) {
                mOrderProtocolCb.setChecked(true);
            }
            if(requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_ADDRESS_CODE){
                // The picked address arrives as a Serializable Data under the "address" key. It
                // updates the receiver labels, mAddressData and the loaded order that both pay
                // methods send.
                Data addressData = (Data)data.getSerializableExtra("address");
                // Without a loaded order, only the labels and mAddressData change, and a later
                // detail load refills the labels from the server.
                if (mData != null) {
                    mData.receiveName = addressData.receiveName;
                    mData.receivePhone = addressData.receivePhone;
                    mData.provinceCode = addressData.provinceCode;
                    mData.provinceName = addressData.provinceName;
                    mData.cityCode = addressData.cityCode;
                    mData.cityName = addressData.cityName;
                    mData.areaCode = addressData.areaCode;
                    mData.areaName = addressData.areaName;
                    mData.location = addressData.location;
                }
                mReceiverNameTv.setText(addressData.receiveName);
                mReceiverPhoneTv.setText(addressData.receivePhone);
                mAddressData= addressData.provinceName+addressData.cityName+addressData.areaName+addressData.location;
                mReceiverAddressTv.setText(mAddressData);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_wait_pay_order_detail;
    }
}
