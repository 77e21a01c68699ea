package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Same steps as PreviewLoadTask: it calls getPreview for the whole widget rather than a single
 * section, and it shares the isRandomizing flag with the other load tasks.
 */
class BackdropLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final WidgetConfigActivity activity;


    BackdropLoadTask(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    protected Bitmap doInBackground(Void... args) {
        return loadBackdrop(args);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBackdrop(bitmap);
    }

    /**
     * Renders the whole preview unless another render is already running.
     */
    protected Bitmap loadBackdrop(Void... args) {
        Bitmap bitmap = null;
        // Null is returned when the manager is missing or another task is rendering. showBackdrop
        // then leaves the current preview untouched.
        if (activity.widgetManager != null && !activity.isRandomizing.get()) {
            activity.isRandomizing.set(true);
            bitmap = activity.widgetManager.getPreview();
        }
        return bitmap;
    }

    /**
     * Shows the rendered bitmap and clears the render flag.
     */
    protected void showBackdrop(Bitmap bitmap) {
        if (bitmap != null) {
            activity.previewImage.setImageBitmap(bitmap);
            activity.isRandomizing.set(false);
        }
    }
}
