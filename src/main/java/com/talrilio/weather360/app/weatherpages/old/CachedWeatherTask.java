/*
 * Loads the cached weather for one location on a background thread through WeatherForecast. On the
 * main thread it then shows a weather notification for that location. Nothing is shown when the
 * result is null or marked fake. The context and location are fixed at construction, and each
 * instance runs once.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.content.Context;
import android.os.AsyncTask;

import com.talrilio.weather360.notification.NotificationBuilder;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

final class CachedWeatherTask extends AsyncTask<Void, Void, Weather> {
	final Context context;
	final Location location;

	CachedWeatherTask(Context context, Location location) {
		this.context = context;
		this.location = location;
	}

	protected Weather loadCachedWeather(Void... voids) {
		return WeatherForecast.getInstance(context)
				.getCachedWeather(location);
	}

	protected void notifyWeather(Weather weather) {
		if (weather != null && !weather.isFake()) {
			NotificationBuilder.show(weather, location, context);
		}
	}

	@Override
	protected Weather doInBackground(Void... params) {
		return loadCachedWeather(params);
	}

	@Override
	protected void onPostExecute(Weather weather) {
		notifyWeather(weather);
	}
}
