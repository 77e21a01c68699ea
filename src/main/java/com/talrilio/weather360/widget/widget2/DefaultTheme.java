/*
 * Fallback theme from the ColorTheme factories: it ignores the config and returns red, label
 * resource 0 and a null key.
 */
package com.talrilio.weather360.widget.widget2;

import android.graphics.Color;

import com.talrilio.weather360.storage.WidgetConfig;

class DefaultTheme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return Color.RED;
    }

    @Override
    public int getLabelRes() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

}
