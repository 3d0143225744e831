/*
 * Exercises the goods tab of the main screen: its product list, the map and its info window, the
 * located city, paging by pull gestures, and silence from location after the screen is gone. An
 * ActivityController is used instead of the shared open helper so the test can drive the lifecycle
 * to destroy at the end.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.commodity.StoreDetailActivity;
import com.norravio.guangyin.fragment.CommodityFragment;
import com.norravio.guangyin.globle.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BrowseGoodsMapTest extends BrowseTest {

    @Test
    public void goodsTabShowsProductsAndTheNearestStoreOnTheMap() {
        signIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        click(main, R.id.m_commodity_ll);
        View tab = fragment(main, CommodityFragment.class).getView();
        RecyclerView goods = tab.findViewById(R.id.m_commodity_rv);
        MapView map = tab.findViewById(R.id.map_view);
        // The list, the map's two child views and the city in Global are awaited together because
        // none of them is ready when setup returns.
        waitFor(() -> goods.getAdapter().getItemCount() == 4 && map.getChildCount() == 2 && "扬州市".equals(Global.city));
        assertEquals("扬州市", text(main, R.id.m_address_tv));

        drain();
        row(goods, 3).performClick();
        Intent detail = drain();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p4", detail.getStringExtra("productId"));

        // The info window exists only after the map's first child is clicked, so it is looked up
        // inside the map view afterwards.
        map.getChildAt(0).performClick();
        View window = map.findViewById(R.id.m_info_window_root_rl);
        assertEquals("茶香小铺", text(window, R.id.m_store_name_tv));
        window.performClick();
        Intent store = drain();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s1", store.getStringExtra("merchantCode"));

        // page two is added below page one, also after a load more that failed
        settle();
        moreProducts();
        View refresh = tab.findViewById(R.id.refresh_layout);
        pull(refresh);
        // With moreProducts there are twelve products, so the pull loads a first page of ten.
        waitFor(() -> goods.getAdapter().getItemCount() == 10);
        failOnceThen(() -> pullUp(refresh));
        // 12 is the ten rows of page one plus the remaining two of page two, so the failed pull-up
        // before it dropped no rows and added none twice.
        waitFor(() -> goods.getAdapter().getItemCount() == 12);

        // once the tab is gone, its location client reports no more fixes
        screen.pause().stop().destroy();
        // Global.city is cleared and the clock moved eleven minutes on, so a fix delivered after
        // destroy would set it again and fail the null check.
        Global.city = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertNull(Global.city);
    }
}
