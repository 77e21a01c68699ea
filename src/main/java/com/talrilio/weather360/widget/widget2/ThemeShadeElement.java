/*
 * applyData builds a WidgetBackgroundHelper for the layout and paints the background. applyStyle
 * then reuses that same helper to apply the foreground.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.WidgetBackgroundHelper;

/**
 * Binds the widget background through a WidgetBackgroundHelper.
 */
public class ThemeShadeElement extends ViewBinderBase {
    private WidgetBackgroundHelper backgroundHelper;

    public ThemeShadeElement(View rootView) {
        super(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        backgroundHelper = new WidgetBackgroundHelper(params.getContext(), params, false);
        backgroundHelper.applyBackground(widgetView);
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {
        // applyData must have run first for this element, otherwise backgroundHelper is still null
        // here.
        backgroundHelper.applyForeground(widgetView);
    }

}
