/*
 * A holder for an LRU cache of icon bitmaps, an enabled flag and lastUpdated, which starts at -1.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.graphics.Bitmap;
import android.util.LruCache;

public class WeatherIconsCache {
	public boolean enabled;
	public LruCache<String, Bitmap> bitmapCache;
	public long lastUpdated = -1;
}
