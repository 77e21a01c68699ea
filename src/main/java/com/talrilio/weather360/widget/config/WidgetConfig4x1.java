/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning thirteen 4x1
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 4x1 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig4x1 extends WidgetConfigActivity {
    /**
     * Each call builds a new list, so changing the returned list does not affect later calls. The
     * result holds the entries in the order of the add calls below, not in alphabetical order, and
     * adding or removing a line changes the count.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget4x1eClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1lClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1jClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1c1ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1c2ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1d1ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1d2ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1fClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1gClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1hClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1iClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1kClassName);
        layoutClassNames.add(WidgetClassNames.widget4x1nClassName);
        return layoutClassNames;
    }
}
