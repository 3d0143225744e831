/*
 * Shows the products of one merchant for one of four index values, and opens a product's detail
 * page when it is tapped. The index and merchantCode go into the fragment's arguments and are read
 * back in initView. initView then binds StoreDetailAdapter to items and, for index "0" to "3",
 * calls requestMerchantDetail. That call sends merchantCode and the index as serch, then appends
 * the returned products to items. A loading view is shown for each request, and every callback
 * hides it.
 */
package com.norravio.guangyin.fragment.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.adapter.StoreDetailAdapter;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailFragment extends BaseFragment {

    @BindView(R.id.m_store_detail_rv)
    RecyclerView mStoreDetailRv;
    private StoreDetailAdapter mStoreDetailAdapter;
    private List<Data> items = new ArrayList<>();
    private String mIndex;
    private String merchantCode;

    /**
     * Android re-creates fragments through this public no-argument constructor; the values then
     * come from the saved arguments.
     */
    public StoreDetailFragment() {
    }

    /**
     * The arguments keep both, so a fragment made again after the activity is recreated gets them
     * back.
     */
    public StoreDetailFragment(String index, String merchantCode) {
        Bundle args = new Bundle();
        args.putString("index", index);
        args.putString("merchantCode", merchantCode);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_detail;
    }

    @Override
    protected void initView() {
        // These reads rely on the arguments set by the two-argument constructor; both are read
        // before any request is sent.
        mIndex = getArguments().getString("index");
        merchantCode = getArguments().getString("merchantCode");
        mStoreDetailAdapter = new StoreDetailAdapter(getActivity());
        mStoreDetailAdapter.setItems(items);
        mStoreDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mStoreDetailRv.setAdapter(mStoreDetailAdapter);
        //单击事件
        mStoreDetailAdapter.setOnItemClickListener(new StoreDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommodityDetailActivity.class);
                // position indexes items, the same list the adapter was given, so the tapped row
                // maps to its product's id and productCode.
                intent.putExtra("productId", items.get(position).id);
                intent.putExtra("productCode", items.get(position).productCode);
                startActivity(intent);

            }
        });
        // Each branch sends exactly the string it matched, so index "2" requests with serch "2".
        // Any other index sends no request, and the list stays empty.
        if (mIndex.equals("0")) {
            requestMerchantDetail("0");
        } else if (mIndex.equals("1")) {
            requestMerchantDetail("1");
        } else if (mIndex.equals("2")) {
            requestMerchantDetail("2");
        } else if (mIndex.equals("3")) {
            requestMerchantDetail("3");
        }
    }

    private void requestMerchantDetail(String index) {
        // Shown once per request; onSuccess, onFailure and onDefeat each call hideLoading.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.merchantCode = merchantCode;
        paramInfo.serch = index;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestMerchantDetail(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(StoreDetailFragment.this, "店铺详情：" + JSON.toJSONString(responseBean.data));
                // httpRequestForData yields one merchant object, not a list; the rows come from
                // its products field.
                Data merchantDetail = (Data) responseBean.data;
                List<Data> list = merchantDetail.products;
                // If products is null, items and the adapter are left as they were; otherwise the
                // products are appended, not swapped in.
                if (list != null) {
                    items.addAll(list);
                    mStoreDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(StoreDetailFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only code "401" leads to showTip; the other codes are just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(StoreDetailFragment.this, "请求失败");
            }
        });
    }
}
