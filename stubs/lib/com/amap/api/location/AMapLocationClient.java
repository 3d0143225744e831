// Stand-in for AMap location (com.amap.api.location.AMapLocationClient; the real one needs a
// device). There is no positioning: startLocation() reports the fix set with setFix (default:
// Yangzhou city centre) to the listener on the main thread at once, then again every option
// interval (read at each fix, so a later setLocationOption applies to the next one).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static String fixCity = "扬州市";
    private static double fixLatitude = 32.394210;
    private static double fixLongitude = 119.412939;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(fixCity, fixLatitude, fixLongitude, 0, "success"));
            }
            handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Sets the fix that every client reports from now on. */
    public static void setFix(String city, double latitude, double longitude) {
        fixCity = city;
        fixLatitude = latitude;
        fixLongitude = longitude;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }
}
