/*
 * Lists the member's orders requested with `orderStatus` "3", with pull-to-refresh and no paging.
 * Every item tap opens `WaitDeliverOrderDetailActivity` with "from" set to "5", whatever the
 * order's status. The refresh gesture and two bus subscriptions all share the `items` list given
 * to the adapter: each clears it, notifies the adapter, and calls `requestOrderList`, whose
 * success callback appends the server's rows.
 */
package com.norravio.guangyin.fragment.mine;

import android.content.Intent;
import android.view.View;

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
import com.norravio.guangyin.activity.mine.WaitDeliverOrderDetailActivity;
import com.norravio.guangyin.adapter.OrderAdapter;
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

public class MineOrderDoneFragment extends BaseFragment {

    private List<Data> items = new ArrayList<>();
    @BindView(R.id.m_mine_order_gv)
    RecyclerView mMineOrderGv;
    private OrderAdapter mOrderAdapter;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        mOrderAdapter = new OrderAdapter(getActivity());
        mMineOrderGv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // `MineOrderAllFragment` passes "1" here for its list of all orders.
        mOrderAdapter.setFrom("5");
        mOrderAdapter.setItems(items);
        mMineOrderGv.setAdapter(mOrderAdapter);
        // The status argument is ignored, so every row leads to the same screen with from "5".
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String status) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                // `position` indexes `items` directly and must match the adapter's current rows.
                intent.putExtra("id",items.get(position).id);
                intent.putExtra("from","5");
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is ended at once so its indicator stops; no further page is requested.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The clear is needed because `requestOrderList` appends; without it each refresh
                // would duplicate the rows.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }
        });
    }

    /**
     * This reloads only when the payload on `REFRESH_ORDER_DONE` is exactly "Refresh_Order_Done".
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag(value = "REFRESH_ORDER_DONE")
            }
    )
    public void refreshOrderDone(String result) {
        if(result.equals("Refresh_Order_Done")){
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }

            requestOrderList();
        }
    }

    /**
     * This uses the same `REFRESH_ORDER` tag as `MineOrderAllFragment`, but reacts to
     * "Refresh_Order_Done", the same payload as the subscription above, so posting that string on
     * either tag reloads this list.
     */
    @Subscribe(tags = {@Tag(value = "REFRESH_ORDER")},
            thread = EventThread.MAIN_THREAD)
    public void refreshOrder(String result){
        if(result.equals("Refresh_Order_Done")){
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }

            requestOrderList();
        }
    }

    @Override
    protected void initData() {
        requestOrderList();
    }

    private void requestOrderList() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        // "3" is also the `orderStatus` value that the All fragment sends when confirming receipt.
        paramInfo.orderStatus = "3";

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestOrderList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderDoneFragment.this,"已完成:" + JSON.toJSONString(responseBean.data));
                // The data is cast to `List<Data>` unchecked. A null list leaves `items` and the
                // empty view as they were.
                List<Data> orderData = (List<Data>) responseBean.data;
                if (orderData != null) {
                    items.addAll(orderData);
                    mOrderAdapter.notifyDataSetChanged();
                    // The empty view is shown only when no finished orders are present after
                    // appending. The views are null after unbinding, and this callback can arrive
                    // after that.
                    if (items.size() == 0) {
                        if (mShowLl != null) {
                            mShowLl.show(1);
                        }
                    } else {
                        if (mShowLl != null) {
                            mShowLl.hide();
                        }
                    }
                }
                // Every outcome ends the pull-to-refresh spinner, whether the reply succeeded,
                // failed, or returned an error code.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                LogUtil.d(MineOrderDoneFragment.this,"请求失败");
            }

            @Override
            public void onDefeat(String code,String message) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Only code "401" triggers `showTip`; other codes are just logged.
                if(code.equals("401")){
                    showTip();
                }
                LogUtil.d(MineOrderDoneFragment.this,"请求失败");
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_order_done;
    }
}
