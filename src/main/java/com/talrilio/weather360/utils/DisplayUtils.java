package com.talrilio.weather360.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Screen measures and backdrops.
 */
public final class DisplayUtils {

    /**
     * Pixels of the given dp on this display, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The home screen wallpaper, so a widget is previewed as it will look there.
     */
    public static Drawable createBackground(Context context) {
        return WallpaperManager.getInstance(context).getDrawable();
    }
}
