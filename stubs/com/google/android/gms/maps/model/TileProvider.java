/*
 * Stand-in for Google Maps' TileProvider (Play services), written from the app's calls.
 */
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
