/*
 * Subclass of WidgetConfigActivity that overrides only getLayoutClassNames, returning eighteen 4x3
 * layout class names taken from WidgetClassNames, the longest list among these sizes.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.widget.WidgetClassNames;

import java.util.ArrayList;

/**
 * Widget settings activity for 4x3 layouts.
 * <p>
 * Lists available layouts.
 */
public class WidgetConfig4x3 extends WidgetConfigActivity {
    /**
     * Each call builds a new list, so changing the returned list does not affect later calls. The
     * entries keep the order of the add calls below rather than alphabetical order, so placement
     * in this method alone decides each layout's position; adding or removing a line changes the
     * count of eighteen.
     */
    @Override
    protected ArrayList<String> getLayoutClassNames() {
        /* List of layouts */
        ArrayList<String> layoutClassNames = new ArrayList<String>();
        layoutClassNames.add(WidgetClassNames.widget4x3mClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3oClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3bClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3kClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3lClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3nClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3pClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3qClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3a1ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3a2ClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3cClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3dClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3eClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3fClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3gClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3hClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3iClassName);
        layoutClassNames.add(WidgetClassNames.widget4x3jClassName);
        return layoutClassNames;
    }
}
