package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A binder whose view is shown only while it is enabled. The data pass sets the visibility and
 * calls applyViews; the style pass calls updateViews on an enabled view.
 */
public abstract class BaseWidgetElement extends WidgetBinder {

    public BaseWidgetElement(View view) {
        super(view);
    }

    protected boolean isEnabled(WidgetLayout widget) {
        return shouldUpdate(widget);
    }

    protected boolean shouldUpdate(WidgetLayout widget) {
        return true;
    }

    @Override
    public void applyData(WidgetLayout widget, RemoteViews views) {
        views.setViewVisibility(getViewId(), isEnabled(widget) ? View.VISIBLE : View.GONE);
        applyViews(widget, views);
    }

    public void applyViews(WidgetLayout widget, RemoteViews views) {

    }

    @Override
    public void applyStyle(WidgetLayout widget, RemoteViews views) {
        if (isEnabled(widget)) {
            updateViews(widget, views);
        }
    }

    public void updateViews(WidgetLayout widget, RemoteViews views) {

    }
}
