package com.talrilio.weather360.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables of the colour and pattern pickers.
 */
public final class IconUtils {

    /**
     * The pattern resource, tiled over the whole view.
     */
    public static Drawable getPatternDrawable(Context context, int pattern) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), pattern);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }

    /**
     * A round swatch filled with the colour, 32 dp across.
     */
    public static Drawable createColorDrawable(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        int size = DisplayUtils.dpToPx(context, 32);
        drawable.setSize(size, size);
        return drawable;
    }
}
