/*
 * Loads typefaces from the app's assets under fonts/ and sizes text by screen class. The three
 * get*Font methods load their font once and keep it in a static field, so later calls ignore their
 * context. setFont and loadFont build a new Typeface on every call.
 */
package com.talrilio.weather360.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Font Utilization tools
 */
public final class FontUtils {
    public static final String fontThin = "Roboto-Thin.ttf";
    public static final String fontLight = "Roboto-Light.ttf";
    public static final String fontMedium = "Roboto-Medium.ttf";
    public static final String fontRegular = "Roboto-Regular.ttf";
    public static final String fontYekan = "Yekan.ttf";

    /**
     * Lazy caches, null until the matching getter's first call.
     */
    private static Typeface regularTypeface;
    private static Typeface lightTypeface;
    private static Typeface yekanTypeface;

    public static void setFont(TextView tv, String fontName) {
        tv.setTypeface(loadFont(tv.getContext(),fontName));
    }

    /**
     * Reads fonts/ plus the given file name from the assets; Typeface.createFromAsset fails at
     * runtime if the file is absent.
     */
    public static Typeface loadFont(Context context, String fontName) {
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/" + fontName);
    }

    public static Typeface getRegularFont(Context context) {
        if (regularTypeface == null)
            regularTypeface = loadFont(context, FontUtils.fontRegular);
        return regularTypeface;
    }

    public static Typeface getLightFont(Context context) {
        if (lightTypeface == null)
            lightTypeface = loadFont(context, FontUtils.fontLight);
        return lightTypeface;
    }

    public static Typeface getYekanFont(Context context) {
        if (yekanTypeface == null)
            yekanTypeface = loadFont(context, FontUtils.fontYekan);
        return yekanTypeface;
    }

    /**
     * Picks an sp size from the screen-size bits of the configuration; the parameters come in the
     * order large, normal, small, xLarge.
     */
    public static void setTextSizeByScreen(TextView temperature, int large,
                                           int normal, int small, int xLarge) {
        switch (temperature.getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                temperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, small);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                temperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, normal);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                temperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, large);
                break;
            // Any other value, including xlarge and an undefined size, uses xLarge.
            default:
                temperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, xLarge);
        }
    }

}
