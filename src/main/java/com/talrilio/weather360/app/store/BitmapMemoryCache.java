/*
 * Bounded in-memory bitmap cache whose size is counted in kilobytes, so the limit passed in must
 * be in kilobytes too.
 */
package com.talrilio.weather360.app.store;

import android.graphics.Bitmap;

class BitmapMemoryCache extends android.support.v4.util.LruCache<String, android.graphics.Bitmap> {
    final ThemeImageLoader owner;

    BitmapMemoryCache(ThemeImageLoader owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Example: a 400x400 ARGB_8888 bitmap holds 640000 bytes and counts as 625.
        return bitmap.getByteCount() / 1024;
    }
}
