/*
 * Lets a caller expose the ColorTheme it currently uses through one getter.
 */
package com.talrilio.weather360.widget.widget2;

public interface ThemeProvider {
    ColorTheme getTheme();
}
