/*
 * Gives widget code two lookups: the fixed list of app-widget provider classes, one per widget
 * size, and a start/end color pair chosen by which size-specific base class a widget layout
 * extends.
 */
package com.talrilio.weather360.utils;

import com.talrilio.weather360.widget.Widget1x1Base;
import com.talrilio.weather360.widget.Widget2x1Base;
import com.talrilio.weather360.widget.Widget2x2Base;
import com.talrilio.weather360.widget.Widget4x1Base;
import com.talrilio.weather360.widget.Widget4x2Base;
import com.talrilio.weather360.widget.Widget4x3Base;
import com.talrilio.weather360.widget.Widget4x4Base;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.provider.AppWidgetProvider1x1;
import com.talrilio.weather360.widget.provider.AppWidgetProvider2x1;
import com.talrilio.weather360.widget.provider.AppWidgetProvider2x2;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x1;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x2;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x3;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x4;

public final class WidgetUtils {
    /**
     * Seven provider classes, ordered from 1x1 to 4x4.
     */
    private static final Class<?>[] WIDGET_PROVIDERS = new Class<?>[]{
            AppWidgetProvider1x1.class, AppWidgetProvider2x1.class,
            AppWidgetProvider2x2.class,
            AppWidgetProvider4x1.class, AppWidgetProvider4x2.class,
            AppWidgetProvider4x3.class, AppWidgetProvider4x4.class,
    };

    /**
     * Returns the shared array itself rather than a copy, so any change a caller makes to it is
     * seen by every later caller.
     */
    public static Class<?>[] getWidgetProviders() {
        return WIDGET_PROVIDERS;
    }

    /**
     * Checks the layout against each base class in turn and returns the first match's pair; 2x1
     * and 2x2 layouts get the same colors, given as ARGB ints with full alpha.
     */
    public static ColorPair getWidgetColors(WidgetLayout widgetLayout) {
        if (widgetLayout instanceof Widget1x1Base) {
            return new ColorPair(0xff007860, 0xff009778);
        } else if (widgetLayout instanceof Widget2x1Base) {
            return new ColorPair(0xffCB7900, 0xffff9800);
        } else if (widgetLayout instanceof Widget2x2Base) {
            return new ColorPair(0xffCB7900, 0xffff9800);
        } else if (widgetLayout instanceof Widget4x1Base) {
            return new ColorPair(0xff7c1f8c, 0xff9c27b0);
        } else if (widgetLayout instanceof Widget4x2Base) {
            return new ColorPair(0xff2b63b6, 0xff367ce5);
        } else if (widgetLayout instanceof Widget4x3Base) {
            return new ColorPair(0xff0287c2, 0xff03a9f4);
        } else if (widgetLayout instanceof Widget4x4Base) {
            return new ColorPair(0xff1e9eae, 0xff26c6da);
        } else {
            // A null layout, or one extending none of the bases, gets a pair whose start and end
            // colors are equal.
            return new ColorPair(0xFFFF0000, 0xFFFF0000);
        }
    }
}
