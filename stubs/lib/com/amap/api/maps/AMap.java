// Stand-in for AMap (com.amap.api.maps.AMap): keeps the markers and the camera of its MapView.
// Each marker is an ImageView child of the MapView; tapping it calls the OnMarkerClickListener,
// and unless that returns true the marker's info window is shown. showInfoWindow asks the
// InfoWindowAdapter for getInfoWindow (then getInfoContents) and shows that view above the marker.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private Marker infoMarker;
    private View infoWindow;
    /** Default camera: Beijing at zoom 10. */
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    private float cameraZoom = 10;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // This stub only stores the style and draws no my-location marker, while AMap shows the
        // device's position with it.
        myLocationStyle = style;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(mapView.getContext());
        if (options.getIcon() != null) icon.setImageResource(options.getIcon().getResourceId());
        final Marker marker = new Marker(this, options.getPosition(), icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            }
        });
        markers.add(marker);
        mapView.addView(icon, wrap());
        return marker;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        // With no adapter view, this stub shows nothing, while AMap falls back to its default
        // window with the marker's title and snippet.
        if (window == null) return;
        infoMarker = marker;
        infoWindow = window;
        mapView.addView(window, wrap());
    }

    private void hideInfoWindow() {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = null;
        infoMarker = null;
    }

    public void clear() {
        hideInfoWindow();
        for (Marker marker : markers) mapView.removeView(marker.getView());
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        mapView.requestLayout();
    }

    /** Called from MapView.onLayout: puts each marker's icon (bottom-centre) and the info window on screen. */
    void placeViews(int width, int height) {
        for (Marker marker : markers) {
            View icon = marker.getView();
            float[] p = project(marker.getPosition(), width, height);
            icon.setX(p[0] - icon.getWidth() / 2f);
            icon.setY(p[1] - icon.getHeight());
            if (marker == infoMarker) {
                infoWindow.setX(p[0] - infoWindow.getWidth() / 2f);
                infoWindow.setY(p[1] - icon.getHeight() - infoWindow.getHeight());
            }
        }
    }

    private float[] project(LatLng point, int width, int height) {
        double worldSize = 256 * Math.pow(2, cameraZoom) * mapView.getResources().getDisplayMetrics().density;
        double dx = (point.longitude - cameraTarget.longitude) / 360 * worldSize;
        double dy = (mercator(point.latitude) - mercator(cameraTarget.latitude)) / (2 * Math.PI) * worldSize;
        return new float[]{(float) (width / 2.0 + dx), (float) (height / 2.0 - dy)};
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
