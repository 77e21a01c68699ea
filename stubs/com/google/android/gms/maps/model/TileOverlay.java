/*
 * Stand-in for Google Maps' TileOverlay (Play services), written from the app's calls: an overlay
 * of the map that can be taken off it again.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> overlays;
    private final TileProvider tileProvider;

    public TileOverlay(List<TileOverlay> overlays, TileProvider tileProvider) {
        this.overlays = overlays;
        this.tileProvider = tileProvider;
    }

    public void remove() {
        overlays.remove(this);
    }
}
