/*
 * Shows a detail screen whose body is HTML fetched from the server. initView sets up the header,
 * initData starts one request, and the success callback renders the returned HTML into the content
 * TextView. On failure the loading indicator is dismissed and the attempt is logged, so the body
 * stays empty. The back arrow closes the screen.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class WelcomeDetailActivity extends BaseActivity {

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
    @BindView(R.id.m_context_tv)
    TextView mContentTv;

    @Override
    protected void initView() {
        // The root layout gets status bar handling first, then a fixed pale background; both act
        // on the same mRootCl view.
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("详情");

    }

    @Override
    public int setLayout() {
        return R.layout.activity_welcome_detail;
    }

    @Override
    public void initData() {
        // This request is the screen's only data load, and nothing here retries it or caches its
        // result.
        requestAboutAndProtocol();
    }


    /**
     * 获取欢迎语详情
     */
    private void requestAboutAndProtocol() {
        // Every callback branch calls hideLoading, so the indicator is dismissed whether the
        // request succeeds, fails in transport or returns an error code.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "21";//欢迎语 ：21
        //请求服务器
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                hideLoading();
                LogUtil.d(WelcomeDetailActivity.this, "请求成功" + JSON.toJSONString(result));

                // Assumes result.data is a Data whose propertyValue holds HTML; RichText parses it
                // and writes the rendered text into mContentTv.
                RichText.fromHtml(((Data) result.data).propertyValue).into(mContentTv);
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(WelcomeDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                hideLoading();
                LogUtil.d(WelcomeDetailActivity.this, "请求失败");
            }
        });
    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this handler, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;

        }
    }
}
