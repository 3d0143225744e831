/*
 * Displays an agreement page whose title comes from the launching Intent. `initView` stores and
 * shows that title. `initData` compares it to two literal titles and sends a protocol request with
 * a different `systemId` for each. The response's `propertyValue` is rendered as rich text into
 * `mPartnerAgreementTv`. The agreement button uses the same title to choose its action. For the
 * partner agreement it opens `BecomePartnerActivity`. For the order agreement it returns result
 * code 1000 to the caller. `initData` relies on `mTitle` having been set by `initView`; if it runs
 * earlier, no request is made.
 */
package com.norravio.guangyin.activity.home;

import android.content.Intent;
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

/**
 * 合伙人协议
 */
public class PartnerAgreementActivity extends BaseActivity {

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
    @BindView(R.id.m_partnerAgreement_tv)
    TextView mPartnerAgreementTv;

    /**
     * Stays null when the "title" extra is absent; then no request is sent and the agreement
     * button does nothing.
     */
    private String mTitle;
    /**
     * Passed to `setResult` for the order-protocol title, so the launching activity receives 1000
     * as its result code.
     */
    private static final int RESULT_ORDER_PROTOCOL_CODE = 1000;

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        // This one extra is displayed, and it also decides which request `initData` sends and what
        // the agreement button does.
        mTitle = getIntent().getStringExtra("title");
        if (mTitle != null) {
            mTitleTv.setText(mTitle);
        }
    }

    @Override
    public void initData() {
        // The comparison is exact, so any other title leaves the text view without content and
        // sends no request.
        if (mTitle != null) {
            if (mTitle.equals("合伙人协议")) {
                    requestPartnerAgreeement();

            } else if (mTitle.equals("订单协议")) {
                    requestOrderProtocol();
            }
        }
    }

    private void requestPartnerAgreeement(){
        // The loader shown here is hidden in each of the three callbacks, so every outcome removes
        // it.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // This value is the only parameter set; the two request methods differ only in the
        // `systemId` they send.
        paramInfo.systemId = "12";
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(PartnerAgreementActivity.this, "请求成功" + JSON.toJSONString(responseBean));
                // The data is cast to `Data`, and its `propertyValue` is parsed as rich-text
                // markup by `RichText` and drawn into the agreement text view.
                RichText.from(((Data) responseBean.data).propertyValue).into(mPartnerAgreementTv);
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                // A failure only hides the loader and logs; the text view keeps whatever it showed
                // before, which is nothing on first load.
                LogUtil.d(PartnerAgreementActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                LogUtil.d(PartnerAgreementActivity.this, "请求失败");
            }
        });
    }

    private void requestOrderProtocol(){
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "9";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(PartnerAgreementActivity.this, "请求成功" + JSON.toJSONString(responseBean));
                RichText.from(((Data) responseBean.data).propertyValue).into(mPartnerAgreementTv);
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(PartnerAgreementActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                LogUtil.d(PartnerAgreementActivity.this, "请求失败");
            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_agreement_tv})
    public void onViewClicked(View view) {
        // Created on every click but only used by the agreement branches; in the order case it
        // carries no extras back.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_agreement_tv:
                // The literal-first `equals` handles a null `mTitle` without throwing and simply
                // matches neither branch.
                if ("合伙人协议".equals(mTitle)) {
                    intent.setClass(this, BecomePartnerActivity.class);
                    startActivity(intent);
                    // Finishing after the start removes this page from the back stack, so leaving
                    // `BecomePartnerActivity` does not return here.
                    finish();
                } else if ("订单协议".equals(mTitle)) {
                    setResult(RESULT_ORDER_PROTOCOL_CODE, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_partner_agreement;
    }
}
