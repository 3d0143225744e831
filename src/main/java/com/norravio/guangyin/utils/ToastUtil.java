/*
 * Shows toasts from any thread. When the caller is already on the main looper the Toast call runs
 * directly; otherwise it is posted to a Handler bound to that looper.
 */
package com.norravio.guangyin.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norravio.guangyin.BaseApplication;

/**
 * Toasts from any thread: the toast is shown on the main thread with the application context.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    private static void toast(final String msg, final int duration) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Using the application context means callers need no activity, but
                // BaseApplication.getAppContext must return a context by the time this runs.
                Toast.makeText(BaseApplication.getAppContext(), msg, duration).show();
            }
        };
        // Comparing loopers tells whether the calling thread is the main thread. Running inline
        // there shows the toast without waiting a message cycle.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
