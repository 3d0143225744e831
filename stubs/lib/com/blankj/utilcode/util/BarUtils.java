// Stand-in for utilcode's com.blankj.utilcode.util.BarUtils (only the members this app calls).
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class BarUtils {
    private BarUtils() {
    }

    /** The system's status bar height in pixels (the framework dimen status_bar_height). */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : system.getDimensionPixelSize(id);
    }

    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Repeated calls add it again; the library adds it once per view.
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
    }
}
