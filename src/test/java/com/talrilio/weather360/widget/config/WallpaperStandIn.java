package com.talrilio.weather360.widget.config;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * A stand-in for the home screen wallpaper: Robolectric's own WallpaperManager shadow names an
 * SDK 36 class and cannot load on SDK 35. The wallpaper is one plain colour.
 */
@Implements(WallpaperManager.class)
public class WallpaperStandIn {

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected Drawable getDrawable() {
        return new ColorDrawable(Color.DKGRAY);
    }
}
