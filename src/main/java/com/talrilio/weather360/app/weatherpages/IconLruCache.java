package com.talrilio.weather360.app.weatherpages;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap LRU whose capacity and entry sizes are both in kilobytes; the budget comes from
 * setupIconCache.
 */
class IconLruCache extends LruCache {
    final WeatherTabsFragment host;

    IconLruCache(WeatherTabsFragment weatherTabsFragment, int cacheSize) {
        super(cacheSize);
        this.host = weatherTabsFragment;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        // The cache size will be measured in kilobytes rather than
        // number of items.
        return getBitmapSizeKb((String) key, (Bitmap) value);
    }

    /**
     * Integer division rounds down, so a 3000-byte bitmap counts as 2 KB.
     */
    protected int getBitmapSizeKb(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
