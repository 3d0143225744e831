// Stand-in for AMap location (com.amap.api.location.AMapLocationClient; the real one needs a
// device). There is no positioning: startLocation() reports one fixed position (Yangzhou
// city centre) to the listener on the main thread at once, then again every option
// interval (read at each fix, so a later setLocationOption applies to the next one), until
// onDestroy().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String fixCity = "扬州市";
    private static final double fixLatitude = 32.394210;
    private static final double fixLongitude = 119.412939;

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

    /**
     * The context is ignored in this stub; AMap's client keeps it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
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

    /** Ends the reports; the client is not used again. */
    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
