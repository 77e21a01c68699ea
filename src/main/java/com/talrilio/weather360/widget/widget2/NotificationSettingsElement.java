/*
 * Makes its view open NotificationCustomizationActivity when tapped. The click intent is attached
 * in applyViews after the base class has done its own work, and updateViews sets nothing.
 */
package com.talrilio.weather360.widget.widget2;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.notification.NotificationCustomizationActivity;
import com.talrilio.weather360.widget.WidgetLayout;

public class NotificationSettingsElement extends BaseWidgetElement {
    public NotificationSettingsElement(View rootView) {
        super(rootView);
    }

    @Override
    public void applyViews(WidgetLayout params, RemoteViews widgetView) {
        super.applyViews(params, widgetView);

        Intent it = new Intent(params.getContext(), NotificationCustomizationActivity.class);
        // getSize() serves as the request code, so layouts with different values get distinct
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching one.
        PendingIntent pdi = PendingIntent.getActivity(params.getContext(), params.getSize(), it, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetView.setOnClickPendingIntent(getViewId(), pdi);
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return true;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {

    }
}
