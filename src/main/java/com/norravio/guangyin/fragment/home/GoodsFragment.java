/*
 * Searches products by keyword and shows the results as a list that grows page by page. A keyword
 * arrives through the RxBus tag REQUEST_MERCHANT and resets the list to page 1. Pull-to-refresh
 * does the same with the current keyword, and load-more raises currPage. Every path ends in
 * requestProduct(boolean), which sends memberCode, the keyword, page size 10 and currPage, tags
 * the call with listVersion, and on success appends the page to items. Tapping a row opens
 * CommodityDetailActivity for that product.
 */
package com.norravio.guangyin.fragment.home;

import android.content.Intent;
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
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.adapter.SearchGoodsAdapter;
import com.norravio.guangyin.adapter.SystemNoticeAdapter;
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
 * 搜索商品
 */
public class GoodsFragment extends BaseFragment {
    @BindView(R.id.m_search_goods_rv)
    RecyclerView mSearchGoodsRv;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_more_tv)
    TextView mNoMoreTv;

    /**
     * The adapter holds this same list, so it is only cleared or appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<Data> items = new ArrayList<>();
    private SearchGoodsAdapter mSearchGoodsAdapter;
    private String keyword = "";
    /**
     * One-based page sent to the server; a value of 1 also makes requestProduct start a new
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
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView() {
        mSearchGoodsAdapter = new SearchGoodsAdapter(getActivity());
        mSearchGoodsAdapter.setItems(items);
        mSearchGoodsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchGoodsRv.setAdapter(mSearchGoodsAdapter);
        mSearchGoodsAdapter.setOnItemClickListener(new SystemNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommodityDetailActivity.class);
                // The position indexes items directly, which works because the adapter was given
                // this same list.
                intent.putExtra("productId", items.get(position).id);
                intent.putExtra("productCode", items.get(position).productCode);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; on failure the result of finishFailedLoad replaces
                // it.
                currPage++;
                requestProduct(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 also gives the request a new listVersion, so a page still on its
                // way is dropped.
                currPage = 1;
                if (items != null) {
                    items.clear();
                    mSearchGoodsAdapter.notifyDataSetChanged();
                }
                requestProduct(false);
            }
        });
    }

    @Override
    protected void initData() {
        requestProduct(true);
    }

    /**
     * Receives a keyword on the main thread under REQUEST_MERCHANT, the same tag
     * StoreFragment.refreshMerchant subscribes to.
     */
    @Subscribe(tags = {@Tag("REQUEST_MERCHANT")}, thread = EventThread.MAIN_THREAD)
    public void requestProduct(String keyword) {
        this.keyword = keyword;
        LogUtil.d(this, "keyword --> " + this.keyword);
        items.clear();
        mSearchGoodsAdapter.notifyDataSetChanged();
        currPage = 1;
        requestProduct(true);
    }

    /**
     * 搜索商品
     */
    private void requestProduct(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }

        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.productName = keyword;
        paramInfo.size = "10";
        paramInfo.page = "" + currPage;
        // Example: a search takes version 3 for page 1, and load-more asks for page 2 under 3. If
        // a refresh comes before page 2 returns, page 1 takes version 4, and the late page 2
        // answer fails the check in onSuccess and is dropped.
        final int version = currPage == 1 ? ++listVersion : listVersion;


        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance()
                .getRequest()
                .requestProduct(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // Runs before the version check, so the indicator is dismissed for a dropped
                // answer too.
                hideLoading();
                LogUtil.d(GoodsFragment.this, "搜索商品：" + JSON.toJSONString(response.data));
                if (version != listVersion) {
                    return;
                }
                Data data = (Data) response.data;

                if (data != null) {
                    // Appends: the list was cleared when page 1 was requested, so page n lands
                    // after pages 1 to n-1.
                    items.addAll(data.data);
                    mSearchGoodsAdapter.notifyDataSetChanged();

                    // The empty state shows only when the whole list is still empty after this
                    // page, and mNoMoreTv is hidden with it.
                    if (items.size() == 0 && mShowLl != null) {
                        mNoMoreTv.setVisibility(View.GONE);
                        mShowLl.show(1);
                    } else if (mShowLl != null) {
                        mShowLl.hide();
                    }

                    // Example: page 3 of 3, or page 1 of 0 when nothing matches, stops further
                    // load-more; page 2 of 3 only ends the current load.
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
                LogUtil.d(GoodsFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                currPage = finishFailedLoad(refreshLayout, currPage);
                // A 401 code also calls showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(GoodsFragment.this, "请求失败");
            }
        });
    }
}
