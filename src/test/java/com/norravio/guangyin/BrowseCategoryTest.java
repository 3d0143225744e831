package com.norravio.guangyin;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.home.LuminousWordsActivityNew;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BrowseCategoryTest extends BrowseTest {

    @Test
    public void categoryListsItsSubCategoriesAndProducts() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        GridView grid = main.findViewById(R.id.m_func_gv);
        waitFor(() -> grid.getCount() == 2);
        drain();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        LuminousWordsActivityNew screen = open(LuminousWordsActivityNew.class, drain());
        RecyclerView subs = screen.findViewById(R.id.m_category_rv);
        RecyclerView goods = screen.findViewById(R.id.m_commodity_rv);
        waitFor(() -> subs.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 3);
        assertEquals("小吃", text(row(subs, 1), R.id.m_func_tv));

        row(subs, 1).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("炸鸡块", text(row(goods, 0), R.id.m_good_name_tv));
        row(goods, 0).performClick();
        Intent detail = drain();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("productId"));
        assertEquals("P003", detail.getStringExtra("productCode"));
    }

    @Test
    public void pullingTheListDownRequestsItAgain() {
        LuminousWordsActivityNew screen = open(LuminousWordsActivityNew.class,
                new Intent().putExtra("title", "美食").putExtra("id", "c1"));
        RecyclerView goods = screen.findViewById(R.id.m_commodity_rv);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        pull(screen.findViewById(R.id.refresh_layout));
        assertEquals(0, goods.getAdapter().getItemCount());
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
    }
}
