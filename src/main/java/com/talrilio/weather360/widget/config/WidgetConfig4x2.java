/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning thirteen 4x2
 * layout class names taken from WidgetClassNames.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 4x2 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig4x2 extends WidgetConfigActivity {
    /**
     * Each call builds a new list, so changing the returned list does not affect later calls. The
     * entries keep the order of the add calls below, not alphabetical order, and adding or
     * removing a line changes the count.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget4x2jClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2kClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2gClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2hClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2iClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2lClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2nClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2a1ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2a2ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2bClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2cClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2eClassName);
        layoutClassNames.add(WidgetClassNames.widget4x2fClassName);
        return layoutClassNames;
    }
}
