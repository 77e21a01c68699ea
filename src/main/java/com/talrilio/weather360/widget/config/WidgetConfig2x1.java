/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning eight 2x1
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 2x1 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig2x1 extends WidgetConfigActivity {
    /**
     * A fresh list is built on every call and filled in the fixed order below; changing that order
     * changes only the order of the result.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget2x1aClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1eClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1BatteryClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1gClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1bClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1cClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1dClassName);
        layoutClassNames.add(WidgetClassNames.widget2x1fClassName);
        return layoutClassNames;
    }
}
