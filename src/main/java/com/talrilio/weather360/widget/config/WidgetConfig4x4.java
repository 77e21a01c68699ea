/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning nine 4x4
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 4x4 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig4x4 extends WidgetConfigActivity {
    /**
     * Each call builds a new list, so callers never share one instance; the entries keep the order
     * of the add calls below.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<>();
        layoutClassNames.add(WidgetClassNames.widget4x4fClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4hClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4b1ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4aClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4b2ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4cClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4dClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4eClassName);
        layoutClassNames.add(WidgetClassNames.widget4x4gClassName);
        return layoutClassNames;
    }
}
