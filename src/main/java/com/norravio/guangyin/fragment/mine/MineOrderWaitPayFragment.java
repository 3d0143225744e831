/*
 * Shows the member's orders with status "0" as a refreshable list, opens a detail screen on a row
 * tap, and lets a row's cancel action delete that order. Reloads come from initData,
 * pull-to-refresh, any "REFRESH_WAIT_PAY" event, or a "REFRESH_ORDER" event carrying
 * "Refresh_Order_Wait_Pay". Each reload empties items before calling requestOrderList, whose
 * success appends the reply. A successful delete takes the same clear-then-reload path, so the
 * list is rebuilt from the server instead of one row being removed locally.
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
import com.norravio.guangyin.activity.mine.WaitPayOrderDetailActivity;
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

public class MineOrderWaitPayFragment extends BaseFragment {

    @BindView(R.id.m_mine_order_gv)
    RecyclerView mMineOrderGv;
    private OrderAdapter mOrderAdapter;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows behind the list; each change is followed by notifyDataSetChanged, and click positions
     * index into it.
     */
    private List<Data> items = new ArrayList<>();

    @Override
    protected void initView() {
        mOrderAdapter = new OrderAdapter(getActivity());
        mMineOrderGv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets "2" as its source value; the detail intent below carries only the id,
        // with no "from" extra.
        mOrderAdapter.setFrom("2");
        mOrderAdapter.setItems(items);
        mMineOrderGv.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String from) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WaitPayOrderDetailActivity.class);
                // Reads the id at the tapped position, so items must still match the rows on
                // screen.
                intent.putExtra("id",items.get(position).id);
                startActivity(intent);
            }
        });
        mOrderAdapter.setOnStatusClickListener(new OrderAdapter.OnStatusClickListener() {
            @Override
            public void onPayViewClicked(View view, int position, String from) {

            }

            // Cancel deletes the order whose id sits at postion in items; if items no longer
            // matched the displayed rows, a different order would be deleted.
            @Override
            public void onCancelViewClicked(View view, int postion, String from) {
                requestDeleteOrder(items.get(postion).id);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more closes at once without a request, so no paging takes place.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying first keeps the appended reply from doubling rows already shown.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }
        });
    }

    /**
     * Any string posted under this tag reloads the list, unlike refreshOrder below, which checks
     * the payload.
     */
    @Subscribe(
            tags = {@Tag("REFRESH_WAIT_PAY")},
            thread = EventThread.MAIN_THREAD)
    // 刷新订单列表
    public void refreshWaitPay(String event) {
        if (items != null) {
            items.clear();
            mOrderAdapter.notifyDataSetChanged();
        }
        requestOrderList();
    }

    @Subscribe(
            tags = {@Tag("REFRESH_ORDER")},
            thread = EventThread.MAIN_THREAD
    )
    // 刷新订单列表
    public void refreshOrder(String event) {
        // "REFRESH_ORDER" is also heard by the deliver list, so only this exact string reloads
        // here.
        if (event.equals("Refresh_Order_Wait_Pay")) {
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }
            requestOrderList();
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_order_wait_pay;
    }

    @Override
    protected void initData() {
        // items starts empty, so the first reply needs no clearing.
        requestOrderList();
    }

    /**
     * Shows the loading indicator, then deletes by id; each outcome calls hideLoading. On failure
     * the list is left as it was.
     */
    private void requestDeleteOrder(String id) {
        showLoading();
        ParamInfo info = new ParamInfo();
        info.id = id;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestDeleteOrder(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderWaitPayFragment.this, "取消订单：" + JSON.toJSONString(responseBean.data));
                // Success rebuilds the list by clearing it and fetching again rather than removing
                // the row locally.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(MineOrderWaitPayFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only the code "401" calls showTip; other codes are just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineOrderWaitPayFragment.this, "请求失败");
            }
        });
    }

    /**
     * Asks for Global.memberCode's orders with status "0". It never calls showLoading itself; a
     * delete's indicator is already hidden by that delete's own success callback before this runs.
     */
    private void requestOrderList() {
        ParamInfo info = new ParamInfo();
        info.memberCode = Global.memberCode;
        info.orderStatus = "0";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestOrderList(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderWaitPayFragment.this, "待支付:" + JSON.toJSONString(responseBean.data));
                // The payload is cast without a check and assumed to be a list of Data.
                List<Data> datas = (List<Data>) responseBean.data;
                // A null payload leaves items and the empty-state view as they were. A 2-row reply
                // after a clear gives a size of 2 and hides mShowLl; an empty reply gives 0 and
                // shows it with 1.
                if (datas != null) {
                    items.addAll(datas);
                    mOrderAdapter.notifyDataSetChanged();
                    // The views are null after unbinding, and this callback can arrive after that.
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
                // Each outcome ends the pull-to-refresh spinner, including failures below.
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
                LogUtil.d(MineOrderWaitPayFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Only "401" calls showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineOrderWaitPayFragment.this, "请求失败");
            }
        });
    }

}
