/*
 * Creates a new DigitalClockHelper in each data pass and reuses it in the following style pass, so
 * applyData must run before applyStyle. Otherwise clockHelper is still null. The primary flag is
 * passed through to the helper unchanged.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.DigitalClockHelper;

/**
 * Binds a digital clock through a DigitalClockHelper: the background in the data pass, the digits
 * in the style pass.
 */
public class DigitalClockBinder extends ViewBinderBase {
    /**
     * True through the public constructor; DigitalClock2Binder passes false.
     */
    private final boolean primary;
    private DigitalClockHelper clockHelper;

    public DigitalClockBinder(View rootView) {
        this(rootView, true);
    }

    DigitalClockBinder(View rootView, boolean primary) {
        super(rootView);
        this.primary = primary;
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        clockHelper = new DigitalClockHelper(params.getContext(), params, primary);
        clockHelper.applyBackground(widgetView);
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {
        clockHelper.applyForeground(widgetView);
    }
}
