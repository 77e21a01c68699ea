/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning six 2x2
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 2x2 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig2x2 extends WidgetConfigActivity {
    /**
     * Each call builds and returns a new list in the order of the add calls below, so callers
     * never share one instance.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget2x2aClassName);
        layoutClassNames.add(WidgetClassNames.widget2x2cClassName);
        layoutClassNames.add(WidgetClassNames.widget2x2fClassName);
        layoutClassNames.add(WidgetClassNames.widget2x2bClassName);
        layoutClassNames.add(WidgetClassNames.widget2x2dClassName);
        layoutClassNames.add(WidgetClassNames.widget2x2eClassName);
        return layoutClassNames;
    }
}
