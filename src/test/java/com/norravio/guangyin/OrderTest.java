/*
 * Helpers the order tests build on. stand() asks ShopServer.answer directly on behalf of the
 * seeded customer ME, and addAddress and order() build on it. shown() and all() find views by id
 * in a view tree. The h1600dp qualifier matters because RecyclerView creates child views only for
 * rows that fit on screen, so on a shorter screen later orders would be missing from all().
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.fragment.ShoppingCarFragment;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ShopServer;
import standin.ShopState;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the order job tests: the seeded customer's own answers from the HTTP stand-in (for
 * what a test sets up before the job starts), and finding rows of the app's lists on a screen
 * tall enough to show them.
 */
@Config(qualifiers = "h1600dp")
public abstract class OrderTest extends AppTest {
    /** The seeded customer's member code. */
    static final String ME = "100003";

    /** What the HTTP stand-in answers the seeded customer for this path and body. */
    static Object stand(String path, Object... kv) {
        // kv alternates key and value: ("a", 1, "b", 2) gives {a=1, b=2}. An odd length fails at
        // kv[i + 1] with ArrayIndexOutOfBoundsException, and a non-String key fails with
        // ClassCastException.
        Map<String, Object> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        // Holds ShopState's class monitor for the call, so it never runs alongside other code
        // synchronized on ShopState.class.
        synchronized (ShopState.class) {
            return ShopServer.answer(path, p, ME);
        }
    }

    static final Object[] ADDRESS = {"memberCode", ME, "receiveName", "张三", "receivePhone", "13900000000",
            "provinceCode", "330000", "provinceName", "浙江省", "cityCode", "330100", "cityName", "杭州市",
            "areaCode", "330106", "areaName", "西湖区", "location", "文三路9号", "status", "1"};

    /** A receive address for the seeded customer, as the address screens save it. */
    static void addAddress() {
        stand("/memberLocation/updateMemberLocation", ADDRESS);
    }

    /** An unpaid order of one product bought now with WeChat, as the stand-in makes it; returns its number. */
    static String order(String productId, String specCode) {
        // The address pairs come first, then the product pairs, all flattened back into one
        // key/value array for stand().
        List<Object> p = new ArrayList<>(List.of(ADDRESS));
        p.addAll(List.of("productId", productId, "productSpecCode", specCode, "totalNum", "1", "distribution", "0"));
        stand("/WXPay/payWX", p.toArray());
        List<Map<String, Object>> orders = rows("orders");
        // The new order is read as the last orders row, so this relies on rows("orders") listing
        // orders in creation order.
        return (String) orders.get(orders.size() - 1).get("orderNumber");
    }

    /** MainActivity's cart tab once it lists the given number of products; returns the tab's view. */
    static View openCart(int products) {
        MainActivity main = open(MainActivity.class, new Intent());
        View tab = fragment(main, ShoppingCarFragment.class).getView();
        RecyclerView cart = tab.findViewById(R.id.m_goods_rv);
        waitFor(() -> cart.getAdapter().getItemCount() > 0);
        click(main, R.id.m_shopping_car_ll);
        // The item count alone is not enough. The choose icons count rows that are actually laid
        // out, and these must equal products.
        waitFor(() -> cart.getAdapter().getItemCount() > 0 && shown(cart, R.id.m_choose_goods_iv).size() == products);
        return tab;
    }

    /** All views with this id under root, in layout order, after the next frame has drawn. */
    static List<View> shown(View root, int id) {
        // Idling the main looper for 20 ms lets pending layout and posted work run before the
        // views are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return all(root, id);
    }

    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Depth-first, with the root before its children, so results follow the view tree.
        // Visibility is not checked, so GONE views are included.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
