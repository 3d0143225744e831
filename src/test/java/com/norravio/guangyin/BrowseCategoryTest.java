/*
 * Drives the category screens against the shop state held in ShopState. The first test goes from
 * the main screen's category grid into the newer category screen, filters by a sub-category and
 * opens a product's detail. It then binds rows on the older category screen. The second test pulls
 * the product list down twice before the answer arrives. Before anything is opened, the first test
 * edits the seeded products so that p3 has no describe field, which the rows must still handle.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.home.LuminousWordsActivity;
import com.norravio.guangyin.activity.home.LuminousWordsActivityNew;

import org.junit.Test;

import java.util.List;

import standin.ShopState;

import static org.junit.Assert.assertEquals;

public class BrowseCategoryTest extends BrowseTest {

    @Test
    public void categoryListsItsSubCategoriesAndProducts() {
        // The edit comes before sign-in and before any screen is opened, so every product list
        // loaded afterwards already sees p3 without describe.
        ShopState.find("products", "id", "p3").remove("describe");
        signIn();
        MainActivity main = open(MainActivity.class, null);
        GridView grid = main.findViewById(R.id.m_func_gv);
        waitFor(() -> grid.getCount() == 2);
        // Empties the intents started while the main screen loaded, so the next drain returns only
        // the one launched by the grid click.
        drain();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // drain returns the last queued intent, here the grid click's, and its extras choose the
        // category the screen shows.
        LuminousWordsActivityNew screen = open(LuminousWordsActivityNew.class, drain());
        RecyclerView subs = screen.findViewById(R.id.m_category_rv);
        RecyclerView goods = screen.findViewById(R.id.m_commodity_rv);
        // The seed gives the first category two sub-categories and three products, and both lists
        // must be filled before rows are read.
        waitFor(() -> subs.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 3);
        assertEquals("小吃", text(row(subs, 1), R.id.m_func_tv));

        // Clicking the second sub-category narrows the product list from three rows to the single
        // product of that sub-category.
        row(subs, 1).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("炸鸡块", text(row(goods, 0), R.id.m_good_name_tv));
        // a product without describe still shows its specification (describes)
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.m_specification_tv).getVisibility());
        assertEquals("外酥里嫩", text(row(goods, 0), R.id.m_specification_tv));
        row(goods, 0).performClick();
        Intent detail = drain();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("productId"));
        assertEquals("P003", detail.getStringExtra("productCode"));

        // the older category screen: the row of a product without describe, bound again for one with it, shows it
        LuminousWordsActivity older = open(LuminousWordsActivity.class, new Intent().putExtra("title", "美食"));
        RecyclerView rows = older.findViewById(R.id.m_luminous_words_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter a = rows.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rows, 0);
        // One holder is bound to row 2 and then to row 0, so any visibility the first bind set
        // must be undone by the second for the assertion to hold.
        a.bindViewHolder(h, 2);
        a.bindViewHolder(h, 0);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.m_specification_tv).getVisibility());
    }

    @Test
    public void pullingTheListDownRequestsItAgain() {
        LuminousWordsActivityNew screen = open(LuminousWordsActivityNew.class,
                new Intent().putExtra("title", "美食").putExtra("id", "c1"));
        RecyclerView goods = screen.findViewById(R.id.m_commodity_rv);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        // Counts are recorded only from here on, so the list of counts starts empty and its first
        // entry belongs to the pull below.
        List<Integer> counts = announced(goods);
        pull(screen.findViewById(R.id.refresh_layout));
        assertEquals(0, goods.getAdapter().getItemCount());
        // the emptied list is announced at once, and a second pull before the answer keeps only its own answer
        assertEquals(List.of(0), counts);
        // This second pull comes before any answer has landed; settle then lets both answers
        // arrive, and the count staying at 3 shows they were not appended twice.
        pull(screen.findViewById(R.id.refresh_layout));
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        settle();
        assertEquals(3, goods.getAdapter().getItemCount());
    }
}
