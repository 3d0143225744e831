package com.norravio.guangyin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.fragment.ShoppingCarFragment;

import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * what a test sets up before the job starts), the stand-in's tables (to check what it then
 * holds), and finding rows of the app's lists on a screen tall enough to show them.
 */
@Config(qualifiers = "h1600dp")
public abstract class OrderTest extends AppTest {
    /** The seeded customer's member code. */
    static final String ME = "100003";

    /** What the HTTP stand-in answers the seeded customer for this path and body. */
    static Object stand(String path, Object... kv) {
        Map<String, Object> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        try {
            Method answer = ShopServer.class.getDeclaredMethod("answer", String.class, Map.class, String.class);
            answer.setAccessible(true);
            synchronized (ShopState.class) {
                return answer.invoke(null, path, p, ME);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of one of the stand-in's tables ("carts", "orders", "comments", ...). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(String table) {
        try {
            Field db = ShopState.class.getDeclaredField("db");
            db.setAccessible(true);
            synchronized (ShopState.class) {
                List<Map<String, Object>> t = ((Map<String, List<Map<String, Object>>>) db.get(null)).get(table);
                return t == null ? new ArrayList<>() : new ArrayList<>(t);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
        List<Object> p = new ArrayList<>(List.of(ADDRESS));
        p.addAll(List.of("productId", productId, "productSpecCode", specCode, "totalNum", "1", "distribution", "0"));
        stand("/WXPay/payWX", p.toArray());
        List<Map<String, Object>> orders = rows("orders");
        return (String) orders.get(orders.size() - 1).get("orderNumber");
    }

    /** MainActivity's cart tab once it lists the given number of products; returns the tab's view. */
    static View openCart(int products) {
        MainActivity main = open(MainActivity.class, new Intent());
        View tab = fragment(main, ShoppingCarFragment.class).getView();
        RecyclerView cart = tab.findViewById(R.id.m_goods_rv);
        waitFor(() -> cart.getAdapter().getItemCount() > 0);
        click(main, R.id.m_shopping_car_ll);
        waitFor(() -> cart.getAdapter().getItemCount() > 0 && shown(cart, R.id.m_choose_goods_iv).size() == products);
        return tab;
    }

    static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A tap on a view, then the main looper runs (ButterKnife takes taps again only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All views with this id under root, in layout order, after the next frame has drawn. */
    static List<View> shown(View root, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return all(root, id);
    }

    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
