package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.WidgetBackgroundHelper;

/**
 * Binds the first analog clock through a WidgetBackgroundHelper: the dial in the data pass, the
 * hands in the style pass.
 */
public class AnalogClockBinder extends ViewBinderBase {
    private WidgetBackgroundHelper clockHelper;

    public AnalogClockBinder(View rootView) {
        super(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        clockHelper = new WidgetBackgroundHelper(params.getContext(), params, true);
        clockHelper.applyBackground(widgetView);
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {
        clockHelper.applyForeground(widgetView);
    }
}
