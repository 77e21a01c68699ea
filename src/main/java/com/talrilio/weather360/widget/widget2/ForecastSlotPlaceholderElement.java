/*
 * A view element with no data of its own: isEnabled always returns true, and updateViews sets
 * nothing on the remote views.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

public class ForecastSlotPlaceholderElement extends BaseWidgetElement {
    public ForecastSlotPlaceholderElement(View rootView, int dayIdx) {
        super(rootView);
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return true;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {

    }
}
