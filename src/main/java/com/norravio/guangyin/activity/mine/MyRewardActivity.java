/*
 * Shows the member's reward balance and lets the user refresh it by pulling down. Both initData
 * and each pull-to-refresh call requestUserInfo. It posts Global.memberCode, writes burseMoney
 * rounded to two decimals into mRewardTv, stores the returned Data with SPUtils and ends the
 * refresh animation. Each of the three callbacks calls hideLoading and finishRefresh, so the
 * loading state and the pull spinner end on success, failure or a server-side rejection. The back
 * arrow finishes the screen, and the right text opens UploadScreenShotActivity through the shared
 * intent field.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SPUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyRewardActivity extends BaseActivity {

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
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_reward_iv)
    ImageView mRewardIv;
    @BindView(R.id.m_reward_tv)
    TextView mRewardTv;
    @BindView(R.id.m_reward_ll)
    LinearLayout mRewardLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initView and reused; onViewClicked only changes its target class before each
     * startActivity.
     */
    private Intent intent;

    @Override
    protected void initView() {
        // The status bar adjustment is applied to mRootLl here, while mRootCl only gets a
        // transparent background so the header blends with the screen behind it.
        ConstantUtil.setStatusBar(this,mRootLl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        mTitleTv.setText("我的奖励");
        mTitleTv.setTextColor(getResources().getColor(R.color.white));
        // Hidden on this screen; the label and color set just below only show if the view is made
        // visible again.
        mRightTv.setVisibility(View.GONE);
        partLine.setVisibility(View.GONE);
        mRightTv.setText("上传截图");
        mRightTv.setTextColor(getResources().getColor(R.color.white));
        mBackIv.setImageResource(R.mipmap.icon_arrow_white_left);
        intent = new Intent();
        // A pull-down gesture re-runs the same request as initData; the spinner it starts is
        // stopped by finishRefresh in every callback.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestUserInfo();
            }
        });
    }

    /**
     * Requests the member's profile for Global.memberCode and shows its burseMoney as the reward
     * amount.
     */
    private void requestUserInfo() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestUserInfo(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MyRewardActivity.this,"个人信息："+ JSON.toJSONString(responseBean.data));
                Data data = (Data) responseBean.data;
                // A missing burseMoney counts as 0, which is displayed as "0.00".
                double burseMoney = data.burseMoney != null?Double.parseDouble(data.burseMoney):0;
                // new BigDecimal(double) keeps the double's exact binary value before setScale(2,
                // HALF_UP) rounds it. For example, "3.5" shows "3.50", and "12.345" parses to a
                // double slightly below 12.345, so it shows "12.34".
                mRewardTv.setText(""+ new BigDecimal(burseMoney).setScale(2, RoundingMode.HALF_UP));
                // Saves the whole Data object under the "userInfo" key so the latest profile can
                // be read back later by that key.
                SPUtils.put(MyRewardActivity.this,"userInfo",data);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                refreshLayout.finishRefresh();
                LogUtil.d(MyRewardActivity.this,"请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                refreshLayout.finishRefresh();
                // A "401" code calls showTip; every other code is only logged.
                if(code.equals("401")){
                    showTip();
                }
                LogUtil.d(MyRewardActivity.this,"请求失败");
            }
        });
    }

    @Override
    public void initData() {
        requestUserInfo();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_reward;
    }


    /**
     * ButterKnife routes both the back arrow and the right text here, and the cases are chosen by
     * view id.
     */
    @OnClick({R.id.m_back_iv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                intent.setClass(MyRewardActivity.this, UploadScreenShotActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
