/*
 * Shows the member's shopping cart as a list of stores with their products, and switches the
 * bottom bar between settling and deleting. initView gives the items list to a ShoppingCarAdapter,
 * and initData triggers the first load. requestShoppingCar fills that same list in place and then
 * notifies the adapter. RxBus events on the main thread can clear and reload the list, or set the
 * select-all box. The right-hand header text does two jobs: it is the button that toggles between
 * the settle bar and the delete bar, and its label records which bar is showing.
 */
package com.norravio.guangyin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.shoppingcar.SettleActivity;
import com.norravio.guangyin.adapter.ShoppingCarAdapter;
import com.norravio.guangyin.adapter.ShoppingCarNewAdapter;
import com.norravio.guangyin.baseadapter.CommonListViewAdapter;
import com.norravio.guangyin.globle.Global;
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

public class ShoppingCarNewFragment extends BaseFragment {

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
    @BindView(R.id.m_goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.m_select_all_cb)
    CheckBox mSelectAllCb;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_settle_tv)
    TextView mSettleTv;
    @BindView(R.id.m_delete_rl)
    RelativeLayout mDeleteRl;
    @BindView(R.id.m_delete_all_cb)
    CheckBox mDeleteAllCb;
    @BindView(R.id.m_delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.m_settle_rl)
    RelativeLayout mSettleRl;
    private ShoppingCarAdapter mShoppingCarAdapter;
    private CommonListViewAdapter mCommonListViewAdapter;
    /**
     * Handed to the adapter once in initView and only mutated after that (addAll, clear), so the
     * adapter and this fragment keep pointing at the same list.
     */
    private List<Data> items = new ArrayList<>();
    private int mStoreCount;
    private int mCheckStoreCount;
    private boolean isSelectAll = false;//是否全选


    private ShoppingCarNewAdapter mShoppingCarNewAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(getActivity(), mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("购物车");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("管理");
        mRightTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mBackIv.setVisibility(View.GONE);

        // The adapter is attached with the still-empty list before initData runs, so the first
        // response only needs notifyDataSetChanged.
        mShoppingCarAdapter = new ShoppingCarAdapter(getActivity());
        mShoppingCarAdapter.setItems(items);
        mGoodsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGoodsRv.setAdapter(mShoppingCarAdapter);
    }

    @Override
    protected void initData() {
        requestShoppingCar();
    }

    /**
     * 刷新购物车事件
     */

    @Subscribe(tags = {@Tag("REQUEST_SHOPPING_CAR")}, thread = EventThread.MAIN_THREAD)
    public void requestShoppingCar(String event) {
        // Clearing is required because onSuccess appends with addAll; without it, a cart of 2
        // stores would show 4 rows after one refresh event.
        if (items != null) {
            items.clear();
        }
        requestShoppingCar();
    }

    /**
     * 取消全选事件
     */
    @Subscribe(tags = {@Tag("DONT_SELECT_ALL")}, thread = EventThread.MAIN_THREAD)
    public void dontSelectAll(String event) {
        // Only the checkbox shown here changes; this method sets no item status.
        mSelectAllCb.setChecked(false);
    }

    /**
     * 全选事件
     */
    @Subscribe(tags = {@Tag("SELECT_ALL")}, thread = EventThread.MAIN_THREAD)
    public void selectAll(String event) {
        // Mirrors the select-all state onto the box in the settle bar; the box in the delete bar
        // is left untouched.
        mSelectAllCb.setChecked(true);
    }

    /**
     * 购物车列表信息
     */
    private void requestShoppingCar() {
        ParamInfo paramInfo = new ParamInfo();
        // The member code from Global is the only parameter sent, so the cart is always the
        // current member's.
        paramInfo.memberCode = Global.memberCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestShoppingCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ShoppingCarNewFragment.this, "购物车：" + JSON.toJSONString(responseBean.data));
                // Assumes httpRequestForList delivers data as a list of stores, each carrying its
                // products.
                List<Data> list = (List<Data>) responseBean.data;
                if (list != null) {
                    // Every store and every product is reset to status "0" before display, so a
                    // freshly loaded cart starts with nothing marked.
                    for (Data store : list) {
                        store.status = "0";
                        for (Data product : store.products) {
                            product.status = "0";
                        }
                    }
                    items.addAll(list);
                    mShoppingCarAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                LogUtil.d(ShoppingCarNewFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {

                // Only code "401" leads to showTip; any other code is just logged, and the list
                // keeps what it had.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ShoppingCarNewFragment.this, "请求失败");
            }
        });
    }


    @OnClick({R.id.m_right_tv, R.id.m_settle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_right_tv:
                // The label itself holds the mode: "管理" switches to the delete bar and relabels
                // the button "完成", and "完成" does the reverse. Any other text does nothing.
                if (mRightTv.getText().toString().equals("管理")) {
                    mSettleRl.setVisibility(View.GONE);
                    mDeleteRl.setVisibility(View.VISIBLE);
                    mRightTv.setText("完成");
                } else if (mRightTv.getText().toString().equals("完成")) {
                    mSettleRl.setVisibility(View.VISIBLE);
                    mDeleteRl.setVisibility(View.GONE);
                    mRightTv.setText("管理");
                }

                break;
            case R.id.m_settle_tv:

                // No extras are put on the intent, so SettleActivity receives nothing about which
                // items were chosen.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SettleActivity.class);
                startActivity(intent);

                break;
        }
    }
}
