package com.talrilio.weather360.widget.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder drawable that is attached to the imageView while its image is
 * being loaded. Holds a weak reference to the loading task, so that the task
 * can be found and cancelled when the view is bound to another item.
 */
class AsyncDrawable extends BitmapDrawable {

    /**
     * Weak, so the placeholder does not keep a task alive. Once the task is collected, getTask
     * returns null and needsReload reports that a reload is needed.
     */
    private final WeakReference<ImageLoadTask> taskRef;

    public AsyncDrawable(Resources res, Bitmap bitmap, ImageLoadTask task) {
        super(res, bitmap);
        taskRef = new WeakReference<>(task);
    }

    public ImageLoadTask getTask() {
        return taskRef.get();
    }
}
