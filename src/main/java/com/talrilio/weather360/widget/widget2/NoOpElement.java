/*
 * A binder whose applyData and applyStyle both leave the remote views untouched. Its constructor
 * is package-private, so only classes in this package can create it.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A widgetbinder which does nothing.
 */
public class NoOpElement extends WidgetBinder {

    NoOpElement(View rootView) {
        super(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {

    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {

    }
}
