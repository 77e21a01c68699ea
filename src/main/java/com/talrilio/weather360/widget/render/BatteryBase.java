/*
 * Holds the state shared by the battery renderers: the widget, its settings, the last level, and
 * the bitmap that a subclass draws in setLevel. updateViews puts that bitmap into the battery
 * image view and sets a color filter from widget.getWidgetId().
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.WidgetLayout;

public abstract class BatteryBase {

    protected WidgetLayout widget;
    protected WidgetConfig config;
    protected int level;
    protected Bitmap bitmap;

    public BatteryBase(Context appContext, WidgetLayout widget) {
        this.widget = widget;
        config = widget.getSettings();
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void updateViews(RemoteViews remoteViews) {
        remoteViews.setImageViewBitmap(R.id.battery, bitmap);
        remoteViews.setInt(R.id.battery, "setColorFilter", widget.getWidgetId());
    }
}
