/*
 * Receives WeChat SDK callbacks for the app and acts only on payment results. Both onCreate and
 * onNewIntent pass the incoming intent to the api handle, which calls back onResp. On a successful
 * payment it fetches agreement text over HTTP and toasts it, sends a new-order TCP message on a
 * background thread, opens the order list and posts a finish event. On a failed payment it shows a
 * toast. The activity finishes after every response.
 */
package com.norravio.guangyin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norravio.guangyin.activity.mine.MineOrderActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.tcp.client.YunLanTcpClient;

/**
 * 微信客户端回调activity示例
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Global.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest callback intent so later getIntent calls see it rather than the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 非支付回调（如分享、登录）不是PayResp
        String msg = resp instanceof PayResp ? ((PayResp) resp).extData : null;
        // The pay response's extData, used below as the member code for the TCP message; it is
        // null for non-pay responses.
        final String memberCode = msg;
        LogUtil.d(this,"memberCode --> "+ memberCode);
        LogUtil.d(this,"resp.errCode --> "+ resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 means success in the WeChat SDK, while error and cancel codes go to
            // the failure toast.
            if (resp.errCode == 0) {

                //请求协议获取约定信息
                requestAboutAndProtocol();

                //支付成功，向APP发送消息
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Sent on a separate thread so the network send does not run on the UI
                        // thread.
                        YunLanTcpClient.getInstance().sendMessage("您有新的订单，请及时处理", "text",memberCode);
                    }
                }).start();

                Intent intent = new Intent(WXPayEntryActivity.this, MineOrderActivity.class);
                startActivity(intent);
                // Screens subscribed to this tag can close themselves once payment succeeds.
                RxBus.get().post("FINISH_CONFIRM_DETAIL", "Finish_Confirm_Detail");

                finish();
            } else {
                ToastUtil.showShort("支付失败");
            }
        }
        // Runs for every response type, so this screen never stays open after a callback.
        finish();
    }

    /**
     * 请求约定信息
     */
    private void requestAboutAndProtocol() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "22";
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                LogUtil.d(WXPayEntryActivity.this,"请求成功");
                // The cast assumes the payload is a Data, and a null payload shows no toast.
                Data data = (Data) bean.data;
                if(data != null){
                    ToastUtil.showShort(data.propertyValue);

                }
            }

            @Override
            public void onFailure(String error) {
                LogUtil.d(WXPayEntryActivity.this,"请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                // Both failure paths only log, so the user sees nothing.
                LogUtil.d(WXPayEntryActivity.this,"请求失败");
            }
        });
    }
}
