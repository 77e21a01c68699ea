/*
 * Process-wide loader for theme preview images that keeps decoded bitmaps in an LRU memory cache
 * keyed by type plus id. loadImage serves a cached bitmap at once or starts a LoadImageTask, which
 * decodes from the widget database and puts the result back through cacheBitmap.
 */
package com.talrilio.weather360.app.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talrilio.weather360.database.WidgetDao;
import com.talrilio.weather360.database.WidgetDatabaseHelper;

public class ThemeImageLoader {
    private android.support.v4.util.LruCache<String, Bitmap> memoryCache;

    WidgetDao database;


    /**
     * Creates the single instance on first call; contexts passed on later calls are not used.
     */
    public static ThemeImageLoader getInstance(Context context) {
        if (instance == null) instance = new ThemeImageLoader(context);

        return instance;
    }

    final void cacheBitmap(final String cacheKey, final Bitmap bitmap) {
        // An existing entry is kept, so when two tasks load the same key only the first bitmap is
        // stored.
        if (getCachedBitmap(cacheKey) == null)
            memoryCache.put(cacheKey, bitmap);
    }

    private Bitmap getCachedBitmap(String cacheKey) {
        return memoryCache.get(cacheKey);
    }

    private ThemeImageLoader(Context context) {
        database = new WidgetDao(WidgetDatabaseHelper.getInstance(context).getReadableDatabase());

        // In kilobytes to match BitmapMemoryCache.sizeOf; e.g. a 96 MB heap gives 98304 KB and a
        // cache limit of 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/3th of the available memory for this memory cache.
        int cacheSize = 1 * maxMemory / 3;

        memoryCache = new BitmapMemoryCache(this, cacheSize);
    }

    public void loadImage(int id, String type, ImageView imageView) {
        Bitmap bitmap;

        // Example: type "DigitalClock" and id 3 give the key "DigitalClock3".
        String cacheKey = String.valueOf(type + id);

        bitmap = getCachedBitmap(cacheKey);
        // Hidden first so a recycled view shows no old image while the task runs.
        imageView.setVisibility(View.GONE);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        } else {
            new LoadImageTask(this, id, type, cacheKey, imageView).execute();
        }
    }

    final int getSampleSize(String type) {
        if (type.equals("AnalogClock") || type.equals("DigitalClock")) return 6;
        else return 4;
    }

    private static ThemeImageLoader instance = null;

}
