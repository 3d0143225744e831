// Stand-in for AMap (com.amap.api.maps.model.BitmapDescriptor): a marker icon, kept as a drawable resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
