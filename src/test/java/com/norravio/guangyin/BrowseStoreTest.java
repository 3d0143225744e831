/*
 * Reaches a store's detail screen through a product's store link and checks the header, the four
 * tabs, the product lists per tab, and that a recreated screen loads its tab lists again. tab
 * reads a fragment from the pager's FragmentPagerAdapter and then that fragment's list, so the
 * fragment's view must already exist.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.commodity.StoreDetailActivity;
import com.norravio.guangyin.fragment.commodity.StoreDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class BrowseStoreTest extends BrowseTest {

    @Test
    public void storeDetailShowsTheStoreAndItsProductsPerTab() {
        signIn();
        CommodityDetailActivity product = open(CommodityDetailActivity.class,
                new Intent().putExtra("productId", "p1").putExtra("productCode", "P001"));
        TextView storeName = product.findViewById(R.id.m_store_name_tv);
        // The store link is clicked only after the product screen shows the store, so the intent
        // carries the store's data.
        waitFor(() -> "茶香小铺".equals(storeName.getText().toString()));
        drain();
        click(product, R.id.m_to_store_tv);
        // Built with a controller so the screen can be recreated at the end.
        ActivityController<StoreDetailActivity> screen = Robolectric.buildActivity(StoreDetailActivity.class, drain()).setup();
        StoreDetailActivity store = screen.get();
        TextView name = store.findViewById(R.id.m_name_tv);
        TextView projects = store.findViewById(R.id.m_main_projects_tv);
        ViewPager pager = store.findViewById(R.id.viewPager);
        waitFor(() -> "茶香小铺".equals(name.getText().toString()));
        assertEquals("奶茶、小吃", projects.getText().toString());
        assertEquals(4, pager.getAdapter().getCount());

        RecyclerView all = tab(pager, 0);
        RecyclerView newest = tab(pager, 2);
        waitFor(() -> all.getAdapter().getItemCount() == 3 && newest.getAdapter().getItemCount() == 3);
        assertEquals("珍珠奶茶", text(row(all, 0), R.id.m_name_tv));
        assertEquals("¥12.00", text(row(all, 0), R.id.m_price_tv));
        // Tab 2 lists 炸鸡块 first while tab 0 starts with 珍珠奶茶, so the tabs order the same three
        // products differently.
        assertEquals("炸鸡块", text(row(newest, 0), R.id.m_name_tv));
        row(all, 1).performClick();
        assertEquals("p2", drain().getStringExtra("productId"));

        // the screen made again (as after a rotation) gets its tabs back
        StoreDetailActivity again = screen.recreate().get();
        RecyclerView restored = fragment(again, StoreDetailFragment.class).getView().findViewById(R.id.m_store_detail_rv);
        waitFor(() -> restored.getAdapter().getItemCount() == 3);
    }

    private static RecyclerView tab(ViewPager pager, int i) {
        // getItem's fragment must already have a view, or getView returns null and the lookup
        // throws.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.m_store_detail_rv);
    }
}
