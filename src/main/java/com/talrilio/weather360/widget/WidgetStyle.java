/*
 * Pairs a style's title string resource with its icon resource; label stays null unless assigned.
 */
package com.talrilio.weather360.widget;

public class WidgetStyle {
    public int iconRes;
    public int titleRes;
    public String label;

    public WidgetStyle(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
