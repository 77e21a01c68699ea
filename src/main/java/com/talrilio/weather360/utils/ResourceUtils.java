package com.talrilio.weather360.utils;

import android.content.Context;

/**
 * Measures of the device's screen.
 */
public final class ResourceUtils {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
