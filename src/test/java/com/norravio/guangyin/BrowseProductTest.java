/*
 * Covers the product detail screen: choosing a spec and a count, adding to the cart, buy now, and
 * the list of evaluations with its picture viewer. openP001 opens p1 with both its id and its code
 * and waits for specs, price and store name, so each test starts from a loaded screen. The
 * evaluation test first places an order through the app's own network interface, moves it to state
 * 3 in ShopState and comments on it, so the product has exactly one evaluation.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norravio.guangyin.activity.commodity.AllEvaluationActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.commodity.ConfirmOrderActivity;
import com.norravio.guangyin.activity.commodity.ImageActivity;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.responsebean.ParamInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseProductTest extends BrowseTest {

    private static CommodityDetailActivity openP001() {
        CommodityDetailActivity d = open(CommodityDetailActivity.class,
                new Intent().putExtra("productId", "p1").putExtra("productCode", "P001"));
        RecyclerView specs = d.findViewById(R.id.m_dialog_specification_gv);
        TextView price = d.findViewById(R.id.m_dialog_price_tv);
        TextView store = d.findViewById(R.id.m_store_name_tv);
        // ￥12.00 is the price of the first spec, shown before any spec is chosen.
        waitFor(() -> specs.getAdapter().getItemCount() == 2 && "￥12.00".equals(price.getText().toString())
                && "茶香小铺".equals(store.getText().toString()));
        return d;
    }

    @Test
    public void chosenSpecGoesToTheCartAndToBuyNow() {
        signIn();
        CommodityDetailActivity d = openP001();
        TextView count = d.findViewById(R.id.m_dialog_commodity_count_et);
        TextView badge = d.findViewById(R.id.m_shopping_car_num_tv);
        // The cart badge is hidden while the cart is empty.
        assertEquals(View.GONE, badge.getVisibility());
        // Plus raises the count from 1 to 2, which is why the badge reads 2 after adding.
        click(d, R.id.m_dialog_plus_iv);
        click(d, R.id.m_add_shopping_car_tv);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        row(d.findViewById(R.id.m_dialog_specification_gv), 1).performClick();
        assertEquals("￥15.00", text(d, R.id.m_dialog_price_tv));
        assertEquals("库存80", text(d, R.id.m_dialog_inventory_tv));
        click(d, R.id.m_add_shopping_car_tv);
        // The count stays at 2 when the spec changes, so adding the second spec makes the badge 2
        // + 2 = 4.
        waitFor(() -> "4".equals(badge.getText().toString()));

        click(d, R.id.m_dialog_minus_iv);
        click(d, R.id.m_dialog_minus_iv);
        // Two minuses from 2 would give 0, yet the count reads 1, so it stops at 1.
        assertEquals("1", count.getText().toString());
        drain();
        click(d, R.id.m_purchase_tv);
        Intent buy = drain();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("count"));
        assertEquals("p1", buy.getStringExtra("id"));
        // The intent carries the chosen second spec: code P001-L and name 大杯.
        assertEquals("P001-L", buy.getStringExtra("productSpecCode"));
        assertEquals("大杯", buy.getStringExtra("specification"));

        // without the product's detail, buy now and the store open nothing
        CommodityDetailActivity bare = open(CommodityDetailActivity.class, new Intent().putExtra("productCode", "P001"));
        RecyclerView specs = bare.findViewById(R.id.m_dialog_specification_gv);
        waitFor(() -> specs.getAdapter().getItemCount() == 2);
        click(bare, R.id.m_purchase_tv);
        click(bare, R.id.m_to_store_tv);
        // drain returns null because neither click queued an intent.
        assertNull(drain());
    }

    @Test
    public void allEvaluationsListTheProductsComments() throws Exception {
        signIn();
        ParamInfo order = new ParamInfo();
        order.receiveName = "张三";
        order.receivePhone = PHONE;
        order.productId = "p1";
        order.productSpecCode = "P001-M";
        order.totalNum = "1";
        NetWorkManager.getRequest().requestAliPayForCar(order).execute();
        ParamInfo mine = new ParamInfo();
        // The newest order is taken from the first entry of the order list to get its number for
        // the comment.
        String number = NetWorkManager.getRequest().requestOrderList(mine).execute().body().data.get(0).orderNumber;
        ShopState.setOrderState(number, "3");
        ParamInfo comment = new ParamInfo();
        comment.productCode = "P001";
        comment.orderNumber = number;
        comment.detail = "奶香很足";
        comment.commentUrl = "/files/seed-p1b.png";
        // The comment is posted against that order and must be answered with code 200 before the
        // screen is opened.
        assertEquals("200", NetWorkManager.getRequest().requestEvaluation(comment).execute().body().code);

        CommodityDetailActivity d = openP001();
        TextView header = d.findViewById(R.id.m_evaluation_num_tv);
        // The header counts the evaluations, here the single one posted above.
        waitFor(() -> "宝贝评价(1)".equals(header.getText().toString()));
        drain();
        click(d, R.id.m_more_tv);
        AllEvaluationActivity all = open(AllEvaluationActivity.class, drain());
        RecyclerView list = all.findViewById(R.id.m_all_evaluation_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("奶香很足", text(row, R.id.m_content_tv));
        assertEquals("演示用户", text(row, R.id.m_name_tv));
        GridView pictures = row.findViewById(R.id.m_evaluation_pic_gv);
        assertEquals(1, pictures.getCount());
        // performItemClick with a null view still calls the grid's item listener for position 0.
        pictures.performItemClick(null, 0, 0);
        Intent picture = drain();
        assertEquals(ImageActivity.class.getName(), picture.getComponent().getClassName());

        // saving the picture where its folder cannot be made reports no success
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.getParentFile().mkdirs();
        assertTrue(dcim.createNewFile());
        ImageActivity image = open(ImageActivity.class, picture);
        ((ViewPager) image.findViewById(R.id.vp)).getChildAt(0).performLongClick();
        // Threads alive before the save click are recorded, so only new threads whose class is
        // nested in ImageActivity are joined, for up to 10 seconds each.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save image").performClick();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(t) && t.getClass().getEnclosingClass() == ImageActivity.class) t.join(10000);
        }
        // Idling the main looper delivers any toast the save thread posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
