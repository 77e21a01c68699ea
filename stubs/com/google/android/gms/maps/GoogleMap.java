/*
 * Stand-in for Google Maps' GoogleMap (Play services), written from the app's calls: it keeps the
 * map type, camera, my-location flag and tile overlays, and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private int mapType = 1;
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    final List<TileOverlay> overlays = new ArrayList<>();

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(overlays, options.getTileProvider());
        overlays.add(overlay);
        return overlay;
    }
}
