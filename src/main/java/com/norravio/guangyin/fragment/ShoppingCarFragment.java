/*
 * Shows the member's shopping cart as a list of stores, each holding a products list, and keeps a
 * selected count and price in step with per-item status flags. requestShoppingCar fills items,
 * resets every status to "0" and zeroes the totals; store clicks, adapter count changes,
 * select-all and delete-all then change statuses, totals and the settle/delete labels. The
 * right-hand text switches between a settle bar and a delete bar. Settling hands the selected
 * products and the whole list to SettleActivity; deleting sends the selected product ids to the
 * server and then reloads the cart, and RxBus events can also trigger a reload or set the
 * select-all box.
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
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.shoppingcar.SettleActivity;
import com.norravio.guangyin.adapter.ShoppingCarAdapter;
import com.norravio.guangyin.adapter.ShoppingCarNewAdapter;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarFragment extends BaseFragment {


    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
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
    @BindView(R.id.m_goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.m_select_all_cb)
    CheckBox mSelectAllCb;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_settle_tv)
    TextView mSettleTv;
    @BindView(R.id.m_settle_rl)
    RelativeLayout mSettleRl;
    @BindView(R.id.m_delete_all_cb)
    CheckBox mDeleteAllCb;
    @BindView(R.id.m_delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.m_delete_rl)
    RelativeLayout mDeleteRl;

    private ShoppingCarAdapter mShoppingCarAdapter;
    private ShoppingCarNewAdapter mShoppingCarNewAdapter;

    /**
     * The one list the adapter shows, handed over in initView; this class only clears and refills
     * it in place, so the adapter keeps seeing the same list. Entries are stores, and each store's
     * products list holds the product entries whose status, num and salePrice drive the totals.
     */
    private List<Data> items = new ArrayList<>();

    private int mStoreCount, mCheckStoreCount;
    /**
     * Written only by store clicks: true when every store has status "1" after a select, false
     * after any deselect. The select-all and delete-all boxes set their checked state themselves
     * and do not read this field.
     */
    private boolean isSelectAll = false;
    /**
     * totalCount and totalPrice are running sums over products whose status is "1". Store clicks
     * and onCount adjust them step by step; select-all and delete-all rebuild them. Example:
     * products at salePrice "2.5" with num "4" and "10" with num "1" give totalCount 5 and
     * totalPrice 20.0.
     */
    private int totalCount;
    private double totalPrice;

    /**
     * Ids of the products at status "1", rebuilt from scratch on each delete request and sent as
     * the request's ids.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Products at status "1", gathered when settle is tapped; it is cleared first so repeated taps
     * do not pile up entries.
     */
    private List<Data> chooseCommodity = new ArrayList<>();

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


        mShoppingCarAdapter = new ShoppingCarAdapter(getActivity());
        // The adapter gets the same list the fragment mutates, so a notifyDataSetChanged is enough
        // to show status or content changes.
        mShoppingCarAdapter.setItems(items);
        mGoodsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGoodsRv.setAdapter(mShoppingCarAdapter);

        // status "1" marks a store or product as selected, "0" as not selected
        mShoppingCarAdapter.setOnViewClickedListener(new ShoppingCarAdapter.OnViewClickedListener() {
            @Override
            public void onViewClicked(View v, int position) {
                // Store not yet selected, so select it. Only products still at "0" are added, so a
                // product already at "1" is not counted twice. Example: products at salePrice "3"
                // num "2" (status "0") and salePrice "5" num "1" (status "1") add 6 to totalPrice
                // and 2 to totalCount.
                if (!items.get(position).status.equals("1")) {
                    for (Data data : items.get(position).products
                    ) {
                        if ("0".equals(data.status)) {
                            int count = Integer.parseInt(data.num);
                            // The price string is parsed as a BigDecimal and multiplied by num
                            // before being stored back as a double; a num that is not an integer
                            // makes Integer.parseInt throw.
                            totalPrice = BigDecimal.valueOf(totalPrice).add(new BigDecimal(data.salePrice).multiply(BigDecimal.valueOf(count))).doubleValue();
                            totalCount = totalCount + count;
                        }

                    }

                    items.get(position).status = "1";
                    for (Data product : items.get(position).products
                    ) {
                        product.status = "1";
                    }

                    // Scans every store: the first one not at "1" sets false and stops the loop;
                    // true remains only when all stores are at "1".
                    for (int i = 0; i < items.size(); i++) {
                        if (!items.get(i).status.equals("1")) {
                            isSelectAll = false;
                            break;
                        } else {
                            isSelectAll = true;
                        }
                    }


                } else {

                    // Store already selected, so deselect it, subtracting only products currently
                    // at "1" so the totals drop by exactly what was counted.
                    for (Data data : items.get(position).products
                    ) {
                        if ("1".equals(data.status)) {
                            int count = Integer.parseInt(data.num);
                            totalPrice = BigDecimal.valueOf(totalPrice).subtract(new BigDecimal(data.salePrice).multiply(BigDecimal.valueOf(count))).doubleValue();
                            totalCount = totalCount - count;
                        }
                    }
                    items.get(position).status = "0";
                    for (Data product : items.get(position).products
                    ) {
                        product.status = "0";
                    }
                    isSelectAll = false;
                }
                // Both checkboxes mirror the same state so the settle and delete bars agree when
                // the mode is switched.
                mSelectAllCb.setChecked(isSelectAll);
                mDeleteAllCb.setChecked(isSelectAll);
                // The double is shown through string concatenation, so 20 appears as "20.0" and
                // zero as "0.0".
                mPriceTv.setText(totalPrice + "");
                mSettleTv.setText(String.format("结算(%s)", totalCount));
                mDeleteTv.setText(String.format("删除(%s)", totalCount));
                // The refresh is queued on the application handler, so it runs after this click
                // callback has returned rather than inside it.
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mShoppingCarAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // The adapter reports changes as amounts to add: count units and price. Both are added as
        // given, so a negative count and price lower the totals; statuses are not touched here.
        mShoppingCarAdapter.setOnCountListener(new ShoppingCarAdapter.OnCountListener() {
            @Override
            public void onCount(int position, int count, double price) {
                totalPrice = BigDecimal.valueOf(totalPrice).add(BigDecimal.valueOf(price)).doubleValue();
                mPriceTv.setText(totalPrice + "");
                totalCount += count;
                mSettleTv.setText(String.format("结算(%s)", totalCount));
                mDeleteTv.setText(String.format("删除(%s)", totalCount));
            }
        });
    }

    @Override
    protected void initData() {
        requestShoppingCar();
    }


    /**
     * RxBus subscriber for tag REQUEST_SHOPPING_CAR, run on the main thread; only the payload
     * "Request_Shopping_Car" reloads. items is cleared first because requestShoppingCar appends
     * with addAll.
     */
    @Subscribe(tags = {
            @Tag("REQUEST_SHOPPING_CAR")}, thread = EventThread.MAIN_THREAD
    )
    public void requestShoppingCar(String event) {
        if (event.equals("Request_Shopping_Car")) {
            if (items != null) {
                items.clear();
            }
            requestShoppingCar();
        }
    }

    /**
     * setChecked does not fire the click handler, so the box changes while statuses and totals
     * stay as they are.
     */
    @Subscribe(tags = {
            @Tag("DONT_SELECT_ALL")}, thread = EventThread.MAIN_THREAD
    )
    public void dontSelectAll(String event) {
        mSelectAllCb.setChecked(false);
    }

    @Subscribe(tags = {
            @Tag("SELECT_ALL")}, thread = EventThread.MAIN_THREAD
    )
    public void selectAll(String event) {
        mSelectAllCb.setChecked(true);
    }


    /**
     * Loads the cart for Global.memberCode and appends it to items, so callers must clear items
     * first; initData runs with the list still empty and the other callers clear it. On success
     * every status is reset to "0", the settle bar is shown with the "管理" label and the totals are
     * zeroed. A null data list changes nothing; failures only log, and a "401" code from onDefeat
     * also calls showTip.
     */
    private void requestShoppingCar() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestShoppingCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                LogUtil.d(ShoppingCarFragment.this, "购物车：" + JSON.toJSONString(response.data));
                // Unchecked cast: the response data is taken to be a list of store entries, each
                // with a non-null products list, as the loop below needs.
                List<Data> data = (List<Data>) response.data;
                if (data != null) {
                    for (Data store : data
                    ) {
                        // Statuses are reset locally before display, so every load starts with
                        // nothing selected.
                        store.status = "0";
                        for (Data product : store.products
                        ) {
                            product.status = "0";
                        }
                    }

                    items.addAll(data);
                    mShoppingCarAdapter.notifyDataSetChanged();
                    mSettleRl.setVisibility(View.VISIBLE);
                    mDeleteRl.setVisibility(View.GONE);
                    mRightTv.setText("管理");
                    totalCount = 0;
                    totalPrice = 0.00;
                    mSelectAllCb.setChecked(false);
                    mPriceTv.setText(totalPrice + "");
                    mSettleTv.setText(String.format("结算(%s)", totalCount));
                    mDeleteTv.setText(String.format("删除(%s)", totalCount));
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                LogUtil.d(ShoppingCarFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String errorInfo) {
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ShoppingCarFragment.this, "请求失败");
            }
        });
    }

    /**
     * One handler for five bound views, told apart by id.
     */
    @OnClick({R.id.m_right_tv, R.id.m_select_all_cb, R.id.m_settle_tv, R.id.m_delete_all_cb, R.id.m_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_right_tv:
                // The label text itself holds the mode: "管理" means settle mode and switches to the
                // delete bar with "完成"; "完成" switches back. The delete label is refreshed on entry
                // so it shows the current totalCount.
                if (mRightTv.getText().toString().equals("管理")) {
                    mSettleRl.setVisibility(View.GONE);
                    mDeleteRl.setVisibility(View.VISIBLE);
                    mDeleteTv.setText(String.format("删除(%s)", totalCount));
                    mRightTv.setText("完成");
                } else if (mRightTv.getText().toString().equals("完成")) {
                    mSettleRl.setVisibility(View.VISIBLE);
                    mDeleteRl.setVisibility(View.GONE);
                    mRightTv.setText("管理");
                }
                break;
            case R.id.m_select_all_cb:
                // isChecked already holds the new state when the click arrives. When checked, the
                // totals are rebuilt from zero over every product. Example: two stores each with
                // one product at salePrice "1.5" num "2" give totalCount 4 and totalPrice 6.0.
                if (mSelectAllCb.isChecked()) {
                    totalCount = 0;
                    totalPrice = 0.00;
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).status = "1";
                        for (int j = 0; j < items.get(i).products.size(); j++) {
                            items.get(i).products.get(j).status = "1";
                            totalCount += Integer.parseInt(items.get(i).products.get(j).num);
                            totalPrice = BigDecimal.valueOf(totalPrice).add(new BigDecimal(items.get(i).products.get(j).salePrice).multiply(new BigDecimal(items.get(i).products.get(j).num))).doubleValue();
                        }
                    }
                    mPriceTv.setText(totalPrice + "");
                    mSettleTv.setText(String.format("结算(%s)", totalCount));
                    mDeleteTv.setText(String.format("删除(%s)", totalCount));
                } else {
                    // Unchecking clears every status and resets both totals to zero rather than
                    // subtracting.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).status = "0";
                        for (int j = 0; j < items.get(i).products.size(); j++) {
                            items.get(i).products.get(j).status = "0";
                        }
                    }
                    totalCount = 0;
                    totalPrice = 0.00;
                    mPriceTv.setText(totalPrice + "");
                    mSettleTv.setText(String.format("结算(%s)", totalCount));
                    mDeleteTv.setText(String.format("删除(%s)", totalCount));
                }
                // One refresh after either branch so the rows show the new statuses.
                mShoppingCarAdapter.notifyDataSetChanged();
                break;
            case R.id.m_settle_tv:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SettleActivity.class);
                if (chooseCommodity != null) {

                    chooseCommodity.clear();
                    // Walks every store and keeps the products at "1", in list order.
                    for (int i = 0; i < items.size(); i++) {
                        List<Data> products = items.get(i).products;
                        for (int j = 0; j < products.size(); j++) {
                            if (products.get(j).status.equals("1")) {
                                chooseCommodity.add(products.get(j));
                            }
                        }
                    }
                    // Both extras are attached before the empty check, but the activity starts
                    // only when at least one product is selected; otherwise a toast asks the user
                    // to choose goods first.
                    intent.putExtra("chooseCommodity", (Serializable) chooseCommodity);
                    intent.putExtra("items", (Serializable) items);
                    if (chooseCommodity.isEmpty()) {
                        ToastUtil.show("请先选择商品");
                    } else {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.m_delete_all_cb:
                // The totals and both bars follow the statuses, as for select-all, so settle mode
                // shows the same selection afterwards.
                if (mDeleteAllCb.isChecked()) {
                    totalCount = 0;
                    totalPrice = 0.00;
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).status = "1";
                        for (int j = 0; j < items.get(i).products.size(); j++) {
                            items.get(i).products.get(j).status = "1";
                            totalCount += Integer.parseInt(items.get(i).products.get(j).num);
                            totalPrice = BigDecimal.valueOf(totalPrice).add(new BigDecimal(items.get(i).products.get(j).salePrice).multiply(new BigDecimal(items.get(i).products.get(j).num))).doubleValue();
                        }
                    }
                    mPriceTv.setText(totalPrice + "");
                    mSettleTv.setText(String.format("结算(%s)", totalCount));
                    mDeleteTv.setText(String.format("删除(%s)", totalCount));
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).status = "0";
                        for (int j = 0; j < items.get(i).products.size(); j++) {
                            items.get(i).products.get(j).status = "0";
                        }
                    }
                    totalCount = 0;
                    totalPrice = 0.00;
                    mPriceTv.setText(totalPrice + "");
                    mSettleTv.setText(String.format("结算(%s)", totalCount));
                    // The label is set with a literal zero, which equals totalCount after the
                    // reset just above.
                    mDeleteTv.setText(String.format("删除(%s)", 0));
                }
                mShoppingCarAdapter.notifyDataSetChanged();
                break;
            case R.id.m_delete_tv:
                // Deletes every product at status "1", whatever mode selected it.
                requestDeleteFromCar();
                break;
        }
    }



    /**
     * Collects the ids of products at status "1", shows loading and posts them for deletion; with
     * nothing selected the request still goes out with an empty ids list. Every callback hides
     * loading first.
     */
    private void requestDeleteFromCar() {
        ids.clear();
        for (int i = 0; i < items.size(); i++) {
            List<Data> products = items.get(i).products;
            for (int j = 0; j < products.size(); j++) {
                if (products.get(j).status.equals("1")) {
                    ids.add(products.get(j).id);
                }
            }
        }

        showLoading();


        ParamInfo paramInfo = new ParamInfo();
        paramInfo.ids = ids;
        NetWorkManager.getInstance();

        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestDeleteFromCar(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                hideLoading();
                LogUtil.d(ShoppingCarFragment.this, "删除成功：" + JSON.toJSONString(response));
                // Totals and labels are zeroed before the reload, and items is cleared because
                // requestShoppingCar appends; the reload also returns the screen to settle mode.
                totalPrice = 0;
                totalCount = 0;
                mPriceTv.setText(totalPrice + "");
                mSettleTv.setText(String.format("结算(%s)", totalCount));
                mDeleteTv.setText(String.format("删除(%s)", totalCount));
                if (items != null) {
                    items.clear();
                }
                requestShoppingCar();
            }

            @Override
            public void onFailure(String errorInfo) {
                hideLoading();
                LogUtil.d(ShoppingCarFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String errorInfo) {
                hideLoading();
                // A "401" code calls showTip before logging; other codes and failures only log and
                // leave the cart as it was.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ShoppingCarFragment.this, "请求失败");
            }
        });

    }


}
