/*
 * Collects helpers that keep no state, except isFastDoubleClick, which keeps the previous call
 * time in a static field shared by every caller in the process.
 */
package com.personal.baseutils.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small static helpers: text checks, sizes, soft keyboard and double-tap guard.
 */
public class Utils {
    private static long lastClickTime;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showSoftInput(Context context, View view) {
        // The view takes focus first, since the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long sinceLastClick = time - lastClickTime;
        // The time is recorded even when the click is rejected, so steady taps 300 ms apart keep
        // being reported as fast.
        lastClickTime = time;
        return sinceLastClick < 500;
    }

    /**
     * 手机号：1 开头、第二位为 3-9 的 11 位数字
     */
    public static boolean isMobile(String phone) {
        // Example: 13800000002 passes; 12800000002 fails on its second digit, and a ten-digit
        // number fails on length.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
