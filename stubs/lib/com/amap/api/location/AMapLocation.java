// Stand-in for AMap location (com.amap.api.location.AMapLocation): one fix; error code 0 is success.
package com.amap.api.location;

/**
 * Unlike the real AMap class, this stub does not extend android.location.Location.
 */
public class AMapLocation {
    private final String city;
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(String city, double latitude, double longitude, int errorCode, String errorInfo) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
