/*
 * Drives a battery indicator through WidgetBatteryHelper. applyData creates a fresh helper for the
 * current layout. applyStyle then gives that helper the battery level from the widget info and
 * lets it write its views.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.WidgetBatteryHelper;

public class BatteryElement extends WidgetBinder implements ThemeProvider {
    private WidgetBatteryHelper batteryHelper;

    public BatteryElement(View rootView) {
        super(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        batteryHelper = new WidgetBatteryHelper(params.getContext(), params);
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {
        // applyData must have run before this for the same element, otherwise batteryHelper is
        // still null here.
        batteryHelper.setLevel(params.getWidgetInfo().getBatteryLevel());
        batteryHelper.updateViews(widgetView);
    }

    @Override
    public ColorTheme getTheme() {
        return ColorTheme.fromKey("wthrBatColor2");
    }
}
