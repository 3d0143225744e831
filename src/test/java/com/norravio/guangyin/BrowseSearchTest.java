/*
 * Follows the search screen opened from the main screen's search bar. It checks the empty history,
 * the initial store and goods lists and a trimmed keyword search. It also covers a keyword posted
 * twice on RxBus, a failed refresh, leaving the screen mid-refresh, and the keyword kept in
 * history. A controller drives the first screen to destroy, and reopening with the same intent
 * shows the saved history.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.home.SearchActivity;
import com.norravio.guangyin.fragment.home.GoodsFragment;
import com.norravio.guangyin.fragment.home.StoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class BrowseSearchTest extends BrowseTest {

    @Test
    public void searchListsMatchingStoresAndGoodsAndKeepsTheKeyword() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        drain();
        click(main, R.id.m_search_ll);
        Intent open = drain();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, open).setup();
        SearchActivity search = screen.get();
        GridView history = search.findViewById(R.id.m_history_search_gv);
        assertEquals(0, history.getCount());
        RecyclerView stores = search.findViewById(R.id.m_search_store_rv);
        RecyclerView goods = search.findViewById(R.id.m_search_goods_rv);
        // Before any keyword, the lists hold all seeded stores and goods: 2 and 4.
        waitFor(() -> stores.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 4);

        List<Integer> storeCounts = announced(stores);
        List<Integer> goodsCounts = announced(goods);
        // The keyword is typed with spaces around it, and the history later reads 茶, so it is
        // trimmed.
        type(search, R.id.m_input_et, " 茶 ");
        click(search, R.id.m_search_tv);
        waitFor(() -> stores.getAdapter().getItemCount() == 1 && goods.getAdapter().getItemCount() == 2);
        assertEquals("茶香小铺", text(row(stores, 0), R.id.m_name_tv));
        assertEquals("珍珠奶茶", text(row(goods, 0), R.id.m_good_name_tv));
        // the new keyword's emptied lists were announced before its answers
        assertEquals(0, (int) storeCounts.get(0));
        assertEquals(0, (int) goodsCounts.get(0));
        // the keyword sent again before the answer to the first: each list holds one answer
        RxBus.get().post("REQUEST_MERCHANT", "茶");
        RxBus.get().post("REQUEST_MERCHANT", "茶");
        settle();
        assertEquals(1, stores.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());

        // a refresh that failed is ended, so the next pull asks again
        View storeRefresh = fragment(search, StoreFragment.class).getView().findViewById(R.id.refresh_layout);
        View goodsRefresh = fragment(search, GoodsFragment.class).getView().findViewById(R.id.refresh_layout);
        // Both lists are pulled while the shop is unreachable and then again once it is reachable;
        // their coming back proves the failed refresh was ended.
        failOnceThen(() -> { pull(storeRefresh); pull(goodsRefresh); });
        waitFor(() -> stores.getAdapter().getItemCount() == 1 && goods.getAdapter().getItemCount() == 2);

        // the screen is left while a refresh is on its way
        pull(storeRefresh);
        search.finish();
        screen.pause().stop().destroy();
        settle();

        // The main screen's same intent opens a new search screen, which must load the stored
        // history.
        SearchActivity again = open(SearchActivity.class, open);
        GridView kept = again.findViewById(R.id.m_history_search_gv);
        waitFor(() -> kept.getCount() == 1);
        assertEquals("茶", ((TextView) kept.getAdapter().getView(0, null, kept)).getText().toString());
    }
}
