/*
 * Drives the order screens end to end against the local shop server. Each test signs in, creates
 * orders with order(), and moves them through states with ShopState.setOrderState. It then opens
 * MineOrderActivity or a detail screen, follows taps into the next screen through next(), and
 * waits until the lists or the server rows match. The pages are used by index in the order of the
 * fragment list at the pull step: 0 all, 1 unpaid, 2 to deliver, 3 to receive, 4 done. Picker and
 * address results are fed back with shadowOf(...).receiveResult.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.mine.EvaluationActivity;
import com.norravio.guangyin.activity.mine.MineOrderActivity;
import com.norravio.guangyin.activity.mine.WaitDeliverOrderDetailActivity;
import com.norravio.guangyin.activity.mine.WaitPayOrderDetailActivity;
import com.norravio.guangyin.fragment.MineFragment;
import com.norravio.guangyin.fragment.mine.MineOrderAllFragment;
import com.norravio.guangyin.fragment.mine.MineOrderDoneFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitDeliverFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitPayFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitReceiveFragment;
import com.norravio.guangyin.network.responsebean.Data;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits OrderTest's h1600dp configuration, so every order row in these tests is laid out at
 * once and names() sees them all.
 */
public class OrderListJobTest extends OrderTest {

    /** The mine tab's 待发货 entry opens my orders on that tab; a shipped order shows under 待收货. */
    @Test
    public void myOrdersByState() {
        signIn();
        // Three orders for one customer. p1 stays unpaid, p2 is moved to state 1 and p3 on to
        // state 2. Their goods names are 珍珠奶茶, 水果茶 and 炸鸡块, as the waits below read them.
        String milk = order("p1", "P001-M");
        String tea = order("p2", "P002-M");
        ShopState.setOrderState(tea, "1");
        String chicken = order("p3", "P003-S");
        ShopState.setOrderState(chicken, "1");
        ShopState.setOrderState(chicken, "2");
        MainActivity main = open(MainActivity.class, new Intent());
        // Switches to the mine tab first, so MineFragment's view is the one the wait-send entry is
        // tapped in.
        click(main, R.id.m_mine_ll);
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.lt_wait_send));
        MineOrderActivity orders = open(MineOrderActivity.class, next());
        // Index 2 is the to-deliver page, so the tapped entry carried its page choice in the
        // intent it started.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        View deliver = fragment(orders, MineOrderWaitDeliverFragment.class).getView();
        View receive = fragment(orders, MineOrderWaitReceiveFragment.class).getView();
        // the tab's first load has answered: a later one would append to the reloaded list
        waitFor(() -> names(deliver).equals(List.of("水果茶")) && names(receive).equals(List.of("炸鸡块")));

        // Tea joins chicken in state 2. Selecting page 3 again reloads it, and tea is expected
        // after chicken.
        ShopState.setOrderState(tea, "2");
        ((TabLayout) orders.findViewById(R.id.m_tab_layout_tl)).getTabAt(3).select();
        waitFor(() -> names(receive).equals(List.of("炸鸡块", "水果茶")));

        ((TabLayout) orders.findViewById(R.id.m_tab_layout_tl)).getTabAt(1).select();
        View unpaid = fragment(orders, MineOrderWaitPayFragment.class).getView();
        // At this point only milk is unpaid, so exactly one pay button is laid out, and its row
        // shows both labels checked below.
        waitFor(() -> shown(unpaid, R.id.m_pay_tv).size() == 1);
        assertEquals("取消订单", text(unpaid, R.id.m_cancel_tv));
        assertEquals("立即支付", text(unpaid, R.id.m_pay_tv));

        // 确认收货 on a row reloads the tab: the other order stays, once
        tap(all(receive, R.id.m_pay_tv).get(0));
        waitFor(() -> names(receive).equals(List.of("水果茶")));
        // The half second of idle time and the repeated assert catch a late second load that would
        // append 水果茶 a second time.
        idleFor(500);
        assertEquals(List.of("水果茶"), names(receive));
        ((TabLayout) orders.findViewById(R.id.m_tab_layout_tl)).getTabAt(4).select();
        View done = fragment(orders, MineOrderDoneFragment.class).getView();
        // Chicken, confirmed above, is now listed on the done page.
        waitFor(() -> names(done).equals(List.of("炸鸡块")));

        // a pull while the shop can't be reached takes the rows away and ends, so the next pull loads
        ShopState.setOrderState(order("p4", "P004-1"), "1");
        // One view per page, in page order 0 to 4, reused below for the pulls.
        List<View> tabs = new ArrayList<>();
        for (Class<?> c : List.of(MineOrderAllFragment.class, MineOrderWaitPayFragment.class, MineOrderWaitDeliverFragment.class,
                MineOrderWaitReceiveFragment.class, MineOrderDoneFragment.class)) tabs.add(fragment(orders, c).getView());
        reachable(false);
        for (View tab : tabs) {
            // The assert runs right after the pull without waiting, so the unreachable pull must
            // clear the rows at once.
            BrowseTest.pull(tab.findViewById(R.id.refresh_layout));
            assertEquals(List.of(), names(tab));
        }
        reachable(true);
        for (View tab : tabs) {
            // Pulls again on every poll that still finds no rows, so a page whose pull came back
            // empty is retried instead of waited on.
            waitFor(() -> {
                if (!names(tab).isEmpty()) return true;
                BrowseTest.pull(tab.findViewById(R.id.refresh_layout));
                return false;
            });
        }

        // an order in a state no tab knows shows no buttons and opens nothing, also in a row used before
        ShopState.setOrderState(milk, "4");
        // The all page must list all four orders before the milk row is looked up.
        View every = tabs.get(0);
        BrowseTest.pull(every.findViewById(R.id.refresh_layout));
        waitFor(() -> names(every).size() == 4);
        // getChildAt with the index from names() assumes one laid-out child per order in list
        // order, which the tall screen gives.
        View row = ((RecyclerView) every.findViewById(R.id.m_mine_order_gv)).getChildAt(names(every).indexOf("珍珠奶茶"));
        assertEquals(View.GONE, row.findViewById(R.id.m_pay_tv).getVisibility());
        BrowseTest.drain();
        tap(row);
        assertNull(next());

        // a pull's answer that comes after my orders was left finds no views and crashes nothing
        ActivityController<MineOrderActivity> left = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra("index", 1)).setup();
        // The pull is started on the unpaid page, and the activity is destroyed before its answer
        // is handled. The test passes only if the late answer, given 500 ms, throws nothing.
        BrowseTest.pull(fragment(left.get(), MineOrderWaitPayFragment.class).getView().findViewById(R.id.refresh_layout));
        left.destroy();
        idleFor(500);
    }

    /** 立即支付 on an unpaid order opens its detail; Alipay there, with no Alipay app, leaves it unpaid. */
    @Test
    public void payAnUnpaidOrder() {
        signIn();
        String number = order("p1", "P001-M");
        // before its detail has loaded the order is not paid, and the screen says why
        reachable(false);
        // Opened while unreachable so the detail's load fails. The id is taken from the only
        // orders row.
        WaitPayOrderDetailActivity unloaded = open(WaitPayOrderDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(rows("orders").get(0).get("id"))));
        // Reachable again before the clicks, so what the screen lacks when pay is pressed is only
        // the detail it never loaded.
        reachable(true);
        for (int id : new int[]{R.id.m_order_protocol_cb, R.id.m_is_alipay_cb, R.id.m_self_mention_cb, R.id.m_pay_tv}) {
            click(unloaded, id);
        }
        assertEquals("没有收货地址", ShadowToast.getTextOfLatestToast());
        MineOrderActivity orders = open(MineOrderActivity.class, new Intent().putExtra("index", 1));
        View unpaid = fragment(orders, MineOrderWaitPayFragment.class).getView();
        waitFor(() -> shown(unpaid, R.id.m_pay_tv).size() == 1);
        tap(all(unpaid, R.id.m_pay_tv).get(0));
        WaitPayOrderDetailActivity detail = open(WaitPayOrderDetailActivity.class, next());
        // Waits until the loaded number matches the one order() returned, then reads the other
        // fields.
        waitFor(() -> text(detail, R.id.m_order_number_tv).equals(number));
        assertEquals("珍珠奶茶", text(detail, R.id.m_goods_name_tv));
        assertEquals("浙江省杭州市西湖区文三路9号", text(detail, R.id.m_receiver_address_tv));
        assertEquals("12.00", text(detail, R.id.m_total_price_tv));
        // an address picked on the way is the one the order is paid with
        click(detail, R.id.m_address_info_rl);
        Data picked = new Data();
        picked.receiveName = "李四";
        picked.location = "文二路1号";
        // Answers the address screen's request with result code 2000 and a Data holding only a
        // name and a location.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, 2000,
                new Intent().putExtra("address", picked));
        click(detail, R.id.m_order_protocol_cb);
        click(detail, R.id.m_is_alipay_cb);
        click(detail, R.id.m_self_mention_cb);
        click(detail, R.id.m_pay_tv);
        waitFor(() -> "请先安装支付宝应用！".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was paid, but the request reached the server: the row holds the picked name and
        // location, and orderStatus is still 0, as order() left it.
        Map<String, Object> o = rows("orders").get(0);
        assertEquals("0", o.get("orderStatus"));
        assertEquals("0", o.get("payType"));
        assertEquals("2", o.get("distribution"));
        assertEquals("李四", o.get("receiveName"));
        assertEquals("文二路1号", o.get("location"));
        assertFalse(detail.isFinishing());
    }

    /** A shipped order's detail shows how it was paid; 确认收货 makes it done in the stand-in. */
    @Test
    public void confirmReceipt() {
        signIn();
        // After states 1 and 2, p4 is the only order on the to-receive page (index 3).
        String number = order("p4", "P004-1");
        ShopState.setOrderState(number, "1");
        ShopState.setOrderState(number, "2");
        MineOrderActivity orders = open(MineOrderActivity.class, new Intent().putExtra("index", 3));
        View receive = fragment(orders, MineOrderWaitReceiveFragment.class).getView();
        waitFor(() -> names(receive).size() == 1);
        tap(((RecyclerView) receive.findViewById(R.id.m_mine_order_gv)).getChildAt(0));
        // The list row opens its detail with from set to 4. The same intent then opens the detail.
        Intent open = next();
        assertEquals("4", open.getStringExtra("from"));
        WaitDeliverOrderDetailActivity detail = open(WaitDeliverOrderDetailActivity.class, open);
        waitFor(() -> text(detail, R.id.m_order_number_tv).equals(number));
        // order() creates orders through /WXPay/payWX, so the detail reports WeChat as the payment
        // method.
        assertEquals("微信支付", text(detail, R.id.m_payment_method_tv));
        assertFalse(text(detail, R.id.m_deliver_date_tv).isEmpty());
        click(detail, R.id.m_confirm_receive_tv);
        waitFor(detail::isFinishing);
        // By the time the detail has finished, the server row is at state 3, the state the done
        // page lists.
        assertEquals("3", rows("orders").get(0).get("orderStatus"));
    }

    /** 去评价 on a done order; a picture picked through the picker is uploaded and the stand-in holds the comment. */
    @Test
    public void evaluateWithPicture() throws Exception {
        signIn();
        String number = order("p1", "P001-M");
        // Advanced one state at a time up to 3, where the done page (index 4) lists it.
        for (String state : new String[]{"1", "2", "3"}) ShopState.setOrderState(number, state);
        MineOrderActivity orders = open(MineOrderActivity.class, new Intent().putExtra("index", 4));
        View done = fragment(orders, MineOrderDoneFragment.class).getView();
        // On the done page the m_pay_tv button is the evaluate button. With one order there is
        // exactly one.
        waitFor(() -> shown(done, R.id.m_pay_tv).size() == 1);
        tap(all(done, R.id.m_pay_tv).get(0));
        EvaluationActivity evaluate = open(EvaluationActivity.class, next());
        type(evaluate, R.id.m_content_et, "很好喝");
        // The first m_pic_fl in the picture grid is the slot that starts the picker.
        tap(shown(evaluate.findViewById(R.id.m_pic_gv), R.id.m_pic_fl).get(0));
        ShadowActivity.IntentForResult pick = shadowOf(evaluate).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real 200 by 150 PNG is written to the app's cache dir, so the file behind the returned
        // path exists and can be read for upload.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<String> paths = new ArrayList<>(List.of(png.getPath()));
        // The path is returned under Matisse's selection-path extra with RESULT_OK, the way
        // Matisse hands back picks.
        shadowOf(evaluate).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // The grid shows one more m_pic_fl than before once the picked picture is added.
        waitFor(() -> shown(evaluate.findViewById(R.id.m_pic_gv), R.id.m_pic_fl).size() == 2);
        click(evaluate, R.id.m_commit_tv);
        waitFor(() -> rows("comments").size() == 1 && evaluate.isFinishing());
        Map<String, Object> comment = rows("comments").get(0);
        assertEquals("很好喝", comment.get("detail"));
        assertEquals(number, comment.get("orderNumber"));
        // One picked file gives exactly one entry in imgList.
        assertEquals(1, ((List<?>) comment.get("imgList")).size());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The order itself is marked as commented.
        assertEquals("1", rows("orders").get(0).get("commentStatus"));
    }

    /** An evaluation needs text and then a picture. */
    @Test
    public void emptyEvaluationIsRefused() {
        signIn();
        // Opened directly with only a productCode extra, not from an order row.
        EvaluationActivity evaluate = open(EvaluationActivity.class, new Intent().putExtra("productCode", "P001"));
        click(evaluate, R.id.m_commit_tv);
        // Empty text is refused before the picture is checked. The second click passes the text
        // check and stops at the picture.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.m_content_et, "很好喝");
        click(evaluate, R.id.m_commit_tv);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server, so no comment row exists.
        assertTrue(rows("comments").isEmpty());
    }

    /**
     * Goods names under tab, in view-tree order, after shown() idles 20 ms. Views are collected
     * whatever their visibility.
     */
    private static List<String> names(View tab) {
        List<String> out = new ArrayList<>();
        for (View v : shown(tab, R.id.m_goods_name_tv)) out.add(((TextView) v).getText().toString());
        return out;
    }
}
