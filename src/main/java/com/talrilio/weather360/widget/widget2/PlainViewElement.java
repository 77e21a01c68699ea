package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A view element that is always enabled and whose updateViews writes nothing to the remote views.
 */
public class PlainViewElement extends BaseWidgetElement {
    public PlainViewElement(View rootView) {
        super(rootView);
    }

    @Override
    public void updateViews(WidgetLayout layout, RemoteViews widgetView) {

    }

    @Override
    protected boolean isEnabled(WidgetLayout layout) {
        return true;
    }
}
