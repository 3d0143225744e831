/*
 * Shows a list of entries for one type code passed in by the launching Intent, and opens a detail
 * screen when an entry is tapped. initView reads the optional "typeName" and "typeCode" extras,
 * sets the title, and hands the shared items list to the adapter. initData then requests the list,
 * sending typeCode as merchantTypeSecond. On success the returned entries are appended to that
 * same list and the adapter is told to redraw, so the list object must stay the one given to
 * setItem. A tap reads id and productCode from items at the clicked position and passes both to
 * CommodityDetailActivity.
 */
package com.norravio.guangyin.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.adapter.CategoryDetailListAdapter;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 名    称：轮播详情页面
 */
public class BannerDetailActivity extends BaseActivity {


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

    @BindView(R.id.m_category_detail_rv)
    RecyclerView mCategoryDetailRv;

    private String typeName;
    private String mTypeCode;

    private CategoryDetailListAdapter mCategoryDetailListAdapter;
    /**
     * Shared with the adapter through setItem and only appended to in place, not reassigned in
     * this class, so the adapter set up in initView keeps showing it.
     */
    private List<Data> items = new ArrayList<>();

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));


        // Default title, replaced below only when a typeName extra is present; a missing extra
        // gives null and leaves this text.
        mTitleTv.setText("轮播详情");
        typeName = getIntent().getStringExtra("typeName");
        // May be null when the extra is absent; it is passed unchanged as the request's
        // merchantTypeSecond.
        mTypeCode = getIntent().getStringExtra("typeCode");
        if (typeName != null) {
            mTitleTv.setText(typeName);
        }


        //初始化商品列表
        mCategoryDetailListAdapter = new CategoryDetailListAdapter(this);
        mCategoryDetailListAdapter.setItem(items);
        mCategoryDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mCategoryDetailRv.setAdapter(mCategoryDetailListAdapter);


        //跳转商品详情
        mCategoryDetailListAdapter.setOnItemClickedListener(new CategoryDetailListAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(BannerDetailActivity.this, CommodityDetailActivity.class);
                // The position indexes items directly, which holds because the adapter was given
                // this same list.
                intent.putExtra("productId", items.get(position).id);
                intent.putExtra("productCode", items.get(position).productCode);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        requestCategoryDetailList();
    }

    /**
     * 请求商品详情接口
     */
    private void requestCategoryDetailList() {
        // Each callback below calls hideLoading, so the indicator is cleared on success, on
        // failure, and on a rejected response.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.merchantTypeSecond = mTypeCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestMerchantTypeList(paramInfo), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> t) {
                hideLoading();
                //商品详情
                LogUtil.d(BannerDetailActivity.this,"商品详情："+ JSON.toJSONString(t));
                // The response nests the list one level deeper: t.data is a Data whose own data
                // field holds the entries.
                List<Data> commodityDetailDataList = t.data.data;
                // A null list leaves items and the display unchanged.
                if(commodityDetailDataList != null){
                    items.addAll(commodityDetailDataList);
                    mCategoryDetailListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(BannerDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Only a "401" code triggers showTip; any other code is just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(BannerDetailActivity.this, "请求失败");
            }
        });
    }


    @OnClick({R.id.m_back_iv, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_banner_detail;
    }
}
