package com.talrilio.weather360;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.storage.WidgetConfigStore;

/**
 * Opens the app on the weather of the widget's place.
 */
class WeatherButtonListener implements View.OnClickListener {
    final OnWidgetClickedActivity activity;

    WeatherButtonListener(OnWidgetClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The place is kept as the same JSON that MainActivity reads from "Address".
        intent.putExtra("Address", new WidgetConfigStore(activity, activity.widgetId).loadConfig().addressInfo);
        activity.startActivity(intent);
        activity.dialog.dismiss();
    }
}
