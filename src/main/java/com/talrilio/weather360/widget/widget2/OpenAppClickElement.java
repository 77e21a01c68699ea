/*
 * Attaches a click handler to the widget root that starts OnWidgetClickedActivity. The intent
 * carries the layout's getSize() value as the app widget id extra, and applyStyle does nothing.
 */
package com.talrilio.weather360.widget.widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.OnWidgetClickedActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Opens OnWidgetClickedActivity when the widget root is clicked.
 */
public class OpenAppClickElement extends WidgetBinder {
    OpenAppClickElement(View rootView) {
        super(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        Intent notifIntent = new Intent(params.getContext(), OnWidgetClickedActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP closes
        // the activities above an already running instance instead of stacking a new one on them.
        notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, params.getSize());
        // The same getSize() value is the request code, so each value keeps its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pdi = PendingIntent.getActivity(params.getContext(), params.getSize(), notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetView.setOnClickPendingIntent(R.id.widget_root, pdi);
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {

    }
}
