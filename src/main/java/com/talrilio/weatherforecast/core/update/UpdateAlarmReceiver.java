/*
 * Receives boot, forced-update and alarm broadcasts and turns each into a start of UpdateService.
 * start() schedules a one-shot wake-up alarm that broadcasts back to this receiver. UpdateService
 * calls start() again after each run, so the chain of alarms produces the periodic refresh.
 */
package com.talrilio.weatherforecast.core.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.talrilio.weatherforecast.utils.Debug;

public class UpdateAlarmReceiver extends WakefulBroadcastReceiver {

    public static final String ACTION_FORCE_UPDATE = "action_force_update";

    public static final String ACTION_FORCE_UPDATE_ALL = "action_force_update_all";

    public static final String EXTRA_FORCE_UPDATE_LOCATION = "extra_force_update_location";

    private static final String TAG = UpdateAlarmReceiver.class.getSimpleName();

    /**
     * Set only by start() and read by cancel(); they stay null until start() has run in this
     * process.
     */
    private static AlarmManager alarmMgr;

    private static PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        Debug.log("AlarmReceiver: onReceive");

        String action = intent.getAction();

        if (Debug.LOG) Log.i(TAG, "action = " + action);

        if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // After boot the first update is scheduled 60 seconds out instead of running
            // immediately.
            start(context, 60);
        } else if (action != null && action.equals(ACTION_FORCE_UPDATE)) {
            String locationJson = intent.getStringExtra(EXTRA_FORCE_UPDATE_LOCATION);

            if (Debug.LOG)
                Log.i(TAG, (locationJson != null) ? "has" : "no location extra");

            // A force-update broadcast without the location extra is ignored.
            if (locationJson != null) {
                Intent repeatingIntent = new Intent(context, UpdateService.class);
                repeatingIntent.putExtra(EXTRA_FORCE_UPDATE_LOCATION, locationJson);
                context.startService(repeatingIntent);
            }
        } else if (action != null && action.equals(ACTION_FORCE_UPDATE_ALL)) {
            Intent repeatingIntent = new Intent(context, UpdateService.class);
            repeatingIntent.setAction(ACTION_FORCE_UPDATE_ALL);
            context.startService(repeatingIntent);
        } else {
            Intent repeatingIntent = new Intent(context, UpdateService.class);
            context.startService(repeatingIntent);
        }
    }

    /**
     * seconds is converted to milliseconds, e.g. 60 becomes 60000, and added to elapsedRealtime.
     * The pending intent is built from the same intent with request code 0 each time, so a new
     * call reuses it and set() replaces any earlier pending alarm rather than adding a second one.
     */
    public static void start(Context context, long seconds) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent repeatingIntent = new Intent(context, UpdateAlarmReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(context, 0, repeatingIntent, 0);

        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 1000 * seconds, alarmIntent);
    }

    public static void cancel() {
        if (alarmMgr != null) {
            alarmMgr.cancel(alarmIntent);
        }
    }
}
