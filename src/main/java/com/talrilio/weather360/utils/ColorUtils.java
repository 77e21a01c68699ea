package com.talrilio.weather360.utils;

import android.graphics.Color;

import com.talrilio.weather360.ColorPalette;

import java.util.Random;

/**
 * Colour helpers of the widgets and their configurator.
 */
public final class ColorUtils {

    /**
     * One of the swatch colours of the colour side panel, picked with the given generator.
     */
    public static int randomPaletteColor(Random random) {
        return ColorPalette.swatchColors[random.nextInt(ColorPalette.swatchColors.length)];
    }

    /**
     * The colour with its alpha set to the given percentage of opaque.
     */
    public static int withAlphaPercent(int color, int percent) {
        return Color.argb(255 * percent / 100, Color.red(color), Color.green(color), Color.blue(color));
    }
}
