/*
 * Shows one notice's title and body, fetching the body over the network by id. initView reads id,
 * title and from from the launching Intent and sets the title at once. It then picks the
 * system-notice request when from is "1" or the order-notice request when it is "2"; any other
 * value loads nothing. On success each request posts a REFRESH_NOTICE event on RxBus, so a
 * subscribed list screen reloads.
 */
package com.norravio.guangyin.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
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
 * 通知详情界面
 *
 */
public class NoticeDetailActivity extends BaseActivity {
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
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");

        String from = intent.getStringExtra("from");
        LogUtil.d(this,"id --> "+id);
        // A missing title leaves whatever the layout put in the title view.
        if (title != null) {
            mTitleTv.setText(title);
        }
        // from is used as the receiver of equals, so the Intent must carry it;
        // SystemNoticeActivity passes it on from its own Intent.
        if (from.equals("1")) {
            requestSystemNoticeDetail(id);
        }else if (from.equals("2")){
            requestOrderNoticeDetail(id);
        }
    }


    @Override
    public void initData() {

    }

    /**
     * Only the back arrow is wired, through a debounced listener in the binding, and a tap on it
     * finishes the activity.
     */
    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }


    //系统通知详情
    private void requestSystemNoticeDetail(String id) {
        // Each of the three callbacks below calls hideLoading, so the indicator is cleared whether
        // the request succeeds, fails or is rejected with a code.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;


        NetWorkManager.getInstance();
        // The system body is treated as HTML: RichText parses data.content and renders it into
        // mContentTv, while the order detail sets content as plain text.
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestSystemNoticeDetail(paramInfo), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> responses) {
                hideLoading();
                LogUtil.d(NoticeDetailActivity.this, "请求成功" + JSON.toJSONString(responses));
                // The tag and String payload must match SystemNoticeActivity.refreshNotice, which
                // ignores the payload and reloads its list from the start.
                RxBus.get().post("REFRESH_NOTICE","Refresh_Notice");
                Data data = responses.data;

                RichText.fromHtml(data.content).into(mContentTv);
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(NoticeDetailActivity.this, "请求失败");
            }

            // onDefeat carries a server error code. Only "401" leads to showTip; other codes are
            // just logged.
            @Override
            public void onDefeat(String errorCode, String msg) {
                hideLoading();
                if (errorCode.equals("401")){
                    showTip();
                }
                LogUtil.d(NoticeDetailActivity.this, "请求失败");
            }
        });
    }

    //订单通知详情
    private void requestOrderNoticeDetail(String id) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;
        LogUtil.d(this,"paramInfo.id --> "+paramInfo.id);
        LogUtil.d(this,"paramInfo.memberCode --> "+paramInfo.memberCode);

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestOrderNoticeDetail(paramInfo), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> responses) {
                hideLoading();
                LogUtil.d(NoticeDetailActivity.this, "请求成功" + JSON.toJSONString(responses));
                Data detail = responses.data;
                mContentTv.setText(detail.content);
                RxBus.get().post("REFRESH_NOTICE","Refresh_Notice");
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(NoticeDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String msg) {
                hideLoading();
                if (errorCode.equals("401")){
                    showTip();
                }
                LogUtil.d(NoticeDetailActivity.this, "请求失败");
            }
        });
    }
    @Override
    public int setLayout() {
        return R.layout.activity_notice_detail;
    }


}
