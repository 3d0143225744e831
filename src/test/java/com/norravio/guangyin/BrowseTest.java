package com.norravio.guangyin;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers of the browse job tests (home, categories, goods map, search, store, product). */
public abstract class BrowseTest extends AppTest {

    /** The last activity started so far (the queue is emptied). */
    protected static Intent drain() {
        Intent last = null;
        for (Intent i; (i = next()) != null; ) last = i;
        return last;
    }

    /** Row pos of a list as its adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** A finger drags down 400 px on the view. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int y = 40; y <= 420; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 420, 0));
    }
}
