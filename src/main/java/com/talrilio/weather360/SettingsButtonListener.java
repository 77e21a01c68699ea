/*
 * Handles the settings button of the widget-click dialog. It builds the layout of the activity's
 * widgetId and opens the config activity class that WidgetConfigActivity picks for that layout.
 * The widget id is passed under the standard app-widget extra.
 */
package com.talrilio.weather360;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.config.WidgetConfigActivity;

/**
 * Opens the settings screen of the clicked widget.
 */
class SettingsButtonListener implements View.OnClickListener {
    final OnWidgetClickedActivity activity;

    SettingsButtonListener(OnWidgetClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WidgetLayout widget = WidgetLayout.create(activity, activity.widgetId);
        // When no layout is found for the widget id, nothing is opened, but the dialog is still
        // dismissed.
        if (widget != null) {
            Intent intent = new Intent(activity, WidgetConfigActivity.getConfigClass(widget));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
            activity.startActivity(intent);
        }
        activity.dialog.dismiss();
    }
}
