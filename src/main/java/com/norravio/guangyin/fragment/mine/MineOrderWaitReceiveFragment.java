/*
 * Shows the member's orders that are waiting for receipt and lets the user confirm receipt of one.
 * The list is fetched with order status "2" on first data load, on pull-to-refresh, and when
 * either of two RxBus tags arrives. The items list is given to the adapter once in initView. After
 * that it is only cleared and refilled, with notifyDataSetChanged after each change. Tapping a row
 * opens the detail screen for that order id. The status button sends a confirm-receipt request,
 * and its success both posts a refresh tag and reloads the list.
 */
package com.norravio.guangyin.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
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
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.guangyin.view.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：待收货
 */
public class MineOrderWaitReceiveFragment extends BaseFragment {

    @BindView(R.id.m_mine_order_gv)
    RecyclerView mMineOrderGv;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows the adapter shows. Click callbacks index into it by position. It is never
     * reassigned, only cleared and refilled, so it must stay in step with the adapter after every
     * change.
     */
    private List<Data> items = new ArrayList<>();
    private OrderAdapter mOrderAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_order_wait_receive;
    }


    @Override
    protected void initView() {
        mOrderAdapter = new OrderAdapter(getActivity());
        mMineOrderGv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same value "4" is put into the detail screen's intent as its "from" extra, so the
        // two should be changed together.
        mOrderAdapter.setFrom("4");
        mOrderAdapter.setItems(items);
        mMineOrderGv.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String from) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                // This assumes the adapter's position still matches the items list. That holds
                // because every change to items is followed by notifyDataSetChanged.
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("from", "4");
                startActivity(intent);
            }
        });

        mOrderAdapter.setOnStatusClickListener(new OrderAdapter.OnStatusClickListener() {
            @Override
            public void onPayViewClicked(View view, int position, String from) {
                // Only callbacks whose from is "2" confirm receipt. Any other value does nothing.
                if (from.equals("2")) {
                    requestConfirmReceipt(items.get(position).id);
                }
            }

            @Override
            public void onCancelViewClicked(View view, int position, String from) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page number is ever sent and each reply replaces the list, so load-more only
                // stops the spinner.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request so the old rows go at once; a successful reply
                // refills the list.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }
        });
    }

    /**
     * The confirm-receipt success path posts this tag and also reloads the list itself; each reply
     * replaces the list, so the two loads leave no duplicates.
     */
    @Subscribe(tags = {@Tag("REFRESH_WAIT_RECEIVE")}, thread = EventThread.MAIN_THREAD)
    public void refreshWaitReceive(String event) {
        if (items != null) {
            items.clear();
            mOrderAdapter.notifyDataSetChanged();
        }
        requestOrderList();
    }

    @Subscribe(tags = {@Tag("REFRESH_ORDER")}, thread = EventThread.MAIN_THREAD)
    public void refreshOrder(String event) {
        // Other screens post different strings on this shared tag. Only this exact string reloads
        // this list.
        if (event.equals("Refresh_Order_Wait_Receive")) {
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }
            requestOrderList();
        }
    }

    private void requestConfirmReceipt(String id) {
        // Each of the three callbacks hides this loading view again.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // The request carries status "3" with the order id and the member code from Global, which
        // must be set before this call.
        paramInfo.orderStatus = "3";
        paramInfo.id = id;
        paramInfo.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestConfirmReceipt(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                hideLoading();
                //确认收货成功
                LogUtil.d(MineOrderWaitReceiveFragment.this, "确认收货");
                ToastUtil.showShort("已确认收货");
                RxBus.get().post("REFRESH_WAIT_RECEIVE", "Refresh_Wait_Receive");
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(MineOrderWaitReceiveFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errMessage) {
                hideLoading();
                // Only error code "401" calls showTip. Every other code and every failure is just
                // logged.
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineOrderWaitReceiveFragment.this, "请求失败");
            }
        });
    }


    @Override
    protected void initData() {
        // Runs the first load. Later loads come only from refresh, the bus tags or a confirmed
        // receipt.
        requestOrderList();
    }

    /**
     * 请求订单列表
     */
    private void requestOrderList() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        // Status "2" selects the orders this screen lists.
        paramInfo.orderStatus = "2";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestOrderList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // This method never shows a loading view itself. The call closes the one opened by
                // requestConfirmReceipt when this load follows a confirmation.
                hideLoading();
                //订单列表
                LogUtil.d(MineOrderWaitReceiveFragment.this, "待收货:" + JSON.toJSONString(response.data));
                // If data is null, items is left as the caller left it (usually already cleared)
                // and the empty view is not changed.
                List<Data> data = (List<Data>) response.data;
                if (data != null) {
                    items.clear();
                    items.addAll(data);
                    mOrderAdapter.notifyDataSetChanged();
                    // Checks the whole list after refilling, so the empty view appears only when
                    // nothing came back.
                    if (items.size() == 0) {
                        // The views are null-checked because the reply can arrive after unbind has
                        // set these fields to null.
                        if (mShowLl != null) {
                            mShowLl.show(1);
                        }
                    } else {
                        if (mShowLl != null) {
                            mShowLl.hide();
                        }
                    }
                }
                // The refresh spinner is stopped in all three callbacks, so a pull never stays
                // stuck whatever the outcome.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                LogUtil.d(MineOrderWaitReceiveFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errMessage) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineOrderWaitReceiveFragment.this, "请求失败");
            }
        });
    }


}
