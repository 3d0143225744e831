/*
 * Runs a single-product checkout. The launching intent supplies the product id, spec code, count
 * and spec text, and the screen then loads the first receiving address and the product detail; the
 * product detail triggers the wallet-deduction request that fixes the shown total. Quantity
 * controls recompute the total as unit price times count minus the deduction, and paired check
 * boxes keep the payment and delivery choices exclusive. Pay validates the form and posts the
 * order for an Alipay order string or WeChat prepay data; a successful Alipay result is handed
 * back to the main thread, notifies the merchant over TCP and opens the order list.
 */
package com.norravio.guangyin.activity.commodity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.activity.mine.MineOrderActivity;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_address_info_rl)
    RelativeLayout mAddressInfoRl;
    @BindView(R.id.m_receiver_name_tv)
    TextView mReceiverNameTv;
    @BindView(R.id.m_receiver_phone_tv)
    TextView mReceiverPhoneTv;
    @BindView(R.id.m_receiver_address_tv)
    TextView mReceiverAddressTv;
    @BindView(R.id.m_store_name_tv)
    TextView mStoreNameTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_goods_pic_iv)
    ImageView mGoodsPicIv;
    @BindView(R.id.m_goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_add_goods_iv)
    ImageView mAddGoodsIv;
    @BindView(R.id.m_less_goods_iv)
    ImageView mLessGoodsIv;
    @BindView(R.id.m_purchase_count_et)
    EditText mPurchaseCountEt;
    @BindView(R.id.m_goods_count_tv)
    TextView mGoodsCountTv;
    @BindView(R.id.m_specification_tv)
    TextView mSpecificationTv;
    @BindView(R.id.goods_info_rl)
    RelativeLayout goodsInfoRl;
    @BindView(R.id.m_remark_et)
    EditText mRemarkEt;
    @BindView(R.id.m_is_alipay_cb)
    CheckBox mIsAlipayCb;
    @BindView(R.id.m_is_wechat_cb)
    CheckBox mIsWechatCb;
    @BindView(R.id.m_pay_tv)
    TextView mPayTv;

    @BindView(R.id.m_express_delivery_cb)
    CheckBox mExpressDeliveryCb;
    @BindView(R.id.m_self_mention_cb)
    CheckBox mSelfMentionCb;
    @BindView(R.id.m_delivery_cb)
    CheckBox mDeliveryCb;
    @BindView(R.id.m_total_cont_tv)
    TextView mTotalContTv;
    @BindView(R.id.m_total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.m_order_protocol_cb)
    CheckBox mOrderProtocolCb;
    @BindView(R.id.m_wallet_deduction_tv)
    TextView mWalletDeductionTv;
    /**
     * Count last parsed from the count field or set by the plus and minus buttons; it is 0 only
     * when the field is empty after an edit, and is otherwise clamped to at least 1.
     */
    private int mPurchaseCount;

    /**
     * Address the order is built from: the first entry of the address list until the address
     * picker returns another one; pay refuses to continue while it is null.
     */
    private Data mAddressData;
    /**
     * These three flags are copied from the delivery check boxes only when pay is tapped, and both
     * request builders read them to choose the distribution code.
     */
    private boolean mExpressDeliveryChecked;
    private boolean mSelfMentionChecked;
    private boolean mDeliveryChecked;
    /**
     * Collects the product id of each successful product-detail load.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Name and avatar returned by the profile screen; when non-empty they take precedence over the
     * global member values in the anonymous-user check on pay.
     */
    private  String logo,name;
    /**
     * Product spec code, product id, initial count and spec label, all read from intent extras in
     * initView; id and spec code key the product-detail request and are sent again with the order.
     */
    private String mProductSpecCode;
    private String id;
    private String count;
    private String specification;

    /**
     * Request and result codes for the order-protocol and address screens; both result codes are
     * 1000, so only the request code tells the two results apart in onActivityResult.
     */
    private static final int RESULT_ORDER_PROTOCOL_CODE = 1000;
    private static final int REQUEST_ORDER_PROTOCOL_CODE = 2000;
    private static final int RESULT_SELETE_ADDRESS_CODE = 1000;
    private static final int REQUEST_SELETE_ADDRESS_CODE = 200;
    /**
     * Message code used to carry the Alipay result map from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Product detail from the server; null until it arrives, so every total recomputation checks
     * it first.
     */
    private Data mData;
    /**
     * Merchant member code taken from the product detail, used as the TCP recipient after an
     * Alipay success and as the WeChat extData.
     */
    private String mMemberCode;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread, so handleMessage may update views even though the message is sent from the
     * Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, wrapped so its status and memo can be
                    // read.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.d(ConfirmOrderActivity.this, "PayResult:" + JSON.toJSONString(payResult));

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than 9000 shows the memo from the SDK in a dialog and
                    // leaves this screen open for another attempt.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功之后先查看是否有协议，然后发送tcp，之后跳转到订单页面
                        requestAboutAndProtocol();
                        // The protocol lookup above runs asynchronously, so the steps below do not
                        // wait for it.
                        LogUtil.d(ConfirmOrderActivity.this, "memberCode --> " + mMemberCode);
                        // The TCP send runs on a fresh thread because it does network I/O, which
                        // Android does not allow on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                YunLanTcpClient.getInstance().sendMessage("您有新的订单，请及时处理", "text" , mMemberCode);
                            }
                        }).start();
                        Intent intent1 = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                        startActivity(intent1);
                        // Posts on the RxBus with the tag "FINISH_CONFIRM_DETAIL" before
                        // finishing, so any subscriber registered for that tag is notified.
                        RxBus.get().post("FINISH_CONFIRM_DETAIL", "Finish_Confirm_Detail");
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表支付未成功
                        showAlert(ConfirmOrderActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 弹出alert消息框
     */
    private static void showAlert(Context ctx, String info) {
        // Delegates with no dismiss listener, so nothing runs when the dialog closes.
        showAlert(ctx, info, null);
    }

    /**
     * 弹出alert消息框并设置回调
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        // A single confirm button that only dismisses the dialog; onDismiss may be null.
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * 查看是否有协议
     */
    private void requestAboutAndProtocol() {
        // Asks the server, with system id "22", for an agreement text; non-null data shows its
        // propertyValue as a toast, and failures are only logged.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "22";

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求成功");
                Data data = (Data) responseBean.data;
                if (data != null){
                    //有协议
                    ToastUtil.showShort(data.propertyValue);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }
        });
    }
    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("确认订单");

        // All four values are read as strings; count is shown verbatim in the labels and the count
        // field until it is edited.
        id = getIntent().getStringExtra("id");
        count = getIntent().getStringExtra("count");
        mProductSpecCode = getIntent().getStringExtra("productSpecCode");
        specification = getIntent().getStringExtra("specification");
        mGoodsCountTv.setText("x" + count);
        // The field is filled here before its TextWatcher is attached below, so this initial value
        // does not run the watcher and mPurchaseCount stays 0 until the field is edited or a
        // button is pressed.
        mPurchaseCountEt.setText(count);
        mTotalContTv.setText("共" + count + "件");
        mSpecificationTv.setText(specification);

        // Checking one payment box unchecks the other, giving radio-button behaviour; unchecking
        // the checked box leaves neither selected, which pay catches with a toast.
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
        // Same exclusivity for the three delivery boxes; the setChecked(false) calls fire the
        // other listeners with isChecked false, which do nothing, so the listeners do not loop.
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

        // Runs on every change of the count field, including the setText calls made by the plus
        // and minus buttons.
        mPurchaseCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text sets the count to 0 but leaves the labels and total as they were.
                if (TextUtils.isEmpty(s)) {
                    mPurchaseCount = 0;
                } else {
                    // Values of 1 or less, such as "0", become 1 for the labels and total, while
                    // the field text itself is not rewritten.
                    mPurchaseCount = Integer.parseInt(s.toString());
                    if (mPurchaseCount <= 1) {
                        mPurchaseCount = 1;
                    }
                    mGoodsCountTv.setText("x" + mPurchaseCount);
                    mTotalContTv.setText("共" + mPurchaseCount + "件");
                    // The price is known only once the product detail has arrived.
                    if (mData != null) {
                        // BigDecimal keeps the multiplication exact before doubleValue formats it;
                        // example: price "12.50", count 3, deduction 5.0 gives 37.50 - 5.0 = 32.5,
                        // shown as "￥32.5".
                        mTotalPriceTv.setText("￥" + new BigDecimal(mData.salePriceSpec).multiply(BigDecimal.valueOf(mPurchaseCount)).subtract(BigDecimal.valueOf(mDeduction)).doubleValue());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Plays the given sound resource once at half volume on both channels, created with the
     * application context.
     */
    protected void showSound(int soundID) {
        MediaPlayer mMediaPlayer = MediaPlayer.create(BaseApplication.getAppContext(), soundID);
        mMediaPlayer.setVolume(0.5f, 0.5f);
        mMediaPlayer.start();
    }

    /**
     * Both requests start at once; only the product-detail response goes on to request the wallet
     * deduction.
     */
    @Override
    public void initData() {
        requestReceiverAddress();
        requestProductDetail();
    }

    /**
     * Wallet deduction amount; it stays 0.0 until the deduction response arrives, so earlier
     * totals subtract nothing, and it is sent as packetPrice with the order.
     */
    private Double mDeduction = 0.0;

    /**
     * totalPrice is the single-unit price from the product detail; the deduction is capped at half
     * of it, and the total uses the count string from the intent. Example: unit 20.0 and a server
     * amount of 15.0 give a deduction of 10.0, and count "2" gives 40 - 10 = 30.0, shown as
     * "￥30.0" with "-￥10.0".
     */
    private void requestWalletDeduction(double totalPrice) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;

        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestWalletDeduction(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ConfirmOrderActivity.this, "钱包抵扣金额" + JSON.toJSONString(responseBean.data));
                // The response data is cast straight to Double before the cap is applied.
                mDeduction = (Double) responseBean.data;
                if (mDeduction > 0.5*totalPrice){
                    mDeduction = 0.5*totalPrice;
                }
                mWalletDeductionTv.setText("-￥" + String.valueOf(mDeduction));
                mTotalPriceTv.setText("￥" + BigDecimal.valueOf(totalPrice).multiply(new BigDecimal(count)).subtract(BigDecimal.valueOf(mDeduction)).doubleValue());
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                // A 401 code calls showTip; every other failure is only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }
        });
    }

    /**
     * 地址列表
     */
    private void requestReceiverAddress() {
        // showLoading here is paired with hideLoading in each of the three callbacks.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;

        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestReceiverAddress(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                List<Data> data = (List<Data>) responseBean.data;
                // Only the first address is used; a null or empty list leaves mAddressData and the
                // address views untouched, so pay will ask the user to choose one.
                if (data != null && data.size() > 0) {
                    mAddressData = data.get(0);
                    mReceiverNameTv.setText(mAddressData.receiveName);
                    mReceiverPhoneTv.setText(mAddressData.receivePhone);
                    // Province, city, area and location are joined with no separator.
                    mReceiverAddressTv.setText(mAddressData.provinceName + mAddressData.cityName + mAddressData.areaName +
                            mAddressData.location);

                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }
        });
    }

    /**
     * 商品详情
     */
    private void requestProductDetail() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;
        paramInfo.productSpecCode = mProductSpecCode;

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestProductDetail(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "商品详情" + JSON.toJSONString(responseBean));
                // Stores the detail before anything else so total recomputations can run, and
                // keeps the merchant's member code for the post-payment steps.
                mData = (Data) responseBean.data;
                mMemberCode = mData.merchant.memberCode;
                ids.add(mData.id);
                mStoreNameTv.setText(mData.merchantName);
                // Glide loads the product logo with 10-pixel rounded corners, tied to this
                // activity's lifecycle.
                Glide.with(ConfirmOrderActivity.this)
                        .load(mData.productLogo)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(mGoodsPicIv);
                mGoodsNameTv.setText(mData.productName);
                mPriceTv.setText(mData.salePriceSpec);
                // salePriceSpec is a decimal string; parsing it gives the unit price on which the
                // deduction cap is based.
                requestWalletDeduction((Double.parseDouble(mData.salePriceSpec)));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_confirm_order;
    }

    @OnClick({R.id.m_back_iv, R.id.m_address_info_rl, R.id.m_add_goods_iv, R.id.m_less_goods_iv, R.id.m_pay_tv, R.id.m_order_protocol_tv})
    public void onViewClicked(View view) {
        // One Intent is shared by the branches that open another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_address_info_rl:
                intent.setClass(ConfirmOrderActivity.this, ReceiveAddressActivity.class);
                intent.putExtra("from", "0");
                // The address picker is opened with "from" set to "0"; its result returns through
                // onActivityResult with request code 200.
                startActivityForResult(intent, REQUEST_SELETE_ADDRESS_CODE);
                break;
            case R.id.m_add_goods_iv:
                // Reads the field rather than mPurchaseCount so typed values count; an empty field
                // counts as 0, so plus gives 1. The setText below also fires the watcher, which
                // sets the same labels again.
                mPurchaseCount = TextUtils.isEmpty(mPurchaseCountEt.getText()) ? 0 : Integer.parseInt(mPurchaseCountEt.getText().toString());
                mPurchaseCount = mPurchaseCount + 1;
                mPurchaseCountEt.setText(mPurchaseCount + "");
                mGoodsCountTv.setText("x" + mPurchaseCount);
                mTotalContTv.setText("共" + mPurchaseCount + "件");
                if (mData != null) {
                    mTotalPriceTv.setText("￥" + new BigDecimal(mData.salePriceSpec).multiply(BigDecimal.valueOf(mPurchaseCount)).subtract(BigDecimal.valueOf(mDeduction)).doubleValue());
                }
                break;
            case R.id.m_less_goods_iv:
                mPurchaseCount = TextUtils.isEmpty(mPurchaseCountEt.getText()) ? 0 : Integer.parseInt(mPurchaseCountEt.getText().toString());
                // Example: "3" becomes 2, "2" becomes 1, and "1" or an empty field stay at 1, so
                // minus never goes below 1.
                if ((mPurchaseCount - 1) <= 1) {
                    mPurchaseCount = 1;
                } else {
                    mPurchaseCount = mPurchaseCount - 1;
                }
                mPurchaseCountEt.setText("" + mPurchaseCount);
                mGoodsCountTv.setText("x" + mPurchaseCount);
                mTotalContTv.setText("共" + mPurchaseCount + "件");
                if (mData != null) {
                    mTotalPriceTv.setText("￥" + new BigDecimal(mData.salePriceSpec).multiply(BigDecimal.valueOf(mPurchaseCount)).subtract(BigDecimal.valueOf(mDeduction)).doubleValue());
                }
                break;
            case R.id.m_order_protocol_tv:
                intent.setClass(ConfirmOrderActivity.this, PartnerAgreementActivity.class);
                intent.putExtra("title", "订单协议");
                // Returning result 1000 with non-null data from the protocol screen ticks the
                // protocol box in onActivityResult.
                startActivityForResult(intent, REQUEST_ORDER_PROTOCOL_CODE);
                break;
            case R.id.m_pay_tv:
                Boolean isAliPayChecked = mIsAlipayCb.isChecked();
                Boolean isWeChatChecked = mIsWechatCb.isChecked();
                Boolean isOrderProtocolChecked = mOrderProtocolCb.isChecked();
                // Receiver name and phone are read back from the labels, which hold the values of
                // the current address.
                String realName = mReceiverNameTv.getText().toString();
                String realPhone = mReceiverPhoneTv.getText().toString();
                String totalNum = mPurchaseCountEt.getText().toString();
                // substring(1) drops the leading "￥", so realPrice is the shown total with the
                // deduction already subtracted; example: "￥30.0" becomes "30.0".
                String realPrice = mTotalPriceTv.getText().toString().substring(1);
                // Checks run in order: address, order protocol, payment method, delivery method,
                // then name and avatar; each failure shows a toast and stops.
                if (mAddressData == null) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                //阅读并勾选了订单协议才可以付款
                if (isOrderProtocolChecked){
                    if (!isAliPayChecked && !isWeChatChecked) {
                        ToastUtil.showShort("请选择支付方式");
                        return;
                    }
                    mExpressDeliveryChecked = mExpressDeliveryCb.isChecked();
                    mSelfMentionChecked = mSelfMentionCb.isChecked();
                    mDeliveryChecked = mDeliveryCb.isChecked();
                    if (!mExpressDeliveryChecked&&!mSelfMentionChecked&&!mDeliveryChecked ){
                        ToastUtil.showShort("请选择配送方式");
                        return;
                    }
                    boolean isNoName ;
                    // A non-empty name from the profile screen is trimmed and compared exactly;
                    // otherwise the global member name is checked with contains.
                    if (name!=null&&!name.equals("")){
                        isNoName = name.trim().equals("匿名用户");
                    }else {
                        isNoName = Global.memberName.contains("匿名用户");
                    }


                    boolean isEmpty;
                    // A non-empty logo returned from the profile screen counts as set; when none
                    // came back, the global member logo decides.
                    if (logo!=null&&!logo.equals("")){
                        isEmpty =  TextUtils.isEmpty(logo);
                    }else {
                        isEmpty =  TextUtils.isEmpty(Global.memberLogo);
                    }

                    // Because the payment boxes are exclusive, at most one of the two branches
                    // below runs. An anonymous name or empty avatar opens the profile screen with
                    // code 101, and the name and logo it returns are used on the next pay tap.
                    if (isAliPayChecked && !isWeChatChecked) {
                        if (!isNoName&&!isEmpty){
                            requestAliPay(realName, realPhone, totalNum, realPrice);
                        }else{
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            Intent intent1 = new Intent(ConfirmOrderActivity.this, MyInformationActivity.class);
                            startActivityForResult(intent1, requestMyInformationCode);
                            return;
                        }
                    }
                    if (!isAliPayChecked && isWeChatChecked) {
                        if (!isNoName&&!isEmpty){
                            requestWeChatPay(realName, realPhone, totalNum, realPrice);
                        }else{
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            Intent intent1 = new Intent(ConfirmOrderActivity.this, MyInformationActivity.class);
                            startActivityForResult(intent1, requestMyInformationCode);
                            return;
                        }
                    }
                }else{
                    ToastUtil.showShort("请阅读并勾选订单协议");
                }
                break;
        }
    }

    /**
     * totalPrice is always "0" while realPrice carries the shown total and packetPrice the
     * deduction; express maps distribution to "0", self-mention to "2" and delivery to "1", and if
     * several flags were set the last assignment would win.
     */
    private void requestWeChatPay(String realName, String realPhone, String totalNum, String realPrice) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.receiveName = realName;
        paramInfo.receivePhone = realPhone;
        paramInfo.provinceCode = mAddressData.provinceCode;
        paramInfo.provinceName = mAddressData.provinceName;
        paramInfo.cityCode = mAddressData.cityCode;
        paramInfo.cityName = mAddressData.cityName;
        paramInfo.areaCode = mAddressData.areaCode;
        paramInfo.areaName = mAddressData.areaName;
        paramInfo.location = mAddressData.location;
        paramInfo.totalPrice = "0";
        paramInfo.totalNum = totalNum;
        paramInfo.realPrice = realPrice;
        paramInfo.packetPrice = mDeduction + "";
        paramInfo.memberCode = Global.memberCode;
        paramInfo.productSpecCode = mProductSpecCode;
        paramInfo.productId = id;
        LogUtil.d(this, "paramInfo.productId --> " + paramInfo.productId);
        if (mExpressDeliveryChecked) {
            paramInfo.distribution = "0";
        }
        if (mSelfMentionChecked) {
            paramInfo.distribution = "2";
        }
        if (mDeliveryChecked) {
            paramInfo.distribution = "1";
        }

        // The response data is a WeChatPayBean whose nested data holds the prepay fields copied
        // into the PayReq.
        HttpRequestUtil.httpRequestWeChatPay(NetWorkManager.getInstance().getRequest().requestWeChatPayForCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "微信支付：" + JSON.toJSONString(responseBean.data));
                WeChatPayBean.WeChatPayData data = ((WeChatPayBean) responseBean.data).data;
                try {
                    // Registers the app id and then sends the request; any exception while
                    // building or sending is only printed, and the loading indicator is already
                    // hidden.
                    IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), Global.APP_ID);
                    api.registerApp(Global.APP_ID);
                    // Besides the prepay fields, extData carries the merchant's member code
                    // through the WeChat round trip.
                    PayReq request = new PayReq();
                    request.appId = data.appId;
                    request.nonceStr = data.nonceStr;
                    request.packageValue = data.packageMsg;
                    request.partnerId = data.partnerId;
                    request.prepayId = data.prepayId;
                    request.sign = data.sign;
                    request.timeStamp = data.timeStamp;
                    //wechat穿透传值
                    request.extData = mMemberCode;
                    api.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }
        });
    }

    /**
     * Request code for the profile screen opened when the name or avatar check fails on pay.
     */
    private int requestMyInformationCode = 101;

    /**
     * Builds the same order fields as the WeChat path; the server answers with an orderStr for the
     * Alipay SDK.
     */
    private void requestAliPay(String realName, String realPhone, String totalNum, String realPrice) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        //直接购买的商品的paramInfo
        paramInfo.receiveName = realName;
        paramInfo.receivePhone = realPhone;
        paramInfo.provinceCode = mAddressData.provinceCode;
        paramInfo.provinceName = mAddressData.provinceName;
        paramInfo.cityCode = mAddressData.cityCode;
        paramInfo.cityName = mAddressData.cityName;
        paramInfo.areaCode = mAddressData.areaCode;
        paramInfo.areaName = mAddressData.areaName;
        paramInfo.location = mAddressData.location;
        paramInfo.totalPrice = "0";
        paramInfo.totalNum = totalNum;
        paramInfo.realPrice = realPrice;
        paramInfo.packetPrice = mDeduction + "";
        paramInfo.memberCode = Global.memberCode;
        paramInfo.productSpecCode = mProductSpecCode;
        paramInfo.productId = id;
        LogUtil.d(this, "paramInfo.realPrice --> " + paramInfo.productSpecCode);
        if (mExpressDeliveryChecked) {
            paramInfo.distribution = "0";
        }
        if (mSelfMentionChecked) {
            paramInfo.distribution = "2";
        }
        if (mDeliveryChecked) {
            paramInfo.distribution = "1";
        }
        LogUtil.d(this, " paramInfo.id --> " + JSON.toJSONString(paramInfo.id));
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestAliPayForCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "支付宝支付：" + JSON.toJSONString(responseBean.data));
                // The installation check runs only after the order request has succeeded; without
                // Alipay only a toast is shown.
                if (IsInstallWeChatOrAliPay.checkAliPayInstalled(ConfirmOrderActivity.this)) {
                    final String orderInfo = ((Data) responseBean.data).orderStr;// 订单信息
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map is sent to mHandler as an SDK_PAY_FLAG message.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //构造PayTask 对象
                            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                            //调用支付接口,获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    new Thread(payRunnable).start();
                }else {
                    ToastUtil.showShort("请先安装支付宝应用！");
                }

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ConfirmOrderActivity.this, "请求失败");

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile screen's result is matched on request code 101 together with RESULT_OK.
        if (requestCode == requestMyInformationCode&& resultCode == RESULT_OK) {
            logo = data.getStringExtra("logo");
            name = data.getStringExtra("name");
        }
        // Protocol and address results are read only when data is non-null, and the shared result
        // code 1000 is told apart by the request code.
        if (data != null) {
            if (requestCode == REQUEST_ORDER_PROTOCOL_CODE && resultCode == RESULT_ORDER_PROTOCOL_CODE) {
                mOrderProtocolCb.setChecked(true);
            }
            if (requestCode == REQUEST_SELETE_ADDRESS_CODE && resultCode == RESULT_SELETE_ADDRESS_CODE) {
                // The returned address replaces the current one and is shown the same way as the
                // first loaded address.
                mAddressData = (Data) data.getSerializableExtra("address");
                mReceiverNameTv.setText(mAddressData.receiveName);
                mReceiverPhoneTv.setText(mAddressData.receivePhone);
                mReceiverAddressTv.setText(mAddressData.provinceName + mAddressData.cityName + mAddressData.areaName +
                        mAddressData.location);
            }
        }
    }
}
