/*
 * Background decoder for one configurator row image. doInBackground picks the source from the
 * item: a built-in theme preview, a database blob or a drawable resource, each requested at
 * 100x100. It stores the bitmap in the host's cache under the adapter's cacheKey, and
 * onPostExecute puts it into the ImageView if that view is still reachable.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class ImageLoadTask extends AsyncTask<ConfigItem, Void, Bitmap> {
    private final WeakReference<ImageView> imageRef;
    final ConfigListAdapter adapter;
    /**
     * Set on the worker thread; needsReload compares it with the key of a new bind to decide
     * whether to cancel this task.
     */
    String cacheKey;

    public ImageLoadTask(ConfigListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        imageRef = new WeakReference<ImageView>(imageView);
    }

    @Override
    protected Bitmap doInBackground(ConfigItem... params) {
        return decodeBitmap(params);
    }

    /**
     * runs in threadpool; decodes the bitmap of the item and caches it.
     *
     * @param params
     * @return decoded bitmap
     */
    protected Bitmap decodeBitmap(ConfigItem... params) {
        Bitmap bitmap;
        ConfigItem opt = params[0];
        cacheKey = adapter.cacheKey(opt.id);
        // The branches are checked in order: fromProvider wins, then an iconResId of 0 means a
        // database row, and any other value is used as a resource id.
        if (opt.fromProvider)
            bitmap = adapter.loadBuiltinBitmap((int) opt.id);
        else if (opt.iconResId == 0) {
            cacheKey = adapter.cacheKey(opt.id);
            bitmap = adapter.loadBitmapFromDb(opt.id, 100, 100);
        } else
            bitmap = adapter.loadBitmapFromResource(adapter.host.getResources()
, opt.iconResId,
                    100, 100);
        // The cache is filled even when the task was cancelled, because AsyncTask skips only
        // onPostExecute in that case.
        adapter.host.cacheBitmap(cacheKey, bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    /**
     * runs on MainThread, doesn't do any cpu intensive decoding or loading from
     * cache/disk.
     *
     * @param bitmap
     */
    protected void showBitmap(Bitmap bitmap) {
        // The ImageView is held weakly, so a view that has been collected is simply not updated.
        if (imageRef != null && bitmap != null) {
            final ImageView imageView = imageRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
