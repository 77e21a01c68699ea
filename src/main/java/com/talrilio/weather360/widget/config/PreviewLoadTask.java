/*
 * Renders the full widget preview off the UI thread and shows it in the activity's preview image.
 * It shares isRandomizing with the other load tasks as a busy guard: loadPreview sets the flag
 * before rendering, and showPreview clears it after showing a non-null bitmap.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PreviewLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final WidgetConfigActivity activity;

    PreviewLoadTask(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    protected Bitmap doInBackground(Void... args) {
        return loadPreview(args);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showPreview(bitmap);
    }

    /**
     * Renders the whole preview unless another render is already running.
     */
    protected Bitmap loadPreview(Void... args) {
        Bitmap bitmap = null;
        // If the manager is null or a render is already running, null comes back and showPreview
        // changes nothing.
        if (activity.widgetManager != null && !activity.isRandomizing.get()) {
            activity.isRandomizing.set(true);
            bitmap = activity.widgetManager.getPreview()
;
        }
        return bitmap;
    }

    /**
     * Shows the rendered bitmap and clears the render flag.
     */
    protected void showPreview(Bitmap bitmap) {
        if (bitmap != null) {
            activity.previewImage.setImageBitmap(bitmap);
            activity.isRandomizing.set(false);
        }
    }
}
