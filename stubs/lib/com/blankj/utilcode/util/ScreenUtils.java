// Stand-in for utilcode's com.blankj.utilcode.util.ScreenUtils (only adaptScreen4HorizontalSlide).
// It rescales the activity's display metrics so that the screen is designWidthInPx dp wide: a
// layout written against that design width fills the screen at any density.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void adaptScreen4HorizontalSlide(Activity activity, int designWidthInPx) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = dm.widthPixels / (float) designWidthInPx;
        dm.scaledDensity = dm.density * (system.scaledDensity / system.density);
        dm.densityDpi = (int) (160 * dm.density);
    }
}
