/*
 * Checks buying one product straight from its product screen: order confirmation, paying by
 * WeChat, and accepting the order protocol. Prices are checked as displayed text, so their format
 * is fixed as well as their value. next() hands over the intent the last tap started, and the test
 * opens that screen itself, because Robolectric records started screens but does not launch them.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.widget.CheckBox;

import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.commodity.ConfirmOrderActivity;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderBuyJobTest extends OrderTest {

    /** Buy now from the product screen; WeChat pay makes one unpaid order with the wallet deduction, and the screen stays. */
    @Test
    public void buyNowAndPayWithWeChat() {
        signIn();
        addAddress();
        CommodityDetailActivity detail = open(CommodityDetailActivity.class,
                new Intent().putExtra("productId", "p1").putExtra("productCode", "P001"));
        // Waits for both the store name and the stock text, so the product data has loaded before
        // buying.
        waitFor(() -> text(detail, R.id.m_store_name_tv).equals("茶香小铺")
                && !text(detail, R.id.m_dialog_inventory_tv).isEmpty());
        click(detail, R.id.m_purchase_tv);
        Intent buy = next();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, buy);
        // The deduction and the receiver load separately, so the test waits for both.
        waitFor(() -> text(confirm, R.id.m_wallet_deduction_tv).equals("-￥5.0")
                && !text(confirm, R.id.m_receiver_name_tv).isEmpty());
        assertEquals("张三", text(confirm, R.id.m_receiver_name_tv));
        // The totals fit a unit price of 12 less the 5 deduction: 1 × 12 − 5 = 7, and after the
        // plus tap 2 × 12 − 5 = 19.
        assertEquals("￥7.0", text(confirm, R.id.m_total_price_tv));
        click(confirm, R.id.m_add_goods_iv);
        assertEquals("￥19.0", text(confirm, R.id.m_total_price_tv));
        // Protocol, pay method and delivery are ticked before paying. Delivery is what the stored
        // distribution of 1 reflects.
        click(confirm, R.id.m_order_protocol_cb);
        click(confirm, R.id.m_is_wechat_cb);
        click(confirm, R.id.m_delivery_cb);
        // Clears earlier started screens so the check after paying sees only what paying itself
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(confirm, R.id.m_pay_tv);
        // The latest dialog being dismissed shows the payment request has returned, not just that
        // the order row was written.
        waitFor(() -> rows("orders").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> o = rows("orders").get(0);
        // Status 0 is an order stored but unpaid; the amounts are kept with two decimals.
        assertEquals("0", o.get("orderStatus"));
        assertEquals("P001-M", o.get("productSpecCode"));
        assertEquals("2", o.get("totalNum"));
        assertEquals("5.00", o.get("packetPrice"));
        assertEquals("19.00", o.get("realPrice"));
        assertEquals("1", o.get("distribution"));
        assertFalse(confirm.isFinishing());
        assertNull(next());

        // three at a tenth of a yuan less the wallet's 5 fen is exactly 0.25; an emptied count steps from nothing
        ShopState.find("specs", "productSpecCode", "P002-M").put("salePrice", "0.10");
        ConfirmOrderActivity tenths = open(ConfirmOrderActivity.class, new Intent().putExtra("id", "p2")
                .putExtra("count", "3").putExtra("productSpecCode", "P002-M").putExtra("specification", "中杯"));
        waitFor(() -> text(tenths, R.id.m_wallet_deduction_tv).equals("-￥0.05"));
        assertEquals("￥0.25", text(tenths, R.id.m_total_price_tv));
        type(tenths, R.id.m_purchase_count_et, "");
        click(tenths, R.id.m_less_goods_iv);
        assertEquals("1", text(tenths, R.id.m_purchase_count_et));

        // without the product's detail the count still steps
        ConfirmOrderActivity gone = open(ConfirmOrderActivity.class, new Intent().putExtra("id", "p9")
                .putExtra("count", "1").putExtra("productSpecCode", "P002-M").putExtra("specification", "中杯"));
        // p9 has no product detail to load, yet the plus tap must still raise the count from 1 to
        // 2.
        click(gone, R.id.m_add_goods_iv);
        assertEquals("2", text(gone, R.id.m_purchase_count_et));
    }

    /** The order protocol link opens the protocol; accepting it answers 1000 and ticks the caller's box. */
    @Test
    public void acceptOrderProtocol() {
        signIn();
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("id", "p2")
                .putExtra("count", "1").putExtra("productSpecCode", "P002-M").putExtra("specification", "中杯"));
        // The protocol link starts the agreement screen for a result rather than plainly.
        click(confirm, R.id.m_order_protocol_tv);
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(PartnerAgreementActivity.class.getName(), asked.intent.getComponent().getClassName());
        PartnerAgreementActivity protocol = open(PartnerAgreementActivity.class, asked.intent);
        // The same agreement screen shows the partner title on the partner path. Here the intent
        // makes it load the order protocol.
        assertEquals("订单协议", text(protocol, R.id.m_title_tv));
        waitFor(() -> text(protocol, R.id.m_partnerAgreement_tv).contains("订单协议"));
        click(protocol, R.id.m_agreement_tv);
        assertTrue(protocol.isFinishing());
        assertEquals(1000, shadowOf(protocol).getResultCode());
        // Robolectric does not deliver results between screens, so the finished screen's code and
        // data are handed to the caller by hand.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        assertTrue(((CheckBox) confirm.findViewById(R.id.m_order_protocol_cb)).isChecked());
    }
}
