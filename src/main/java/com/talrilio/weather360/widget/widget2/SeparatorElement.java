/*
 * A view element that is always enabled and whose updateViews leaves the remote views untouched.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

public class SeparatorElement extends BaseWidgetElement {
    public SeparatorElement(View rootView) {
        super(rootView);
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {

    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return true;
    }
}
