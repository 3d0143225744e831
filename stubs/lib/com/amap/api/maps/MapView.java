// Stand-in for AMap's MapView (com.amap.api.maps.MapView; the real one is a native renderer).
// A FrameLayout with no map tiles: markers and the info window of its AMap are child views placed
// by a Web-Mercator projection of the camera (256 dp tiles at the camera zoom).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub; AMap's MapView drives its map rendering through these lifecycle calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.placeViews(right - left, bottom - top);
    }
}
