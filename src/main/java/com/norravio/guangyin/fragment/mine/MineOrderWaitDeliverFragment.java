/*
 * Shows the signed-in member's orders with status "1" as a vertical list with pull-to-refresh, and
 * opens a detail screen when a row is tapped. Every reload goes through requestOrderList: the
 * first data load, a pull-to-refresh, or a "REFRESH_ORDER" bus event carrying the matching string.
 * The two refresh paths empty items first, because a successful reply is appended rather than
 * swapped in. The reply callbacks end the refresh spinner and switch mShowLl between an
 * empty-state view and hidden.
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

public class MineOrderWaitDeliverFragment extends BaseFragment {

    @BindView(R.id.m_mine_order_gv)
    RecyclerView mMineOrderGv;
    private OrderAdapter mOrderAdapter;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows behind the list; each change to it is followed by notifyDataSetChanged, and the
     * positions given to click listeners index into it.
     */
    private List<Data> items = new ArrayList<>();

    @Override
    protected void initView() {
        // Wires the adapter, row-tap handler and refresh listener; the adapter gets "3" as its
        // source value, the same value sent as "from" to the detail screen.
        mOrderAdapter = new OrderAdapter(getActivity());
        mMineOrderGv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderAdapter.setFrom("3");
        mOrderAdapter.setItems(items);
        mMineOrderGv.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String from) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                // The tapped row's id is read from items at that position, so items must still
                // hold the rows the adapter displayed.
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("from", "3");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No paging exists: load-more is closed at once without a request, so the list
                // only ever holds one reply's rows.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request keeps the appended reply from duplicating rows; 4
                // shown rows plus a 4-row reply would otherwise give 8.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }
        });
    }

    /**
     * Bus events arrive on the main thread, so items and the adapter can be changed directly; the
     * tag is also heard by the pay list, so only "Refresh_Order_Wait_Deliver" reloads here and
     * other strings are ignored.
     */
    @Subscribe(
            tags = {@Tag("REFRESH_ORDER")},
            thread = EventThread.MAIN_THREAD
    )
    // 刷新订单列表
    public void refreshOrder(String event) {
        if (event.equals("Refresh_Order_Wait_Deliver")) {
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }
            requestOrderList();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_order_wait_deliver;
    }

    @Override
    protected void initData() {
        // items starts empty, so the first reply needs no clearing.
        requestOrderList();
    }

    /**
     * Asks for Global.memberCode's orders with status "1"; it shows no loading indicator itself,
     * but every callback calls hideLoading.
     */
    private void requestOrderList() {
        ParamInfo info = new ParamInfo();
        info.memberCode = Global.memberCode;
        info.orderStatus = "1";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestOrderList(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderWaitDeliverFragment.this, "待发货:" + JSON.toJSONString(responseBean.data));
                // The payload is cast without a check and assumed to be a list of Data.
                List<Data> datas = (List<Data>) responseBean.data;
                // A null payload leaves items and the empty-state view unchanged, though the
                // spinner below still finishes. A 3-row reply after a clear gives a size of 3 and
                // hides mShowLl; an empty reply leaves a size of 0 and shows it with 1.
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
                // Each outcome ends the spinner started by pull-to-refresh, so the header does not
                // stay open after a reply.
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
                LogUtil.d(MineOrderWaitDeliverFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Only the code "401" calls showTip; other codes are just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineOrderWaitDeliverFragment.this, "请求失败");
            }
        });
    }

}
