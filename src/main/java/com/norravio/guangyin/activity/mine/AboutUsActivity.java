/*
 * Shows the about-us text. After the title bar is set up, initData sends one config request and
 * renders the HTML it returns into a single text view. The loading indicator is shown before the
 * call and hidden on every outcome: success, transport failure or server refusal. A 401 refusal
 * also brings up the base activity's tip.
 */
package com.norravio.guangyin.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.zzhoujay.richtext.RichText;

/**
 * 关于我们: the system config text with systemId "1", shown as HTML like the protocol screen.
 */
public class AboutUsActivity extends BaseActivity {

    private TextView mAboutTv;

    @Override
    public int setLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        // Kept as a field because the response callback fills it later, after initView has
        // returned.
        mAboutTv = findViewById(R.id.m_about_tv);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("关于我们");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        requestAboutUs();
    }

    private void requestAboutUs() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "1";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(AboutUsActivity.this, "关于我们：" + JSON.toJSONString(responseBean));
                // The cast expects the response body to be a Data object. An empty body or a
                // missing propertyValue leaves the text view as the layout set it.
                Data data = (Data) responseBean.data;
                if (data != null && data.propertyValue != null) {
                    RichText.fromHtml(data.propertyValue).into(mAboutTv);
                }
            }

            @Override
            public void onFailure(String error) {
                // The failure text is not shown to the user; only the log records it.
                hideLoading();
                LogUtil.d(AboutUsActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String error) {
                hideLoading();
                // Only a 401 code shows the tip; other codes are just logged. equals is called on
                // code, so it must be non-null.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(AboutUsActivity.this, "请求失败");
            }
        });
    }
}
