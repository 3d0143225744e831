/*
 * Sets up a title bar and loads the page named by the intent into the web view inside the app.
 */
package com.norravio.guangyin.activity;

import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.view.X5WebView;

/**
 * Shows a web page ("url") under a title ("title"). Chat opens files here through an online
 * document viewer.
 */
public class WebActivity extends BaseActivity {

    /**
     * Assigned only in initView, so they are null before it runs.
     */
    private LinearLayout mRootCl;
    private TextView mTitleTv;
    private X5WebView mWebView;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mRootCl = findViewById(R.id.m_root_cl);
        mTitleTv = findViewById(R.id.m_title_tv);
        mWebView = findViewById(R.id.m_web_view);
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        // A missing "title" extra gives a null string, which TextView shows as empty.
        mTitleTv.setText(getIntent().getStringExtra("title"));
        // The back icon closes this activity; the web view's own history is not walked back.
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());

        // Links open in this view instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
