/*
 * Exercises the shopping cart against the server's cart rows. Rows are added with stand(), the
 * cart tab is opened with the expected row count, and every tap on count, select or delete is
 * checked both on screen and in rows("carts"). Settling moves the chosen rows into SettleActivity,
 * whose pay button needs a chosen product, the order protocol and a pay method, in that order.
 * Prices are compared as displayed text, so decimal sums such as three times 0.10 must print as
 * 0.3. settleAll() is the shared path from the cart tab to the settle screen.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.shoppingcar.SettleActivity;
import com.norravio.guangyin.adapter.ShoppingCarNewAdapter;
import com.norravio.guangyin.fragment.ShoppingCarNewFragment;
import com.norravio.guangyin.network.responsebean.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderCartJobTest extends OrderTest {

    /** The cart tab lists the stand-in's cart; count +/-, select and delete reach it; settle opens with the chosen row. */
    @Test
    public void cartCountSelectSettleAndDelete() {
        signIn();
        // Two rows from different stores. The P004 spec is repriced to 0.10 for the decimal checks
        // further down.
        stand("/memberShopCart/addToCart", "productCode", "P001", "productSpecCode", "P001-M", "num", "2");
        stand("/memberShopCart/addToCart", "productCode", "P004", "productSpecCode", "P004-1", "num", "1");
        ShopState.find("specs", "productSpecCode", "P004-1").put("salePrice", "0.10");
        View tab = openCart(2);
        // The first row is P001 with count 2, and plus takes it to 3 on the server.
        tap(all(tab, R.id.m_add_goods_iv).get(0));
        waitFor(() -> "3".equals(rows("carts").get(0).get("num")));
        tap(all(tab, R.id.m_choose_goods_iv).get(0));
        // the other store is still unchosen, so "select all" stays off
        assertFalse(((CheckBox) tab.findViewById(R.id.m_select_all_cb)).isChecked());
        // Only the chosen row counts: 3 items come to 36.0, 12 each, and the button shows 3.
        assertEquals("结算(3)", text(tab, R.id.m_settle_tv));
        assertEquals("36.0", text(tab, R.id.m_price_tv));
        tap(all(tab, R.id.m_less_goods_iv).get(0));
        waitFor(() -> "2".equals(rows("carts").get(0).get("num")));
        // Minus sends the new count to the server, and the settle count follows it.
        assertEquals("结算(2)", text(tab, R.id.m_settle_tv));

        tap(tab.findViewById(R.id.m_settle_tv));
        Intent settle = next();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        // The settle screen gets the chosen rows as a serializable list, and only the one chosen
        // row is in it.
        List<?> chosen = (List<?>) settle.getSerializableExtra("chooseCommodity");
        assertEquals(1, chosen.size());

        // m_right_tv switches the tab into its edit bar, where delete removes the chosen row on
        // the server.
        tap(tab.findViewById(R.id.m_right_tv));
        tap(tab.findViewById(R.id.m_delete_tv));
        // Waits for both the server and the screen, so the list has reloaded to one row.
        waitFor(() -> rows("carts").size() == 1 && shown(tab, R.id.m_choose_goods_iv).size() == 1);
        assertEquals("P004-1", rows("carts").get(0).get("productSpecCode"));

        // tenths sum exactly, and delete-all unticked in the delete bar leaves no price behind
        for (String n : new String[] {"2", "3"}) {
            tap(all(tab, R.id.m_add_goods_iv).get(0));
            waitFor(() -> n.equals(rows("carts").get(0).get("num")));
        }
        tap(all(tab, R.id.m_goods_select_iv).get(0));
        // 3 × 0.10 prints 0.3, where plain double arithmetic gives 0.30000000000000004.
        assertEquals("0.3", text(tab, R.id.m_price_tv));
        tap(tab.findViewById(R.id.m_right_tv));
        // Toggling delete-all in the edit bar drops the selection, and leaving the bar must
        // recompute the price to 0.0.
        tap(tab.findViewById(R.id.m_delete_all_cb));
        tap(tab.findViewById(R.id.m_right_tv));
        assertEquals("0.0", text(tab, R.id.m_price_tv));
        tap(all(tab, R.id.m_goods_select_iv).get(0));
        assertEquals("0.3", text(tab, R.id.m_price_tv));

        // a count the server never gets goes back, and so does the price
        reachable(false);
        tap(all(tab, R.id.m_add_goods_iv).get(0));
        waitFor(() -> "3".equals(text(tab, R.id.m_goods_count_tv)));
        // The count of 4 was never stored, so the server row still reads 3 and the price still
        // matches 3 × 0.10.
        reachable(true);
        assertEquals("0.3", text(tab, R.id.m_price_tv));
        assertEquals("3", rows("carts").get(0).get("num"));

        // the other cart screen lists the same cart
        ShoppingCarNewFragment other = new ShoppingCarNewFragment();
        ((FragmentActivity) tab.getContext()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        // A second fragment added to the same activity must load the same single remaining row.
        RecyclerView list = other.getView().findViewById(R.id.m_goods_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // a row holder bound again for an item of another state tells no one
        Data[] entries = new Data[4];
        for (int i = 0; i < 4; i++) {
            entries[i] = new Data();
            entries[i].type = i < 2 ? "0" : "1";
            entries[i].status = i % 2 == 0 ? "1" : "0";
            entries[i].products = List.of(entries[i]);
        }
        ShoppingCarNewAdapter adapter = new ShoppingCarNewAdapter(tab.getContext());
        adapter.setItems(List.of(entries));
        List<Integer> heard = new ArrayList<>();
        adapter.setOnShoppingCarStoreCheckBoxClickListener((p, checked) -> heard.add(p));
        adapter.setOnShoppingCarCommodityCheckBoxClickListener((p, checked) -> heard.add(p));
        // i takes 0 and 2. One holder per view type is bound to the status 1 item and then to the
        // status 0 item of that type, so a checkbox changed during bind must reach neither
        // listener.
        for (int i = 0; i < 4; i += 2) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            adapter.bindViewHolder(holder, i + 1);
        }
        assertTrue(heard.isEmpty());
    }

    /** Settle shows the stand-in's address; Alipay makes the unpaid orders and, with no Alipay app, the app says so. */
    @Test
    public void settleAndPayWithAlipay() {
        signIn();
        addAddress();
        stand("/memberShopCart/addToCart", "productCode", "P001", "productSpecCode", "P001-L", "num", "2");
        stand("/memberShopCart/addToCart", "productCode", "P003", "productSpecCode", "P003-S", "num", "1");
        SettleActivity settle = settleAll(2);
        // Waits for the address to load before checking the summary.
        waitFor(() -> text(settle, R.id.m_receiver_name_tv).equals("张三"));
        assertEquals("浙江省杭州市西湖区文三路9号", text(settle, R.id.m_receiver_address_tv));
        // Three pieces: two of the first product and one of the second.
        assertEquals("共3件", text(settle, R.id.m_total_cont_tv));
        assertEquals("￥48.0", text(settle, R.id.m_total_price_tv));
        click(settle, R.id.m_order_protocol_cb);
        click(settle, R.id.m_is_alipay_cb);
        // Earlier toasts are cleared so the wait below can only match a toast from this payment.
        ShadowToast.reset();
        click(settle, R.id.m_pay_tv);
        waitFor(() -> "请先安装支付宝应用！".equals(ShadowToast.getTextOfLatestToast()));
        // Two unpaid order rows carry the address's receiver, and the cart is emptied even though
        // payment could not start.
        assertEquals(2, rows("orders").size());
        for (java.util.Map<String, Object> o : rows("orders")) {
            assertEquals("0", o.get("orderStatus"));
            assertEquals("张三", o.get("receiveName"));
        }
        assertTrue(rows("carts").isEmpty());
        assertFalse(settle.isFinishing());

        // three at a tenth of a yuan come to exactly 0.3
        Data tenth = new Data();
        tenth.merchantCode = "s1";
        tenth.merchantName = "茶香小铺";
        tenth.salePrice = "0.10";
        tenth.num = "3";
        SettleActivity tenths = open(SettleActivity.class, new Intent().putExtra("items", new ArrayList<Data>())
                .putExtra("chooseCommodity", new ArrayList<>(List.of(tenth))));
        assertEquals("￥0.3", text(tenths, R.id.m_total_price_tv));
    }

    /** Settling needs a chosen product, then the order protocol, then a pay method. */
    @Test
    public void settleRefusesWithoutProductProtocolOrPayMethod() {
        signIn();
        addAddress();
        stand("/memberShopCart/addToCart", "productCode", "P002", "productSpecCode", "P002-M", "num", "1");
        View tab = openCart(1);
        // With nothing chosen, the settle button only shows a toast.
        tap(tab.findViewById(R.id.m_settle_tv));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        SettleActivity settle = settleAll(1);
        waitFor(() -> text(settle, R.id.m_receiver_name_tv).equals("张三"));
        // Pay is refused first without the protocol and then without a pay method, and neither
        // refusal writes an order.
        click(settle, R.id.m_pay_tv);
        assertEquals("请阅读并勾选订单协议", ShadowToast.getTextOfLatestToast());
        click(settle, R.id.m_order_protocol_cb);
        click(settle, R.id.m_pay_tv);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("orders").isEmpty());
    }

    /** The cart tab with everything selected, settled: the SettleActivity the app opens. */
    private static SettleActivity settleAll(int products) {
        // products is the row count passed to openCart. Select all then ticks every row, so
        // settling carries all of them.
        View tab = openCart(products);
        tap(tab.findViewById(R.id.m_select_all_cb));
        tap(tab.findViewById(R.id.m_settle_tv));
        return open(SettleActivity.class, next());
    }
}
