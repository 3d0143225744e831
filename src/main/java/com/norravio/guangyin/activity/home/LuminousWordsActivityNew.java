/*
 * Shows a four-column grid of sub-categories under the category passed in the intent's "id" extra,
 * with a paged product list below that can be refreshed and extended. initView reads the extras
 * and wires refresh and load-more; initData sends the first two requests and builds both adapters.
 * Tapping a sub-category restarts the product list filtered by that entry's id, and tapping a
 * product opens CommodityDetailActivity. Both lists are the same instances held by their adapters,
 * so responses change them in place and then notify. currPage and listVersion together decide
 * whether a product response is appended or dropped.
 */
package com.norravio.guangyin.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.adapter.CategoryDetailListAdapter;
import com.norravio.guangyin.adapter.FuncDetailAdapter;
import com.norravio.guangyin.adapter.LuminousWordsAdapter;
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

public class LuminousWordsActivityNew extends BaseActivity {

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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_category_rv)
    RecyclerView mCategoryRv;
    @BindView(R.id.m_commodity_rv)
    RecyclerView mCommodityRv;
    private FuncDetailAdapter mFuncAdapter;
    /**
     * Sub-category entries shared with mFuncAdapter; requestFuncList appends to it and the grid
     * click handler reads it by position.
     */
    private List<Data> items = new ArrayList<>();
    private LuminousWordsAdapter mLuminousWordsAdapter;
    @BindView(R.id.bg_second_category_fl)
    FrameLayout bgSecondCategoryFl;

    private String mTitle;
    /**
     * The same instance is handed to mCategoryDetailListAdapter, so it is cleared and appended to
     * in place for the adapter to see the changes.
     */
    private List<Data> list = new ArrayList<>();
    private CategoryDetailListAdapter mCategoryDetailListAdapter;
    /**
     * Page number sent with each product request; a value of 1 also starts a new listVersion.
     */
    private int currPage = 1;
    /**
     * Goes up by one with each request for page 1, which starts the list again, so answers to
     * earlier requests can be told apart and dropped.
     */
    private int listVersion;
    /**
     * Sub-category filter sent as merchantTypeSecond by refresh and load-more; it stays empty
     * until a grid item is tapped, while the first request in initData sends null instead.
     */
    private String categoryCode = "";
    /**
     * Category id from the intent, used as parentCode for the sub-category request and as
     * categoryCode for every product request.
     */
    private String id;

    @Override
    protected void initView() {

        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFB8));
        partLine.setVisibility(View.GONE);

        // If the "title" extra is absent, the title view keeps its layout text.
        mTitle = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        if (mTitle != null) {
            mTitleTv.setText(mTitle);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page with the current filter and appends the result; passing
                // false skips the loading dialog.
                currPage++;
                requestCommodityList(categoryCode, false
                );
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and notifies before the new request so old rows vanish at once; because
                // currPage is 1, the request also bumps listVersion, so late replies to earlier
                // pages are dropped.
                currPage = 1;
                if (list != null) {
                    list.clear();
                    mCategoryDetailListAdapter.notifyDataSetChanged();
                }
                requestCommodityList(categoryCode, false
                );
                refreshLayout.finishRefresh();
            }
        });

        // Posted so the frame has been laid out and has a real size; the image is requested at
        // half of each side, e.g. a 1080x600 frame asks for 540x300.
        bgSecondCategoryFl.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(LuminousWordsActivityNew.this).asDrawable().load(R.mipmap.bg_second_category).into(
                        new SimpleTarget<Drawable>(bgSecondCategoryFl.getWidth() / 2, bgSecondCategoryFl.getHeight() / 2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                bgSecondCategoryFl.setBackground(resource);
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        // Both first requests pass true and so show the loading dialog; each of their callbacks
        // hides it. They are sent before the adapters below are built, so the callbacks rely on
        // those adapters existing by the time they run.
        requestFuncList(true);
        requestCommodityList(null, true);
        mFuncAdapter = new FuncDetailAdapter(this);
        mFuncAdapter.setItems(items);
        mCategoryRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCategoryRv.setAdapter(mFuncAdapter);

        mCategoryDetailListAdapter = new CategoryDetailListAdapter(this);
        // Hands over the shared list instance rather than a copy of its contents.
        mCategoryDetailListAdapter.setItem(list);
        mCommodityRv.setLayoutManager(new LinearLayoutManager(this));
        mCommodityRv.setAdapter(mCategoryDetailListAdapter);

        mFuncAdapter.setOnItemClickListener(new FuncDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currPage = 1;
                if (list != null) {
                    list.clear();
                    mCategoryDetailListAdapter.notifyDataSetChanged();
                }
                // The tapped entry's id becomes the filter for this and every later refresh or
                // load-more.
                categoryCode = items.get(position).id;
                requestCommodityList(categoryCode, false);
            }
        });

        mCategoryDetailListAdapter.setOnItemClickedListener(new CategoryDetailListAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(LuminousWordsActivityNew.this, CommodityDetailActivity.class);
                // position indexes the shared list, which is the list the adapter displays.
                intent.putExtra("productId", list.get(position).id);
                intent.putExtra("productCode", list.get(position).productCode);
                startActivity(intent);
            }
        });
    }

    private void requestAllCommodityList(String categoryCode) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.categoryCode = categoryCode;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestMerchantTypeList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(LuminousWordsActivityNew.this, "商品详情：" + JSON.toJSONString(responseBean));
                Data data = (Data) responseBean.data;
                list = data.data;
                mCategoryDetailListAdapter.setItem(list);
                mCategoryDetailListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String codeMsg, String message) {
                hideLoading();
                if (codeMsg.equals("401")) {
                    showTip();
                }
                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }
        });
    }

    /**
     * Requests page currPage, ten items per page, for the category in id, narrowed by
     * merchantTypeSecond (null or empty when no sub-category is chosen). isfirst only controls the
     * loading dialog.
     */
    private void requestCommodityList(String merchantTypeSecond, boolean isfirst) {
        if (isfirst) {
            showLoading();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.page = "" + currPage;
        paramInfo.size = "10";
        paramInfo.categoryCode = id;
        paramInfo.merchantTypeSecond = merchantTypeSecond;
        // Page 1 opens a new version and later pages reuse it. Example: listVersion is 2 and a
        // page-2 request is pending with version 2; a refresh sends page 1 with version 3, so the
        // page-2 reply finds 2 != 3 and is discarded instead of being added to the new list.
        final int version = currPage == 1 ? ++listVersion : listVersion;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestMerchantTypeList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(LuminousWordsActivityNew.this, "商品详情：" + JSON.toJSONString(responseBean));
                // The list was started again after this request was sent.
                if (version != listVersion) {
                    return;
                }
                Data data = (Data) responseBean.data;
                // Appends rather than replaces, so each accepted page adds to the rows already
                // shown.
                list.addAll(data.data);
                mCategoryDetailListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String codeMsg, String message) {
                hideLoading();
                // A "401" code shows the tip; any other code is only logged.
                if (codeMsg.equals("401")) {
                    showTip();
                }
                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }
        });
    }

    /**
     * Fetches the sub-categories whose parent is id. Results are added to items without clearing
     * it first.
     */
    private void requestFuncList(boolean isfirst) {
        if (isfirst) {
            showLoading();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.parentCode = id;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestHomeMerchantType(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();

                LogUtil.d(LuminousWordsActivityNew.this, "请求成功：" + JSON.toJSONString(responseBean.data));
                List<Data> data = (List<Data>) responseBean.data;
                items.addAll(data);
                mFuncAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();

                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String codeMsg, String message) {
                hideLoading();
                if (codeMsg.equals("401")) {
                    showTip();
                }
                LogUtil.d(LuminousWordsActivityNew.this, "请求失败");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_luminous_words_new;
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // Only the back image is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

}
