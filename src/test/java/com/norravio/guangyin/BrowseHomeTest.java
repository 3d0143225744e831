/*
 * Checks the home tab of the main screen: the banner pager, the category grid, the notice marquee
 * and the product list, each leading to the right screen by intent, plus paging and re-attaching
 * the fragment. Two more tests sign in a user who lacks an address or has a changed profile. They
 * then follow the "去完善" button of the DialogAdressNull prompt to the screen it opens. prompt scans
 * Robolectric's shown dialogs, so it finds the prompt only while it is still showing.
 */
package com.norravio.guangyin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.home.LuminousWordsActivityNew;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
import com.norravio.guangyin.fragment.HomeFragment;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.utils.DialogAdressNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class BrowseHomeTest extends BrowseTest {

    @Test
    public void homeTabShowsBannersCategoriesAndNotice() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.m_home_ll);
        // The banner's first child is taken to be its ViewPager, and the cast fails if it is not.
        ViewPager pager = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.banner)).getChildAt(0);
        GridView grid = main.findViewById(R.id.m_func_gv);
        TextView marquee = main.findViewById(R.id.m_marquee_tv);
        RecyclerView products = fragment(main, HomeFragment.class).getView().findViewById(R.id.m_commodity_rv);
        // The pager must also have child views, because the banner click below goes to its first
        // child.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0
                && grid.getCount() == 2 && marquee.getText().toString().contains("欢迎来到本平台")
                && products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
        // getView with a null convert view builds a new cell, so the text does not depend on what
        // the grid has laid out.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("美食", text(first, R.id.m_func_tv));

        // Empties the intents started so far, so each later drain returns only the intent of the
        // click just before it.
        drain();
        pager.getChildAt(0).performClick();
        Intent banner = drain();
        assertEquals(LuminousWordsActivityNew.class.getName(), banner.getComponent().getClassName());
        assertEquals("c1", banner.getStringExtra("id"));
        assertEquals("美食", banner.getStringExtra("title"));

        // Position 1 is the second seeded category, c2 with title 生活服务.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent category = drain();
        assertEquals(LuminousWordsActivityNew.class.getName(), category.getComponent().getClassName());
        assertEquals("c2", category.getStringExtra("id"));
        assertEquals("生活服务", category.getStringExtra("title"));

        row(products, 0).performClick();
        Intent product = drain();
        assertEquals(CommodityDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P001", product.getStringExtra("productCode"));

        // page two is added below page one, also after a load more that failed
        moreProducts();
        View refresh = fragment(main, HomeFragment.class).getView().findViewById(R.id.refresh_layout);
        pull(refresh);
        waitFor(() -> products.getAdapter().getItemCount() == 10);
        failOnceThen(() -> pullUp(refresh));
        waitFor(() -> products.getAdapter().getItemCount() == 12);

        // the tab's view made anew (as back from the back stack) registers on the bus again
        Fragment home = fragment(main, HomeFragment.class);
        // commitNow runs each transaction at once, so the fragment's view is destroyed and made
        // again before settle runs pending work against the new view.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        settle();
    }

    @Test
    public void userWithoutAddressIsSentToAddAnAddress() {
        signIn();
        open(MainActivity.class, null);
        // The prompt shows only after the user's data has loaded, so it is polled instead of read
        // once.
        waitFor(() -> prompt() != null);
        drain();
        byText(prompt().getWindow().getDecorView(), "去完善").performClick();
        assertEquals(ReceiveAddressActivity.class.getName(), drain().getComponent().getClassName());
    }

    @Test
    public void userWithoutAProfileIsSentToFillItInFirst() throws Exception {
        // The profile of member 100003 is changed through the same request interface the app uses,
        // before sign-in. The main screen therefore loads this profile, and its prompt leads to
        // MyInformationActivity rather than to the address screen.
        ParamInfo info = new ParamInfo();
        info.memberCode = "100003";
        info.memberName = "匿名用户";
        NetWorkManager.getRequest().requestChangeInformation(info).execute();
        signIn();
        open(MainActivity.class, null);
        drain();
        byText(prompt().getWindow().getDecorView(), "去完善").performClick();
        assertEquals(MyInformationActivity.class.getName(), drain().getComponent().getClassName());
    }

    private static Dialog prompt() {
        // Only a DialogAdressNull that is still showing counts; null when there is none, which the
        // poll above waits past.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogAdressNull && d.isShowing()) return d;
        return null;
    }
}
