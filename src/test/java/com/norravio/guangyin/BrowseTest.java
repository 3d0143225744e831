/*
 * Gives the browse tests shared helpers on top of AppTest: draining started intents, binding
 * single rows, drag gestures on refresh layouts, timed settling, one failed network attempt, extra
 * seeded products, and recording adapter change counts. All helpers are static and run on the test
 * thread under Robolectric's main looper. moreProducts changes the shared ShopState table while
 * holding the ShopState class lock.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ShopState;

/** Helpers of the browse job tests (home, categories, goods map, search, store, product). */
public abstract class BrowseTest extends AppTest {

    /** The last activity started so far (the queue is emptied). */
    protected static Intent drain() {
        Intent last = null;
        // Loops until next returns null and keeps only the last intent, so it returns null when
        // nothing was queued.
        for (Intent i; (i = next()) != null; ) last = i;
        return last;
    }

    /** Row pos of a list as its adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // A new holder is made for the row's own view type on every call, so it is separate from
        // the rows the list shows.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** A finger drags down 400 px on the view. */
    protected static void pull(View layout) {
        drag(layout, 20, 420);
    }

    /** The content of the refresh layout is scrolled to its end, then a finger drags up 400 px on it. */
    protected static void pullUp(View layout) {
        ((ViewGroup) layout).getChildAt(0).scrollBy(0, 1 << 20);
        // 1 << 20 px is far past any list's length, so the content sits at its end before the
        // drag.
        drag(layout, 420, 20);
    }

    private static void drag(View layout, int from, int to) {
        // A pull from 20 to 420 sends DOWN at 20, then twenty moves at 40, 60 … 420, then UP at
        // 420; all events share time t.
        int step = to > from ? 20 : -20;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        for (int y = from + step; y != to + step; y += step) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, to, 0));
    }

    /** Runs the main looper for two seconds, so answers still on their way arrive. */
    protected static void settle() {
        idleFor(2000);
    }

    /** The gesture once while the shop cannot be reached, then once more when it can. */
    protected static void failOnceThen(Runnable gesture) {
        // settle between the runs lets the failed answer arrive before the shop is reachable
        // again.
        reachable(false);
        gesture.run();
        settle();
        reachable(true);
        gesture.run();
    }

    /** Eight more products of the first store, so lists of ten have a second page. */
    protected static void moreProducts() {
        synchronized (ShopState.class) {
            List<Map<String, Object>> products = ShopState.table("products");
            // i from 5 to 12 adds eight copies of the first product with ids p5 … p12 and codes
            // "P0" + i, such as P05 and P012. Each is a new map, so the first product is left
            // unchanged.
            for (int i = 5; i <= 12; i++) {
                Map<String, Object> p = new LinkedHashMap<>(products.get(0));
                p.put("id", "p" + i);
                p.put("productCode", "P0" + i);
                products.add(p);
            }
        }
    }

    /** The item counts the list's adapter announces from now on. */
    protected static List<Integer> announced(RecyclerView rv) {
        List<Integer> counts = new ArrayList<>();
        // Only onChanged is counted, so changes announced as item ranges are not recorded.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counts.add(rv.getAdapter().getItemCount());
            }
        });
        return counts;
    }
}
