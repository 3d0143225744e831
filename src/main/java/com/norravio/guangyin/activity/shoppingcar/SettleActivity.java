/*
 * Builds the order confirmation screen for items chosen from the cart, then hands payment to
 * Alipay or WeChat. initView reads the chosen goods from the launching Intent, places a merchant
 * title row before each merchant item, totals the count and price, and fills the list; initData
 * then loads the first saved receiving address. The address and order-agreement screens report
 * back through onActivityResult, which updates mAddressData, addressText and the agreement box.
 * The pay button checks address, agreement, payment method and member profile before it posts an
 * order request. The Alipay result arrives from a worker thread through mHandler, while WeChat
 * takes over in its own app.
 */
package com.norravio.guangyin.activity.shoppingcar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
import com.norravio.guangyin.adapter.OrderCommodityAdapter;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettleActivity extends BaseActivity {


    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    //手机支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.m_receiver_name_tv)
    TextView mReceiverNameTv;
    @BindView(R.id.m_receiver_phone_tv)
    TextView mReceiverPhoneTv;
    @BindView(R.id.m_receiver_address_tv)
    TextView mReceiverAddressTv;
    @BindView(R.id.m_wallet_deduction_tv)
    TextView mWalletDeductionTv;
    @BindView(R.id.m_store_rv)
    RecyclerView mStoreRv;
    @BindView(R.id.m_order_protocol_cb)
    CheckBox mOrderProtocolCb;
    @BindView(R.id.m_is_wechat_cb)
    CheckBox mIsWechatCb;
    @BindView(R.id.m_is_alipay_cb)
    CheckBox mIsAlipayCb;
    @BindView(R.id.m_total_cont_tv)
    TextView mTotalContTv;
    @BindView(R.id.m_total_price_tv)
    TextView mTotalPriceTv;
    //协议
    @BindView(R.id.m_order_protocol_tv)
    TextView tv_protocol;
    //购物车商品
    private List<Data> items = new ArrayList<>();
    /**
     * Replaced by the Intent extra in initView; its entries have their type set to "1" in place.
     */
    private List<Data> chooseCommodity = new ArrayList<>();
    private OrderCommodityAdapter mOrderCommodityAdapter;
    /**
     * Holds title rows (type "0") and item rows (type "1") in display order; only item rows count
     * toward the totals and ids.
     */
    private List<Data> list = new ArrayList<>();
    /**
     * The id of every item row, in list order, sent with both payment requests.
     */
    List<String> ids = new ArrayList<>();
    int totalNum = 0;
    /**
     * Summed through BigDecimal but stored as a double, so it is shown and sent in Double.toString
     * form, for example 12.5 rather than 12.50.
     */
    double totalPrice = 0;

    private static final int REQUEST_ORDER_PROTOCOL_CODE = 2000;//订单协议
    private static final int RESULT_ORDER_PROTOCOL_CODE = 1000;//订单协议
    //收货地址
    private static final int REQUEST_SELETE_ADDRESS_CODE = 200;

    /**
     * Both result codes equal 1000, so onActivityResult tells the two child screens apart by
     * request code alone.
     */
    private static final int RESULT_SELETE_ADDRESS_CODE = 1000;
    @BindView(R.id.m_address_info_rl)
    RelativeLayout rt_adress;
    /**
     * Null until an address is loaded or picked; both payment requests read its fields.
     */
    private Data mAddressData;
    private String name;
    private String logo;
    private int logoRequestCode = 101;
    /**
     * Created on the main thread with no explicit Looper, so a message sent from the Alipay worker
     * thread is handled on the main thread, where toasts, dialogs and finish can run.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.d(SettleActivity.this, "PayResult:" + JSON.toJSONString(payResult));
                    // 支付宝返回此次支付结果及加签，建议独对此进行验签，确定签名是否已由支付宝支付
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showShort("支付成功");
                        // Any other status leaves the screen open and shows the memo in a dialog,
                        // so the user can try paying again.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showAlert(SettleActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Overload for callers that need no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The positive button has no listener of its own, so tapping it only dismisses the dialog.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Empty until an address is shown. It is always set together with mAddressData, and the pay
     * click refuses while it is empty.
     */
    private String addressText = "";

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("确认订单");

        // chooseCommodity must be present, because the loop below calls size on it directly.
        items = (List<Data>) getIntent().getSerializableExtra("items");
        chooseCommodity = (List<Data>) getIntent().getSerializableExtra("chooseCommodity");
        //组装数据
        for (int i = 0; i < chooseCommodity.size(); i++) {
            // An item whose merchantCode is not empty (a null code counts as not empty here) gets
            // a title row with its merchant name placed before it. Items with an empty code go in
            // without a header. Two items from one merchant therefore give title, item, title,
            // item.
            if (!"".equals(chooseCommodity.get(i).merchantCode)) {
                Data data = new Data();
                data.type = "0";//0代表title，文本
                data.merchantName = chooseCommodity.get(i).merchantName;
                list.add(data);

                chooseCommodity.get(i).type = "1";//1代表普通商品
                list.add(chooseCommodity.get(i));
                String merchantCode = chooseCommodity.get(i).merchantCode;
            } else {
                chooseCommodity.get(i).type = "1";//1代表普通商品
                list.add(chooseCommodity.get(i));
            }
        }

        // For example, an item with salePrice "9.9" and num "2" adds 2 to totalNum and 19.8 to
        // totalPrice. A non-numeric string in either field throws here.
        for (Data data1 : list) {
            if (data1.type.equals("1")) {
                ids.add(data1.id);
                totalNum = totalNum + Integer.parseInt(data1.num);
                // Each step rebuilds the running total through BigDecimal.valueOf, so 9.9×2 plus
                // 0.1×3 comes out as exactly 20.1 before doubleValue.
                totalPrice = BigDecimal.valueOf(totalPrice).add(new BigDecimal(data1.salePrice).multiply(new BigDecimal(data1.num))).doubleValue();
            }
        }
        mTotalContTv.setText("共" + totalNum + "件");
        mTotalPriceTv.setText("￥" + totalPrice);
        mOrderCommodityAdapter = new OrderCommodityAdapter(this);
        mOrderCommodityAdapter.setItems(list);
        mStoreRv.setLayoutManager(new LinearLayoutManager(this));
        mStoreRv.setAdapter(mOrderCommodityAdapter);
        // Checking one payment box clears the other, but unchecking leaves both off, which the pay
        // click rejects.
        mIsAlipayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsWechatCb.setChecked(false);
            }
        });
        mIsWechatCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsAlipayCb.setChecked(false);
            }
        });
        //选择地址
        rt_adress.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, ReceiveAddressActivity.class);
            intent.putExtra("from", "0");
            // The picked address comes back in onActivityResult under REQUEST_SELETE_ADDRESS_CODE.
            startActivityForResult(intent, REQUEST_SELETE_ADDRESS_CODE);
        });
        //查看购物协议
        tv_protocol.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, PartnerAgreementActivity.class);
            intent.putExtra("title","订单协议");
            // If the agreement screen returns RESULT_ORDER_PROTOCOL_CODE with an Intent, the
            // agreement box is ticked.
            startActivityForResult(intent, REQUEST_ORDER_PROTOCOL_CODE);
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_settle;
    }

    @Override
    public void initData() {
        // Preloads the first saved address so the user does not have to pick one; a later pick
        // replaces it.
        requestReceiverAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == logoRequestCode && resultCode == Activity.RESULT_OK) {
             logo = data.getStringExtra("logo");
             name = data.getStringExtra("name");
        }
        // Both branches below need a returned Intent; without one the screen state stays
        // unchanged.
        if (data != null) {
            //订单协议
            if (requestCode == REQUEST_ORDER_PROTOCOL_CODE && resultCode == RESULT_ORDER_PROTOCOL_CODE) {
                mOrderProtocolCb.setChecked(true);
            }
            //选择地址
            if (requestCode == REQUEST_SELETE_ADDRESS_CODE && resultCode == RESULT_SELETE_ADDRESS_CODE) {
                mAddressData = (Data) data.getSerializableExtra("address");
                mReceiverNameTv.setText(mAddressData.receiveName);
                mReceiverPhoneTv.setText(mAddressData.receivePhone);
                // The parts are joined with no separator, so the province, city, area and location
                // values run together in one string.
                addressText = mAddressData.provinceName + mAddressData.cityName + mAddressData.areaName + mAddressData.location;
                mReceiverAddressTv.setText(addressText);
            }

        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_pay_tv:
                // The checks run in order: address, agreement, payment method, then member
                // profile. Only the first failing check shows its toast.
                boolean isAlipay = mIsAlipayCb.isChecked();
                boolean isWechat = mIsWechatCb.isChecked();
                boolean isProtocol = mOrderProtocolCb.isChecked();
                String name = mReceiverNameTv.getText().toString();
                String phone = mReceiverPhoneTv.getText().toString();
                // Only addressText is tested, and because mAddressData is set alongside it, the
                // request builders can read its fields.
                if (addressText.equals("")) {
                    ToastUtil.showShort("请添加收货地址");
                    return;
                }
                if (!isProtocol) {
                    ToastUtil.showShort("请阅读并勾选订单协议");
                } else {
                    if (!isAlipay && !isWechat) {
                        ToastUtil.showShort("请选择支付方式");
                    } else if (isAlipay && !isWechat) {
                        // The member name must not contain the anonymous marker and the logo must
                        // be set. Otherwise the profile screen opens and this screen finishes,
                        // dropping the order.
                        if (!Global.memberName.contains("匿名用户") && !TextUtils.isEmpty(Global.memberLogo)) {
                            // The totals go as strings: 3 items at 20.1 become "3" and "20.1".
                            requestAliPay(name, phone, totalNum + "", totalPrice + "");
                        } else {
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            Intent intent = new Intent();
                            intent.setClass(this, MyInformationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    if (!isAlipay && isWechat) {
                        if (!Global.memberName.contains("匿名用户") && !TextUtils.isEmpty(Global.memberLogo)) {
                            requestWeChatPay(name, phone, totalNum + "", totalPrice + "");
                        } else {
                            ToastUtil.show("匿名用户和默认头像不能购买商品");
                            Intent intent = new Intent();
                            intent.setClass(this, MyInformationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
        }
    }

    /**
     * Sends the address, item ids and totals, with realPrice carrying the computed total and
     * totalPrice fixed at "0". The server's signing fields are copied one to one into a PayReq,
     * and sendReq hands control to WeChat; the payment outcome is not handled here.
     */
    private void requestWeChatPay(String name, String phone, String totalNum, String totalPrice) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();

        paramInfo.receiveName = name;//收件人姓名
        paramInfo.receivePhone = phone;//收件人手机号
        paramInfo.provinceCode = mAddressData.provinceCode;//省份编码
        paramInfo.provinceName = mAddressData.provinceName;//省份名称
        paramInfo.cityCode = mAddressData.cityCode;//城市编码
        paramInfo.cityName = mAddressData.cityName;//城市名称
        paramInfo.areaCode = mAddressData.areaCode;//区域编码
        paramInfo.areaName = mAddressData.areaName;//区域名称
        paramInfo.location = mAddressData.location;//具体位置
        paramInfo.totalPrice = "0";//合计价格
        paramInfo.totalNum = totalNum;//合计数量
        paramInfo.realPrice = totalPrice;
        paramInfo.ids = ids;
        //请求服务器
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestWeChatPay(NetWorkManager.getRequest().requestWeChatPayForCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                hideLoading();
                LogUtil.d(SettleActivity.this, "微信支付：" + JSON.toJSONString(result.data));

                // The cast runs before the try, so the catch covers only the SDK calls below it.
                WeChatPayBean.WeChatPayData data = ((WeChatPayBean) result.data).data;
                try {
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), Global.APP_ID);

                    // 将该app注册到微信
                    msgApi.registerApp(Global.APP_ID);
                    PayReq request = new PayReq();//微信支付请求对象
                    request.appId = data.appId;
                    request.nonceStr = data.nonceStr;
                    // The server names this field packageMsg, while the request object names it
                    // packageValue.
                    request.packageValue = data.packageMsg;
                    request.partnerId = data.partnerId;
                    request.prepayId = data.prepayId;
                    request.sign = data.sign;
                    request.timeStamp = data.timeStamp;

                    // Registration with APP_ID comes before sendReq on the same API object.
                    msgApi.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(SettleActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                hideLoading();
                // A "401" error code also calls showTip, while other codes are only logged.
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(SettleActivity.this, "请求失败");
            }
        });
    }

    /**
     * 收获地址
     */
    private void requestReceiverAddress() {
        // Loads the saved addresses for Global.memberCode and uses only the first. An empty list
        // leaves addressText empty, so payment stays blocked until the user picks an address.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        //请求服务器
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestReceiverAddress(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                hideLoading();
                List<Data> list = (List<Data>) result.data;
                if (list != null && list.size() > 0) {
                    mAddressData = list.get(0);
                    mReceiverNameTv.setText(mAddressData.receiveName);
                    mReceiverPhoneTv.setText(mAddressData.receivePhone);
                    addressText = mAddressData.provinceName + mAddressData.cityName + mAddressData.areaName + mAddressData.location;
                    mReceiverAddressTv.setText(addressText);
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(SettleActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                hideLoading();
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(SettleActivity.this, "请求失败");
            }
        });
    }

    /**
     * Builds the same parameters as the WeChat request and expects the server to return the order
     * string for the Alipay SDK.
     */
    private void requestAliPay(String name, String phone, String totalNum, String totalPrice) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();

        paramInfo.receiveName = name;//收件人姓名
        paramInfo.receivePhone = phone;//收件人手机号
        paramInfo.provinceCode = mAddressData.provinceCode;//省份编码
        paramInfo.provinceName = mAddressData.provinceName;//省份名称
        paramInfo.cityCode = mAddressData.cityCode;//城市编码
        paramInfo.cityName = mAddressData.cityName;//城市名称
        paramInfo.areaCode = mAddressData.areaCode;//区域编码
        paramInfo.areaName = mAddressData.areaName;//区域名称
        paramInfo.location = mAddressData.location;//具体位置
        paramInfo.totalPrice = "0";//合计价格
        paramInfo.totalNum = totalNum;//合计数量
        paramInfo.realPrice = totalPrice;
        paramInfo.ids = ids;

        LogUtil.d(this, " paramInfo.id --> " + JSON.toJSONString(paramInfo.id));

        //请求服务器
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAliPayForCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                hideLoading();
                LogUtil.d(SettleActivity.this, "支付宝支付：" + JSON.toJSONString(result.data));
                //检查是否安装支付宝
                boolean isAliPayInstall = IsInstallWeChatOrAliPay.checkAliPayInstalled(SettleActivity.this);
                // If Alipay is not installed, only a toast is shown and no payment starts.
                if (isAliPayInstall) {
                    final String orderInfo = ((Data) result.data).orderStr;   // 订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why this runs on a
                            // new thread instead of the main thread.
                            PayTask alipay = new PayTask(SettleActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            // The result map is tagged SDK_PAY_FLAG and sent to mHandler, which
                            // reads it on the main thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showShort("请先安装支付宝应用！");
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(SettleActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                hideLoading();
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(SettleActivity.this, "请求失败");
            }
        });
    }

}
