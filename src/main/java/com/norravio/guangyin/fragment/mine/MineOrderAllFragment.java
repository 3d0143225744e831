/*
 * Shows the member's orders in a pull-to-refresh list and turns taps into actions chosen by each
 * order's status string: opening a detail or evaluation screen, deleting the order, confirming
 * receipt, or showing a shipment code in a dialog. The `items` list is shared with the adapter.
 * Every reload path clears it, notifies the adapter, and then calls `requestOrderList`, whose
 * success callback appends the server's rows. These paths are the refresh gesture, two bus
 * subscriptions, and the confirm and delete callbacks. They all call `notifyDataSetChanged` on
 * `mOrderAdapter`, so they depend on `initView` having created it.
 */
package com.norravio.guangyin.fragment.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norravio.guangyin.activity.mine.EvaluationActivity;
import com.norravio.guangyin.activity.mine.WaitDeliverOrderDetailActivity;
import com.norravio.guangyin.activity.mine.WaitPayOrderDetailActivity;
import com.norravio.guangyin.adapter.OrderAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.guangyin.view.ShowView;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAllFragment extends BaseFragment {

    /**
     * Reloads clear and refill this same instance rather than assigning a new list, because this
     * instance is the one handed to the adapter in `initView`.
     */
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
        // The Done fragment passes "5" here for its own list.
        mOrderAdapter.setFrom("1");
        mOrderAdapter.setItems(items);
        mMineOrderGv.setAdapter(mOrderAdapter);
        // Dispatch is by the tapped order's status string. "0" opens `WaitPayOrderDetailActivity`.
        // "1", "2" and "3" open `WaitDeliverOrderDetailActivity` with "from" set to "3", "4" and
        // "5", so for example status "2" sends from "4". Any other status does nothing.
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String status) {
                if(status.equals("0")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitPayOrderDetailActivity.class);
                    // `position` indexes `items` directly, so it must still match the adapter's
                    // rows when the tap arrives.
                    intent.putExtra("id",items.get(position).id);
                    startActivity(intent);
                }else if(status.equals("1")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                    intent.putExtra("id",items.get(position).id);
                    intent.putExtra("from","3");
                    startActivity(intent);
                }else if(status.equals("2")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                    intent.putExtra("id",items.get(position).id);
                    intent.putExtra("from","4");
                    startActivity(intent);
                }else if(status.equals("3")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                    intent.putExtra("id",items.get(position).id);
                    intent.putExtra("from","5");
                    startActivity(intent);
                }
            }
        });

        // The cancel button acts only for two statuses: it deletes a status "0" order and shows
        // the logistics code of a status "2" order.
        mOrderAdapter.setOnStatusClickListener(new OrderAdapter.OnStatusClickListener() {
            @Override
            public void onCancelViewClicked(View view, int position, String status) {
                if(status.equals("0")){
                    requestDeleteOrder(items.get(position).id);
                }else if(status.equals("2")){
                    showLogisticsDialog(items.get(position).logisticsCode);
                }
            }

            @Override
            public void onPayViewClicked(View view, int position, String status) {
                LogUtil.d(MineOrderAllFragment.this,"status --> " + status);
                if(status.equals("0")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitPayOrderDetailActivity.class);
                    intent.putExtra("id",items.get(position).id);
                    startActivity(intent);
                }else if(status.equals("1")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaitDeliverOrderDetailActivity.class);
                    intent.putExtra("id",items.get(position).id);
                    intent.putExtra("from","3");
                    startActivity(intent);
                }else if(status.equals("2")){
                    requestConfirmReceipt(items.get(position).id);
                }else if(status.equals("3")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EvaluationActivity.class);
                    intent.putExtra("productCode",items.get(position).productCode);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The clear is needed because `requestOrderList` appends; without it a refresh
                // would list every order twice.
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }
        });


    }

    /**
     * This sends `orderStatus` "3` together with the order id and the current `Global.memberCode`.
     * The loader shown here is hidden in each of the three callbacks.
     */
    private void requestConfirmReceipt(String id) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.orderStatus = "3";
        paramInfo.id = id;
        paramInfo.memberCode = Global.memberCode;

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestConfirmReceipt(paramInfo),new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderAllFragment.this,"确认收货");
                ToastUtil.showShort("已确认收货");
                //刷新待收货
                RxBus.get().post("REFRESH_WAIT_RECEIVE","Refresh_Wait_Receive");
                //刷新订单
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }

            @Override
            public void onDefeat(String code,String message) {
                hideLoading();
                // Only code "401" triggers `showTip`; every other code, like `onFailure`, just
                // logs and leaves the list as it was.
                if(code.equals("401")){
                    showTip();
                }
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }
        });

    }

    /**
     * The dialog is centred, its height wraps its content, and its width is 80% of the default
     * display width. For example, a display 1080 pixels wide gives (int)(1080 * 0.8) = 864.
     */
    private void showLogisticsDialog(String logisticsCode) {
        final Dialog dialog = new Dialog(getActivity(),R.style.LogisticsDialog);
        View dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_logistics_dialog,null);
        dialog.setContentView(dialog_view);
        LinearLayout m_root_ll = dialog_view.findViewById(R.id.m_root_ll);
        ImageView m_cancel_iv = dialog_view.findViewById(R.id.m_cancel_iv);
        TextView mShipmentNumberTv = dialog_view.findViewById(R.id.m_shipment_number_tv);
        TextView mCopyTv = dialog_view.findViewById(R.id.m_copy_tv);
        TextView mTitleTv = dialog_view.findViewById(R.id.m_title_tv);
        mTitleTv.setText("查看物流");
        mShipmentNumberTv.setText(logisticsCode);
        Window dialogWindow = dialog.getWindow();
        WindowManager windowService = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));
        Display display = windowService.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
        // After this call, tapping outside the dialog closes it, as does the cancel icon below.
        dialog.setCanceledOnTouchOutside(true);

        mCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads back the text view, which holds the `logisticsCode` set above, so
                // whatever code was shown is what gets copied.
                String sipmentNumber = mShipmentNumberTv.getText().toString();
                ConstantUtil.copy(getActivity(),sipmentNumber);
                ToastUtil.showShort("复制成功");
            }
        });

        m_cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only the order id is sent, with no `memberCode`. On success the whole list is reloaded
     * rather than just the deleted row being removed.
     */
    private void requestDeleteOrder(String id) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.id = id;

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestDeleteOrder(paramInfo),new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderAllFragment.this,"取消订单：" + JSON.toJSONString(responseBean.data));
                if (items != null) {
                    items.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                requestOrderList();
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }

            @Override
            public void onDefeat(String code,String message) {
                hideLoading();
                if(code.equals("401")){
                    showTip();
                }
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }
        });


    }

    /**
     * This listens on the "REQUEST_SHOPPING_CAR" tag but reloads only when the payload is exactly
     * "Refresh_All_Order"; other strings on that tag are ignored.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag(value = "REQUEST_SHOPPING_CAR")
            }
    )
    public void refreshAllOrder(String result) {
        if(result.equals("Refresh_All_Order")){
            if (items != null) {
                items.clear();
                mOrderAdapter.notifyDataSetChanged();
            }

            requestOrderList();
        }
    }

    /**
     * `MineOrderDoneFragment` also listens on `REFRESH_ORDER` but reacts to "Refresh_Order_Done",
     * so a poster chooses which list reloads through the payload it sends.
     */
    @Subscribe(tags = {@Tag(value = "REFRESH_ORDER")},
            thread = EventThread.MAIN_THREAD)
    public void refreshOrder(String result){
        if(result.equals("Refresh_Order_All")){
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

    /**
     * `orderStatus` is left empty here, whereas the Done fragment sends "3". This method never
     * clears `items` itself, so every caller clears first.
     */
    private void requestOrderList() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.orderStatus = "";

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestOrderList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineOrderAllFragment.this,"全部订单:" + JSON.toJSONString(responseBean.data));
                // The data is cast to `List<Data>` unchecked. If it is null, `items` and the empty
                // view stay untouched, but the refresh still finishes.
                List<Data> orderData = (List<Data>) responseBean.data;
                if (orderData != null) {
                    items.addAll(orderData);
                    mOrderAdapter.notifyDataSetChanged();
                    // The empty view is shown only when the whole list is empty after appending.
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
                // Every outcome ends the pull-to-refresh spinner, guarded the same way as
                // `mShowLl`.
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
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }

            @Override
            public void onDefeat(String code,String message) {
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if(code.equals("401")){
                    showTip();
                }
                LogUtil.d(MineOrderAllFragment.this,"请求失败");
            }
        });

    }

    /**
     * This layout must contain the three ids that the view binding looks up, or binding fails.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_order_all;
    }
}
