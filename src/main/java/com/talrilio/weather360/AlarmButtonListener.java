/*
 * Handles the alarm button of the widget-click dialog by asking the system to show its set-alarm
 * screen, then dismissing the activity's dialog.
 */
package com.talrilio.weather360;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

/**
 * Opens the clock app to set an alarm.
 */
class AlarmButtonListener implements View.OnClickListener {
    final OnWidgetClickedActivity activity;

    AlarmButtonListener(OnWidgetClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This check ensures startActivity is only called when an installed app handles the
        // set-alarm action. The dialog closes in both cases.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        activity.dialog.dismiss();
    }
}
