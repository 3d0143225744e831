/*
 * Implements a search screen in two states: a grid of past searches, then a tabbed pager of store
 * and goods result fragments. `initView` builds the pager and the history adapter and registers
 * with `RxBus`. `initData` loads the member's search history once and appends it to the list
 * behind the grid. Tapping search, or a history entry, hides the history and posts the keyword on
 * `RxBus` under the tag "REQUEST_MERCHANT" to whatever subscribers listen for it. Registration in
 * `initView` is paired with unregistration in `onDestroy`.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.HistorySearchAdapter;
import com.norravio.guangyin.fragment.home.GoodsFragment;
import com.norravio.guangyin.fragment.home.StoreFragment;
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
import java.util.Arrays;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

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
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.m_tab_layout_tl)
    TabLayout mTabLayoutTl;

    @BindView(R.id.m_cancel_iv)
    ImageView mCancelIv;

    @BindView(R.id.m_history_search_gv)
    GridViewForScrollView mHistorySearchGv;

    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_search_tv)
    TextView mSearchTv;
    @BindView(R.id.m_history_search_ll)
    LinearLayout mHistorySearchLl;
    @BindView(R.id.m_search_result_ll)
    LinearLayout mSearchResultLl;

    private HistorySearchAdapter mHistorySearchAdapter;
    /**
     * Rows are appended by the history request, and `onItemClicked` indexes this list by grid
     * position.
     */
    private List<Data> historySearchItems = new ArrayList<>();

    /**
     * The order must match `titleList`: index 0 is `StoreFragment` with the first title, and index
     * 1 is `GoodsFragment` with the second.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * This list is fixed-size and indexed by `getPageTitle`, so adding a fragment without adding a
     * title would throw `IndexOutOfBoundsException`.
     */
    private static List<String> titleList = Arrays.asList("店铺", "商品");

    PagerAdapter pagerAdapter;
    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("搜索");

        // Registered before the fragments exist; removed again in `onDestroy`.
        RxBus.get().register(this);
        mFragments.add(new StoreFragment());
        mFragments.add(new GoodsFragment());

        // The tabs are filled from `getPageTitle` once the adapter is attached below.
        mTabLayoutTl.setupWithViewPager(viewPager);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mFragments);
        viewPager.setAdapter(pagerAdapter);
        // With two fragments and a limit of 2, both pages stay created, so switching tabs does not
        // destroy either result list.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);

        mHistorySearchAdapter = new HistorySearchAdapter(this);
        // The grid starts empty; it shows entries once the history request calls `addAll` on
        // `historySearchItems` and then `notifyDataSetChanged`.
        mHistorySearchAdapter.setItems(historySearchItems);
        mHistorySearchGv.setAdapter(mHistorySearchAdapter);
    }

    @Override
    public void initData() {
        requestHistorySearch();
    }

    private void requestHistorySearch() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        NetWorkManager.getInstance();
        // The list variant of the request is used, which is why `onSuccess` casts `data` to
        // `List<Data>`.
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestHistorySearch(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(SearchActivity.this, "搜索历史：" + JSON.toJSONString(responseBean.data));
                List<Data> items = (List<Data>) responseBean.data;
                // A null or empty response leaves the grid unchanged; otherwise the entries are
                // appended, not swapped in, so a repeated call would add them again.
                if (items != null && items.size()>0){
                    historySearchItems.addAll(items);
                //通知数据更新
                    mHistorySearchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(SearchActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only the "401" code triggers `showTip`; every defeat hides the loader and logs.
                if (code.equals("401")){
                    showTip();
                }
                LogUtil.d(SearchActivity.this, "请求失败");
            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_search_tv:
                // Trimmed text is posted even when empty, for example "  " becomes "".
                String keywords = mInputEt.getText().toString().trim();
                LogUtil.d(this, "keywords --> "+ keywords);
                // The history panel is hidden and the results panel shown before the post, so
                // results appear in view.
                hideHistorySearch();
                RxBus.get().post("REQUEST_MERCHANT", keywords);
                break;
        }
    }

    @OnItemClick({R.id.m_history_search_gv})
    public void onItemClicked(int position){
        // The grid position is used directly as the list index, so the adapter must show items in
        // the same order as `historySearchItems`.
        String keywords = historySearchItems.get(position).keyWord;
        hideHistorySearch();
        RxBus.get().post("REQUEST_MERCHANT", keywords);
    }

    /**
     * A one-way switch; nothing in this class shows the history panel again.
     */
    private void hideHistorySearch(){
        mHistorySearchLl.setVisibility(View.GONE);
        mSearchResultLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in `initView` so the bus no longer delivers events to a
        // destroyed activity.
        RxBus.get().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_search;
    }

    /**
     * Static, so it holds no reference to the enclosing activity.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> mFragments = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // Stores the caller's list itself, so later changes to that list change the pages.
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * 获得页头信息
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

}
