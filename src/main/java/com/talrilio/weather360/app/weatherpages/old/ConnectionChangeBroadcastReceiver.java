/*
 * Runs on each broadcast it receives, including its own alarm, because the PendingIntent targets
 * this receiver. While no network is connected or connecting, it refreshes the cached
 * default-location weather and sets a one-shot alarm one hour ahead. That alarm brings it back
 * again, so the refresh repeats hourly until a network returns, and then the alarm is cancelled.
 * Both cases post a ConnectivityEvent on the default EventBus.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

public class ConnectionChangeBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = (activeNetwork != null &&
				activeNetwork.isConnectedOrConnecting());

		AlarmManager am =
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, ConnectionChangeBroadcastReceiver.class);
		// The same intent and request code 0 match the PendingIntent used earlier. Because of
		// this, set replaces the pending alarm and cancel finds it.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);

		if (!isConnected) {
			// Update cache every hour till get connected to internet
			WeatherCacheUpdater.updateDefaultLocationWeather(context);
			am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, pi);
		} else {
			// Cancel alarm if connected again
			am.cancel(pi);
		}

		// This is posted whether the device is connected or not, after the alarm has been set or
		// cancelled.
		de.greenrobot.event.EventBus.getDefault().post(new ConnectivityEvent(isConnected));
	}
}
