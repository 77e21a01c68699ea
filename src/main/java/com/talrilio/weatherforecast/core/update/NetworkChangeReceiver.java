/*
 * Reacts to connectivity broadcasts. When a network is available and the update service is
 * enabled, it sends a plain broadcast to UpdateAlarmReceiver, which starts UpdateService. When the
 * network is lost, it cancels the scheduled update alarm.
 */
package com.talrilio.weatherforecast.core.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.utils.Debug;
import com.talrilio.weatherforecast.utils.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Debug.log("NetworkChangeReceiver: onReceive");

        if (NetworkUtils.isNetworkAvailable(context)) {
            boolean isEnable = WeatherForecast.getInstance(context).isUpdateServiceEnable();

            if (isEnable) {

                Debug.log("connected to network : start update service");

                // The intent has no action, so UpdateAlarmReceiver takes its default branch and
                // starts UpdateService without forcing.
                Intent repeatingIntent = new Intent(context, UpdateAlarmReceiver.class);
                context.sendBroadcast(repeatingIntent);
            } else {
                Debug.log("connected to network : update service is disable");
            }
        } else {
            Debug.log("disconnected from network : cancel periodic update");

            // This only cancels anything if UpdateAlarmReceiver.start has already run in this
            // process, since cancel relies on its static alarm fields.
            UpdateAlarmReceiver.cancel();
        }
    }
}
