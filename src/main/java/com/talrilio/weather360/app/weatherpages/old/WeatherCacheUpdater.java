/*
 * Starts a background load of the cached weather for the default location. This happens only when
 * weather notifications are enabled and the default location exists and is not fake. Each call
 * starts a new CachedWeatherTask, and only static methods exist here.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.content.Context;

import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

public abstract class WeatherCacheUpdater {
	private static final String TAG = WeatherCacheUpdater.class.getSimpleName();

	private static void updateWeatherCache(Context context, Location location) {
		// The AsyncTask is executed right away; the result is handled later in its onPostExecute.
		new CachedWeatherTask(context, location).execute();
	}

	public static void updateDefaultLocationWeather(Context context) {
		if (SettingsHelper.isWeatherNotifEnabled(context)) {
			Location defaultLocation = WeatherForecast.getInstance(context)
					.getDefaultLocation();

			if (defaultLocation != null && !defaultLocation.isFake()) {
				updateWeatherCache(context, defaultLocation);
			}
		}
	}
}
