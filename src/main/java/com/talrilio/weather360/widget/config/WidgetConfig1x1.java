/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning nine 1x1
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 1x1 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig1x1 extends WidgetConfigActivity {
    /**
     * Builds a new list on each call, so a caller that changes the returned list does not affect
     * later calls; entries keep the order of the add calls below.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget1x1gClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1hClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1bClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1aClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1cClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1dClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1eClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1fClassName);
        layoutClassNames.add(WidgetClassNames.widget1x1Battery2ClassName);
        return layoutClassNames;
    }
}
