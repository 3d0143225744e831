/*
 * Builds the tab pager for one merchant, then requests the merchant's details to fill the header.
 * The merchantCode extra is read once in initView and shared by the header request and every tab
 * fragment; requestMerchantDetail reads it, so it depends on initView having run first. The header
 * request shows a loading state that each of its three callbacks hides again.
 */
package com.norravio.guangyin.activity.commodity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.norravio.guangyin.BaseActivity;
import cn.lorrilia.baselibrary.adapter.TabLayoutPagerAdapter;
import com.norravio.guangyin.R;
import com.norravio.guangyin.fragment.commodity.StoreDetailFragment;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;

import java.util.ArrayList;

/**
 * 店铺详情: the store header and its products in four tabs. Each tab is a StoreDetailFragment
 * whose index ("0".."3") is sent as serch.
 */
public class StoreDetailActivity extends BaseActivity {

    /**
     * Tab order matters: a tab's position here is the index its fragment sends, so 全部 is "0" and
     * 价格 is "3".
     */
    private static final String[] TITLES = {"全部", "销量", "新品", "价格"};

    private ImageView mLogoIv;
    private TextView mNameTv;
    private TextView mMainProjectsTv;
    private TextView mMerchantTypeTv;
    /**
     * Null if the extra is missing; it is then passed on unchanged to the fragments and the
     * request.
     */
    private String merchantCode;

    @Override
    public int setLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        mLogoIv = findViewById(R.id.m_logo_iv);
        mNameTv = findViewById(R.id.m_name_tv);
        mMainProjectsTv = findViewById(R.id.m_main_projects_tv);
        mMerchantTypeTv = findViewById(R.id.m_merchant_type_tv);
        TabLayout tabLayout = findViewById(R.id.m_tab_layout_tl);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("店铺详情");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());

        merchantCode = getIntent().getStringExtra("merchantCode");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One fragment per title, created up front; the loop bound ties the page count to TITLES,
        // which the adapter needs since it reads titles by page index.
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(new StoreDetailFragment(String.valueOf(i), merchantCode));
        }
        // Linked before the adapter is set; TabLayout listens for the adapter change and builds
        // its tabs from getPageTitle at that point.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabLayoutPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of 4 (the page count) keeps every tab's fragment alive, so moving between tabs
        // does not tear their views down.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        requestMerchantDetail();
    }

    /**
     * Loads the store itself for the header; the tabs load their own products.
     */
    private void requestMerchantDetail() {
        // Every callback path calls hideLoading, so the loading state always ends.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.merchantCode = merchantCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestMerchantDetail(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(StoreDetailActivity.this, "店铺详情：" + JSON.toJSONString(responseBean.data));
                // The generic data field is cast to Data; a null data leaves the header unchanged.
                Data data = (Data) responseBean.data;
                if (data != null) {
                    Glide.with(StoreDetailActivity.this).load(data.merchantLogo).into(mLogoIv);
                    mNameTv.setText(data.merchantName);
                    mMainProjectsTv.setText(data.mainProjects);
                    mMerchantTypeTv.setText(data.merchantType);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(StoreDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Only 401 gets a user-facing tip; other refusal codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(StoreDetailActivity.this, "请求失败");
            }
        });
    }
}
