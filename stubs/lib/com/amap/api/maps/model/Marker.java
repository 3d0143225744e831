// Stand-in for AMap (com.amap.api.maps.model.Marker): a marker on the map; its icon is a small view
// in the MapView, and tapping it clicks the marker (see AMap).
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {
    /** Set by AMap; asks the map to show this marker's info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final View view;

    public Marker(Host host, LatLng position, View view) {
        this.host = host;
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The icon view standing for this marker in the MapView. */
    public View getView() {
        return view;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
