/*
 * Sets a window brightness when run: it reads the activity window's layout parameters, changes
 * screenBrightness and writes them back, since the new value takes effect only when the parameters
 * are passed to setAttributes.
 */
package com.talrilio.weather360.utils;

import android.app.Activity;
import android.view.WindowManager;

final class BrightnessRunnable implements Runnable {
    final Activity activity;
    final float brightness;

    BrightnessRunnable(Activity activity, float brightness) {
        this.activity = activity;
        this.brightness = brightness;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.screenBrightness = brightness;
        activity.getWindow().setAttributes(layoutParams);
    }
}
