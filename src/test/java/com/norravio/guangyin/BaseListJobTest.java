/*
 * Checks the base library's paged list screen against the shop server. Small BaseListActivity
 * subclasses name a path and parameters, and the Shown variants record each load's row count in
 * shown so tests can wait on loads. The main test loads fifteen products in pages of ten. It then
 * removes products during a refresh so page 2 comes back empty, and clears the tables to reach the
 * empty view, for both paged and unpaged lists. The failure test turns the network off through
 * ConnectivityManager's shadow, retries, and opens a path the server refuses.
 */
package com.norravio.guangyin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseListActivity;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravio.guangyin.network.responsebean.Data;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The base library's paged list screen on test subclasses of BaseListActivity. */
public class BaseListJobTest extends AppTest {

    /** The README's example: the shop's products, ten a page. */
    public static class ProductListActivity extends BaseListActivity<Data, Object> {
        @Override protected void initTitleBar() { setTitle("商品"); }
        @Override protected int initItemLayout() { return android.R.layout.simple_list_item_1; }
        @Override protected void initParams() {
            // page names the page-number parameter and size asks for ten rows, so fifteen products
            // give a full page 1 and a page 2 of five.
            mInterfaceName = "/merchantProduct/queryListByPage";
            mClass = Data.class;
            setPageName("page");
            mParams.put("size", "10");
        }
        @Override protected void initHolder(BaseViewHolder helper, Data item) {
            ((TextView) helper.itemView).setText(item.productName);
        }
        @Override protected List<Data> getData(Object page) { return null; }
        @Override protected int getPage(Object page) { return 0; }
    }

    /** Notes the rows shown after each load, then runs onLoad if set; refresh is the pull. */
    public static class ShownProductListActivity extends ProductListActivity {
        final List<Integer> shown = new ArrayList<>();
        Runnable onLoad;
        @Override protected void onLoadDataComplete(List t) {
            // t is the whole list after the load, so appending page 2 records 15, not 5.
            shown.add(t.size());
            if (onLoad != null) onLoad.run();
        }
        void refresh() { refreshData(); }
    }

    /** Rows side by side, spaced by the library's item decoration. */
    public static class RowProductListActivity extends ShownProductListActivity {
        @Override protected void initRecyclerView(RecyclerView rv) {
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // 8 is the gap passed to the decoration; the first test checks that the last row of
            // this horizontal list gets no top gap.
            rv.addItemDecoration(new LayoutManagerItemDecoration(LinearLayoutManager.HORIZONTAL, 8));
        }
    }

    /** Unpaged: the sizes of the first product. */
    public static class SpecListActivity extends ShownProductListActivity {
        @Override protected void initParams() {
            // super runs first so mClass, the page name and size stay; then the parent's path is
            // replaced.
            super.initParams();
            mInterfaceName = "/merchantProductSpec/queryList";
            mParams.put("productCode", "P001");
        }
        /**
         * With load more off, a single answer fills the list: two specs at first, zero once the
         * table is cleared.
         */
        @Override protected boolean isOpenLoadMore() { return false; }
    }

    /** Unpaged, from a path the stand-in refuses (no such store). */
    public static class NoStoreListActivity extends ProductListActivity {
        @Override protected void initParams() {
            super.initParams();
            mInterfaceName = "/merchant/queryOne";
            // No store has the code none, so the server refuses, and its message ends up in the
            // error view.
            mParams.put("merchantCode", "none");
        }
        @Override protected boolean isOpenLoadMore() { return false; }
    }

    /**
     * Eleven more products in the stand-in (15 in all): two pages of ten. A first page under ten rows
     * counts as the last one, and the seed has four.
     */
    static void moreProducts() {
        // Changes the server's live table, so it has to run before the screen loads; each copy
        // keeps the first product's other fields.
        List<Map<String, Object>> products = ShopState.table("products");
        // i from 5 to 15 adds eleven rows, with codes P05 to P09 and then P010 to P015.
        for (int i = 5; i <= 15; i++) {
            Map<String, Object> p = new LinkedHashMap<>(products.get(0));
            p.put("id", "p" + i);
            p.put("productCode", "P0" + i);
            p.put("productName", "商品" + i);
            products.add(p);
        }
    }

    static String rowText(RecyclerView rv, int row) {
        // The child index follows on-screen order, not adapter position, so callers scroll first.
        return ((TextView) rv.getChildAt(row)).getText().toString();
    }

    /** Switches the device's network off (false) or back on. */
    static void online(boolean on, NetworkInfo[] saved) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // saved[0] keeps the real network so the on call can restore it; an on call without an
        // earlier off call sets a null network.
        if (!on) saved[0] = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? saved[0] : null);
    }

    @Test
    public void listShowsTheFirstPageThenAppendsTheNext() {
        // Side by side, the last row is not shifted down: it gets no top gap either.
        RowProductListActivity r = open(RowProductListActivity.class, null);
        RecyclerView rr = r.findViewById(R.id.m_all_evaluation_rv);
        waitFor(() -> r.shown.size() == 1);
        int last = rr.getAdapter().getItemCount() - 1;
        rr.scrollToPosition(last);
        waitFor(() -> rr.findViewHolderForAdapterPosition(last) != null);
        // The last row's top decoration height must be 0.
        assertEquals(0, rr.getLayoutManager().getTopDecorationHeight(rr.findViewHolderForAdapterPosition(last).itemView));

        moreProducts();
        ShownProductListActivity a = open(ShownProductListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.m_all_evaluation_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Page 1 shows ten rows; its last rows coming into view ask for page 2, which is appended.
        waitFor(() -> a.shown.size() == 2);
        // 10 from page 1, then 15 once page 2's five rows are appended.
        assertEquals(Arrays.asList(10, 15), a.shown);
        assertEquals("珍珠奶茶", rowText(rv, 0));
        rv.scrollToPosition(adapter.getItemCount() - 1);
        // After page 2 the footer reads that there is no more data, and the row above it is the
        // fifteenth product.
        waitFor(() -> rowText(rv, rv.getChildCount() - 1).equals("没有更多数据了"));
        assertEquals("商品15", rowText(rv, rv.getChildCount() - 2));

        // Products go while a refresh shows page 1: page 2 comes back empty and the list ends.
        a.onLoad = () -> {
            // Runs in the callback of the refresh's page-1 load, so page 1 still had ten rows
            // while page 2 finds only ten products in all and returns none; onLoad is cleared so
            // later loads are untouched.
            ShopState.table("products").subList(10, 15).clear();
            a.onLoad = null;
        };
        a.refresh();
        waitFor(() -> a.shown.size() == 4);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> rowText(rv, rv.getChildCount() - 1).equals("没有更多数据了"));
        // A refresh that finds no rows any more clears the old ones and shows the empty view,
        // paged and unpaged.
        ShopState.table("products").clear();
        a.refresh();
        waitFor(() -> a.shown.size() == 5);
        // 10 and 15 from the first open, 10 and 10 from the cut refresh, then 0 from the refresh
        // of an empty table.
        assertEquals(Arrays.asList(10, 15, 10, 10, 0), a.shown);
        assertEquals("暂无数据", text(a, R.id.empty_text));
        SpecListActivity s = open(SpecListActivity.class, null);
        waitFor(() -> s.shown.size() == 1);
        // Cleared only after the first load, so the refresh is what finds no rows.
        ShopState.table("specs").clear();
        s.refresh();
        waitFor(() -> s.shown.size() == 2);
        assertEquals(Arrays.asList(2, 0), s.shown);
        assertEquals("暂无数据", text(s, R.id.empty_text));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryReloads() {
        // Holds the real network info between the off and on calls.
        NetworkInfo[] net = new NetworkInfo[1];
        online(false, net);
        ProductListActivity a = open(ProductListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.m_all_evaluation_rv);
        // No wait is needed, because the no-network message is already in place once open returns.
        assertEquals("无网络连接,请检查你的网络", text(a, R.id.error_text));
        online(true, net);
        click(a, R.id.retry_button);
        // Retry reloads the seed's four products.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 4);
        assertEquals("珍珠奶茶", rowText(rv, 0));

        NoStoreListActivity b = open(NoStoreListActivity.class, null);
        // The refusal text arrives as a toast and is also shown in the error view.
        waitFor(() -> "店铺不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("店铺不存在", text(b, R.id.error_text));
    }
}
