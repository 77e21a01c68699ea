/*
 * Caches bitmaps under string keys and counts each entry's size in kilobytes, so the capacity
 * passed to the constructor must also be in kilobytes.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap cache whose size is measured in kilobytes.
 */
class BitmapCache extends LruCache<String, Bitmap> {
    final BaseClockListFragment fragment;

    BitmapCache(BaseClockListFragment fragment, int cacheSize) {
        super(cacheSize);
        this.fragment = fragment;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeInKilobytes(key, value);
    }

    /**
     * Integer division rounds down: a 2,000,000-byte bitmap counts as 1953 KB.
     */
    protected int sizeInKilobytes(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
