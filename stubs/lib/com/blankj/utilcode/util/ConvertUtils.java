// Stand-in for utilcode's com.blankj.utilcode.util.ConvertUtils (only dp2px). It has no Context,
// so it uses the system display density.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
