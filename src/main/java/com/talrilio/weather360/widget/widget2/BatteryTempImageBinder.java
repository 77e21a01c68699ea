/*
 * Binder for the battery temperature image: shouldUpdate always returns true and applyStyle writes
 * nothing, and WidgetBinder.create builds it for widget_battery_temp_image.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

public class BatteryTempImageBinder extends BaseWidgetElement {

    public BatteryTempImageBinder(View view) {
        super(view);
    }

    @Override
    protected boolean shouldUpdate(WidgetLayout widget) {
        return true;
    }

    @Override
    public void applyStyle(WidgetLayout widget, RemoteViews views) {

    }
}
