/*
 * Shows one of three kinds of content, chosen by the "serviceType" intent extra. It can show a
 * merchant list fetched from the server, a web page loaded from "serviceUrl", or HTML from
 * "serviceContent" rendered into a text view. initView reads the extras and prepares the list
 * adapter. initData then shows one of the refresh layout, web view and text view, and starts the
 * matching load. The list request uses the title as the merchant type, and the placeholder view
 * appears when the loaded list is empty.
 */
package com.norravio.guangyin.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.LuminousWordsAdapter;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.view.ShowView;
import com.norravio.guangyin.view.X5WebView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class LuminousWordsActivity extends BaseActivity {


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
    @BindView(R.id.m_luminous_words_rv)
    RecyclerView mLuminousWordsRv;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.m_detail_tv)
    TextView mDetailTv;

    private LuminousWordsAdapter mLuminousWordsAdapter;
    private List<Data> items = new ArrayList<>();
    private String mTitle;
    private String mServiceType;
    /**
     * The page address loaded when serviceType is "1".
     */
    private String mServiceUrl;
    /**
     * The HTML text rendered when serviceType is "2".
     */
    private String mServiceContent;
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_luminous_words;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);

        // The title is also the merchant type sent by requestListDetail, so changing the launching
        // title changes which list is fetched.
        mTitle = getIntent().getStringExtra("title");

        mServiceType = getIntent().getStringExtra("serviceType");
        mServiceUrl = getIntent().getStringExtra("serviceUrl");
        mServiceContent = getIntent().getStringExtra("serviceContent");
        id = getIntent().getStringExtra("id");

        if (mTitle != null) {
            mTitleTv.setText(mTitle);
        }

        mLuminousWordsAdapter = new LuminousWordsAdapter(this);
        mLuminousWordsRv.setLayoutManager(new LinearLayoutManager(this));
        mLuminousWordsAdapter.setItems(items);
        mLuminousWordsRv.setAdapter(mLuminousWordsAdapter);
    }

    @Override
    public void initData() {
        // Each branch shows exactly one of the three content views. For example, "1" hides the
        // refresh layout and text view and shows only the web view. A value other than null, "",
        // "0", "1" or "2" matches no branch, so the visibilities stay as the layout defines them
        // and nothing loads.
        if (mServiceType != null) {
            LogUtil.d(this, "serviceType --> " + mServiceType);
            // An empty string is handled like "0". A missing extra (null) reaches the else branch
            // below, which has the same list behaviour.
            if (mServiceType.equals("0") || mServiceType.equals("")) {
                //默认显示列表数据
                refreshLayout.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                mDetailTv.setVisibility(View.GONE);

                //请求列表数据
                requestListDetail();
            } else if (mServiceType.equals("1")) {
                refreshLayout.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                mDetailTv.setVisibility(View.GONE);

                webview.loadUrl(mServiceUrl);
                // Each override defers straight to WebViewClient's default handling.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(webview, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                    }
                });
            } else if (mServiceType.equals("2")) {
                refreshLayout.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                mDetailTv.setVisibility(View.VISIBLE);

                // RichText parses the HTML string and writes the rendered result into mDetailTv.
                RichText.fromHtml(mServiceContent).into(mDetailTv);
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            mDetailTv.setVisibility(View.GONE);

            //请求列表数据
            requestListDetail();
        }
    }

    private void requestListDetail() {
        showLoading();

        ParamInfo paramInfo = new ParamInfo();
        // mTitle is the query key here, not id. If the "title" extra was absent, the value is
        // null.
        paramInfo.merchantType = mTitle;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance()
                .getRequest().requestMerchantTypeList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean t) {
                hideLoading();
                LogUtil.d(LuminousWordsActivity.this, "请求成功:" + JSON.toJSONString(t.data));
                Data data = (Data) t.data;
                // A null payload skips both the list update and the placeholder toggle.
                if (data != null) {
                    items.addAll(data.data);
                    mLuminousWordsAdapter.notifyDataSetChanged();
                    // Checks the accumulated list after appending. With no rows the placeholder is
                    // shown; otherwise it is hidden.
                    if (items.size() == 0) {
                        mShowLl.show(1);
                    } else {
                        mShowLl.hide();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(LuminousWordsActivity.this, "请求失败:");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only code "401" triggers showTip. Other codes are just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(LuminousWordsActivity.this, "请求失败:");
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // Only the back image is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
