/*
 * Renders one widget section off the UI thread and shows it in the activity's preview image. The
 * shared isRandomizing flag works as a busy guard: loadBitmap sets it before rendering, and
 * showBitmap clears it only after it shows a non-null bitmap.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final WidgetConfigActivity activity;
    final ConfigSection target;

    BitmapLoadTask(WidgetConfigActivity activity, ConfigSection target) {
        this.activity = activity;
        this.target = target;
    }

    protected Bitmap doInBackground(Void... args) {
        return loadBitmap(args);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    /**
     * Renders the given section unless another render is already running.
     */
    protected Bitmap loadBitmap(Void... args) {
        Bitmap bitmap = null;
        // If the manager is null or the flag is already set, null is returned, and showBitmap then
        // leaves both the preview and the flag as they were.
        if (activity.widgetManager != null && !activity.isRandomizing.get()) {
            activity.isRandomizing.set(true);
            bitmap = activity.widgetManager.renderBitmap(target)
;
        }
        return bitmap;
    }

    /**
     * Shows the rendered bitmap and clears the render flag.
     */
    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            activity.previewImage.setImageBitmap(bitmap);
            activity.isRandomizing.set(false);
        }
    }
}
