/*
 * Searches merchants by name and shows the matches as a list that grows page by page, in the same
 * way as the product search. A keyword arrives through the RxBus tag REQUEST_MERCHANT and resets
 * the list to page 1. Pull-to-refresh restarts with the same keyword, and load-more raises
 * currPage. Each path ends in requestMerchant(boolean), which sends memberCode, merchantName, page
 * size 10 and currPage, tags the call with listVersion, and appends a successful page to items.
 * Rows have no click handling here.
 */
package com.norravio.guangyin.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.SearchStoreAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.view.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家-搜索商铺
 */
public class StoreFragment extends BaseFragment {
    @BindView(R.id.m_no_more_tv)
    TextView mNoMoreTv;
    @BindView(R.id.m_search_store_rv)
    RecyclerView mSearchStoreRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;

    /**
     * The adapter holds this same list, so it is only cleared or appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<Data> items = new ArrayList<>();
    private SearchStoreAdapter mSearchStoreAdapter;
    private String keyword = "";
    /**
     * One-based page sent to the server; a value of 1 also makes requestMerchant start a new
     * listVersion.
     */
    private int currPage = 1;
    /**
     * Raised by each request for page 1 (a new keyword or a refresh), so a late answer to an
     * earlier request is not added to the list started again.
     */
    private int listVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {
        mSearchStoreAdapter = new SearchStoreAdapter(getActivity());
        mSearchStoreAdapter.setItems(items);
        mSearchStoreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchStoreRv.setAdapter(mSearchStoreAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; on failure the result of finishFailedLoad replaces
                // it.
                currPage++;
                requestMerchant(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 also gives the request a new listVersion, so a page still on its
                // way is dropped.
                currPage = 1;
                if (items != null) {
                    items.clear();
                    mSearchStoreAdapter.notifyDataSetChanged();
                }
                requestMerchant(false);
            }
        });

    }

    @Override
    protected void initData() {
        requestMerchant(true);
    }

    /**
     * Runs on the main thread for each keyword posted under REQUEST_MERCHANT, the same tag
     * GoodsFragment.requestProduct(String) subscribes to.
     */
    @Subscribe(tags = {@Tag("REQUEST_MERCHANT")}, thread = EventThread.MAIN_THREAD)
    public void refreshMerchant(String keyword) {
        this.keyword = keyword;
        LogUtil.d(this, "status --> " + keyword);
        LogUtil.d(this, "keyword --> " + this.keyword);
        // The old matches are removed at once, before the new request is sent.
        items.clear();
        mSearchStoreAdapter.notifyDataSetChanged();
        currPage = 1;
        requestMerchant(true);
    }

    /**
     * 搜索商铺
     */
    private void requestMerchant(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }

        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.merchantName = keyword;
        paramInfo.size = "10";
        paramInfo.page = "" + currPage;
        // Example: with listVersion at 5, a refresh asks for page 1 as version 6. A page 3 request
        // sent earlier under 5 then fails the check in onSuccess and is discarded.
        final int version = currPage == 1 ? ++listVersion : listVersion;

        LogUtil.d(this, "paramInfo.memberCode --> " + paramInfo.memberCode);
        LogUtil.d(this, "paramInfo.merchantName --> " + paramInfo.merchantName);


        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance()
                .getRequest()
                .requestMerchant(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // Runs before the version check, so a discarded answer still dismisses the
                // indicator.
                hideLoading();
                LogUtil.d(StoreFragment.this, "搜索商铺：" + JSON.toJSONString(response.data));
                if (version != listVersion) {
                    return;
                }
                Data data = (Data) response.data;

                if (data != null) {
                    // Appends after the pages already shown; the list was emptied when page 1 was
                    // requested.
                    items.addAll(data.data);
                    mSearchStoreAdapter.notifyDataSetChanged();

                    // The empty state shows only when no merchant is listed at all, and mNoMoreTv
                    // is hidden with it.
                    if (items.size() == 0 && mShowLl != null) {
                        mNoMoreTv.setVisibility(View.GONE);
                        mShowLl.show(1);
                    } else if (mShowLl != null) {
                        mShowLl.hide();
                    }

                    // Example: page 2 of 2, or page 1 of 0 when nothing matches, disables further
                    // load-more; page 1 of 4 only ends this load.
                    if (data.currPage >= data.pageCount) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // The views are null-checked because unbind clears them if the answer comes
                    // after the view is gone.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                // The result of finishFailedLoad, given the refresh layout and the page, becomes
                // currPage.
                currPage = finishFailedLoad(refreshLayout, currPage);
                LogUtil.d(StoreFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                currPage = finishFailedLoad(refreshLayout, currPage);
                // A 401 code also calls showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(StoreFragment.this, "请求失败");
            }
        });
    }
}
