/*
 * Checks the base library's tabbed pager screen. BasePagerActivity subclasses fill mFragmentList
 * with ListFragment tabs, each given its path through the arguments Bundle, with titles from
 * initPageTitle in the same order. Each ListFragment records every load's row count in shown, so
 * tests wait on those counts as the list screen tests do. The tests repeat the list paging,
 * cut-refresh and empty cases per tab and check that the second tab loads only once selected. They
 * also check the error views for a refused path and for no network.
 */
package com.norravio.guangyin;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.baselibrary.base.BasePagerActivity;
import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norravio.guangyin.network.responsebean.Data;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ShopState;

import static com.norravio.guangyin.BaseListJobTest.online;
import static com.norravio.guangyin.BaseListJobTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The base library's tabbed pager: each tab a paged BaseRecyclerListFragment. */
public class BasePagerJobTest extends AppTest {

    public static class ShopPagerActivity extends BasePagerActivity {
        @Override protected void initTitleBar() { setTitle("逛逛"); }
        @Override protected void initFragments() {
            // Products and stores, in the same order and number as the titles from initPageTitle.
            mFragmentList.add(ListFragment.of("/merchantProduct/queryListByPage"));
            mFragmentList.add(ListFragment.of("/merchant/queryListByPage"));
        }
        @Override protected String[] initPageTitle() { return new String[]{"商品", "店铺"}; }
    }

    /** One tab from a path the stand-in refuses (no such store). */
    public static class NoStorePagerActivity extends ShopPagerActivity {
        /**
         * Replaces both fragments and titles with one entry each, so the two lists stay equal in
         * length.
         */
        @Override protected void initFragments() { mFragmentList.add(ListFragment.of("/merchant/queryOne")); }
        @Override protected String[] initPageTitle() { return new String[]{"店铺"}; }
    }

    /** One unpaged tab: the sizes of the first product. */
    public static class SpecPagerActivity extends ShopPagerActivity {
        @Override protected void initFragments() { mFragmentList.add(new SpecListFragment()); }
        @Override protected String[] initPageTitle() { return new String[]{"规格"}; }
    }

    /** Notes the rows shown after each load, then runs onLoad if set; refresh is the pull. */
    public static class ListFragment extends BaseRecyclerListFragment<Data, Object> {
        final List<Integer> shown = new ArrayList<>();
        Runnable onLoad;
        /**
         * The path travels in the arguments under the key path, which getBundle reads back into
         * mInterfaceName.
         */
        static ListFragment of(String path) {
            ListFragment f = new ListFragment();
            Bundle args = new Bundle();
            args.putString("path", path);
            f.setArguments(args);
            return f;
        }
        @Override protected void getBundle(Bundle bundle) { mInterfaceName = bundle.getString("path"); }
        @Override protected void initParams() {
            mClass = Data.class;
            // Sets the page parameter's name directly, where the activity version calls
            // setPageName.
            mCurrPageName = "page";
            mParams.put("size", "10");
        }
        @Override protected int initItemLayout() { return android.R.layout.simple_list_item_1; }
        /**
         * Product rows have a productName and store rows a merchantName, so one row layout serves
         * both tabs.
         */
        @Override protected void initHolder(BaseViewHolder holder, Data item) {
            ((TextView) holder.itemView).setText(item.productName != null ? item.productName : item.merchantName);
        }
        @Override protected void onLoadDataComplete(List rows) {
            // rows is the whole list after a load, so an appended page 2 of five records 15.
            shown.add(rows.size());
            if (onLoad != null) onLoad.run();
        }
        void refresh() { refreshData(); }
        @Override protected int getPage(Object response) { return 0; }
        @Override protected List<Data> getData(Object response) { return null; }
    }

    /** Unpaged: the sizes of the first product. */
    public static class SpecListFragment extends ListFragment {
        /**
         * A fixed path, since this fragment is made with new rather than of and carries no path
         * argument.
         */
        @Override protected void getBundle(Bundle bundle) { mInterfaceName = "/merchantProductSpec/queryList"; }
        @Override protected void initParams() {
            super.initParams();
            mParams.put("productCode", "P001");
        }
        @Override protected boolean isOpenLoadMore() { return false; }
    }

    private static ListFragment tab(BasePagerActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The tests read shown and the views from this object, so they depend on getItem handing
        // back the fragment the pager shows.
        return (ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    private static RecyclerView list(BasePagerActivity a, int tab) {
        return tab(a, tab).getView().findViewById(R.id.m_all_evaluation_rv);
    }

    private static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void eachTabLoadsItsPagesWhenFirstShown() {
        BaseListJobTest.moreProducts();
        ShopPagerActivity a = open(ShopPagerActivity.class, null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("商品", tabs.getTabAt(0).getText().toString());
        assertEquals("店铺", tabs.getTabAt(1).getText().toString());
        // Both lists are read right after open, so the second tab's view already exists before it
        // is selected; only its adapter is still unset.
        RecyclerView products = list(a, 0), stores = list(a, 1);
        // Page 1 shows ten rows; its last rows coming into view ask for page 2, which is appended.
        waitFor(() -> tab(a, 0).shown.size() == 2);
        assertEquals(Arrays.asList(10, 15), tab(a, 0).shown);
        assertEquals("珍珠奶茶", rowText(products, 0));
        // The second tab loads only once it is shown.
        assertNull(stores.getAdapter());
        tabs.getTabAt(1).select();
        // The seed has two stores.
        waitFor(() -> stores.getAdapter() != null && rows(stores).size() == 2);
        // A second wait, because the rows are laid out only after the adapter has its data.
        waitFor(() -> stores.getChildCount() > 0 && rowText(stores, 0).equals("茶香小铺"));

        // Products go while a refresh shows page 1: page 2 comes back empty and the list ends.
        tabs.getTabAt(0).select();
        ListFragment f = tab(a, 0);
        f.onLoad = () -> {
            ShopState.table("products").subList(10, 15).clear();
            f.onLoad = null;
        };
        f.refresh();
        // As in the list screen, the cut refresh adds 10 twice, since page 2 finds no products
        // left.
        waitFor(() -> f.shown.size() == 4);
        products.scrollToPosition(products.getAdapter().getItemCount() - 1);
        waitFor(() -> rowText(products, products.getChildCount() - 1).equals("没有更多数据了"));
        // A refresh that finds no items any more clears the old ones and shows the empty view,
        // paged and unpaged.
        ShopState.table("products").clear();
        f.refresh();
        waitFor(() -> f.shown.size() == 5);
        // 10 and 15 from the first load, 10 and 10 from the cut refresh, 0 from the refresh of an
        // empty table.
        assertEquals(Arrays.asList(10, 15, 10, 10, 0), f.shown);
        assertEquals("暂无数据", text(f.getView(), R.id.empty_text));
        SpecPagerActivity s = open(SpecPagerActivity.class, null);
        waitFor(() -> tab(s, 0).shown.size() == 1);
        ShopState.table("specs").clear();
        tab(s, 0).refresh();
        waitFor(() -> tab(s, 0).shown.size() == 2);
        assertEquals(Arrays.asList(2, 0), tab(s, 0).shown);
        // s has a single tab, so the activity-wide lookup finds that tab's empty view.
        assertEquals("暂无数据", text(s, R.id.empty_text));
    }

    @Test
    public void aFailedTabShowsTheErrorViewWhoseRetryReloads() {
        NoStorePagerActivity b = open(NoStorePagerActivity.class, null);
        // The tab's error view appears only after the answer, so the test waits for it to exist
        // first.
        waitFor(() -> b.findViewById(R.id.error_text) != null);
        // A refused path shows this general server error text here, where the list screen shows
        // the server's own message.
        assertEquals("服务器出错", text(b, R.id.error_text));

        NetworkInfo[] net = new NetworkInfo[1];
        online(false, net);
        ShopPagerActivity a = open(ShopPagerActivity.class, null);
        // The pager's no-network text differs from the list screen's, and it is in place as soon
        // as open returns.
        assertEquals("无网络连接,请点击重试", text(a, R.id.error_text));
        online(true, net);
        // Retry on the first tab reloads the seed's four products.
        click(a, R.id.retry_button);
        RecyclerView products = list(a, 0);
        waitFor(() -> rows(products).size() == 4);
        assertEquals("珍珠奶茶", rowText(products, 0));
    }
}
