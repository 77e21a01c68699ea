/*
 * Binds a view that carries no data: isEnabled returns true, applyViews only defers to the base
 * class, and updateViews writes nothing.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

public class ClickablePlaceholderElement extends BaseWidgetElement {
    public ClickablePlaceholderElement(View rootView) {
        super(rootView);
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        // Enabled regardless of the layout or the weather data.
        return true;
    }

    @Override
    public void applyViews(WidgetLayout params, RemoteViews widgetView) {
        super.applyViews(params, widgetView);
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {

    }
}
