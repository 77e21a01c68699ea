package com.talrilio.weatherforecast.core.provider;

import android.content.Context;
import android.database.Cursor;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.core.cache.MemoryCache;
import com.talrilio.weatherforecast.database.DatabaseContract.WeatherEntry;
import com.talrilio.weatherforecast.database.WeatherDbHelper;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;
import com.talrilio.weatherforecast.utils.ExceptionUtils;
import com.talrilio.weatherforecast.utils.HttpUtils;
import com.talrilio.weatherforecast.utils.WeatherDatabaseUtils;

import org.json.JSONException;

import java.io.IOException;

/**
 * Base class for each weather source. Subclasses supply the URL template, the parser and the
 * provider type. This class handles the database record, the memory cache and the network fetch.
 */
public abstract class WeatherProvider {

	protected final String TAG = getClass().getSimpleName();


	public Location location;
	public CacheConfig cacheConfig;


	protected Context context;
	private WeatherDbHelper mWeatherDbHelper;

	/**
	 * All three arguments are checked for null up front.
	 */
	public WeatherProvider(Context context, CacheConfig cacheConfig, Location location) {
		ExceptionUtils.nullCheck(context, "context");
		ExceptionUtils.nullCheck(cacheConfig, "cacheConfig");
		ExceptionUtils.nullCheck(location, "location");

		this.location = location;
		this.context = context;
		this.cacheConfig = cacheConfig;
		this.mWeatherDbHelper = new WeatherDbHelper(context);
	}

	/**
	 *
	 * Retrieved cached weather info.
	 *
	 * @return current retrieved weather
	 */
	public Weather getCachedWeatherInfo() {
		Weather weather = getWeatherFromDatabase();
		// A fake weather means no usable database record was found. In that case a new empty
		// Weather is returned and nothing is put in the memory cache.
		if (!weather.isFake()) {
			if (cacheConfig.hasMemoryCache) {
				MemoryCache.getInstance().put(context, location, weather);
			}
		} else {
			weather = new Weather();
		}
		return weather;
	}


	/**
	 * Retrieve weather record from DB (if exists) or download it and
	 * store it in DB
	 *
	 * @param listener listener that handle response
	 */
	public void getWeatherInfo(final WeatherForecastListener listener) {
		getWeatherInfo(listener, false);
	}

	/**
	 * Retrieve weather record from DB (if exists) or download it and
	 * store it in DB
	 *
	 * @param listener    listener that handle response
	 * @param forceUpdate true if record should be downloaded by force, false otherwise
	 */
	public void getWeatherInfo(final WeatherForecastListener listener, boolean forceUpdate) {
		Debug.log(TAG, "getWeatherInfo : forceUpdate = " + forceUpdate);

		Weather weather = new Weather();
		// When forceUpdate is set, the database is not read, and the empty Weather sends the
		// request to the network branch.
		if (!forceUpdate) {
			weather = getWeatherFromDatabase();
		}

		if (!forceUpdate && !weather.isFake()) {
			Debug.log(TAG, "getWeatherInfo : data exists in DB");
			if (cacheConfig.hasMemoryCache) {
				MemoryCache.getInstance().put(context, location, weather);
			}
			listener.onWeatherRetrieved(location, weather);
		} else {
			Debug.log(TAG, "getWeatherInfo : no data in DB. request data from network...");
			getWeatherFromNetwork(new NetworkListener() {
				@Override
				public void onError(Exception e) {
					listener.onWeatherError(e);
				}

				@Override
				public void onResponse(String result) {
					try {
						// Exceptions from parsing or from updating the current location reach
						// onWeatherError. storeDataInDB catches and logs its own failures, so a
						// database error still ends in onWeatherRetrieved.
						Weather weather = parseResponse(result);
						Debug.log(TAG, "getWeatherInfo : onResponse parse OK");
						if (cacheConfig.hasMemoryCache) {
							MemoryCache.getInstance().put(context, location, weather);
						}
						storeDataInDB(weather);
						// Only the current location gets a lastUpdate timestamp and is written
						// back through the location manager.
						if (location.isCurrentLocation) {
							location.lastUpdate = System.currentTimeMillis();
							WeatherForecast.getInstance(context).getLocationManager().updateCurrentLocation(location);
						}
						listener.onWeatherRetrieved(location, weather);
					} catch (Exception e) {
						e.printStackTrace();
						Debug.log(TAG, "getWeatherInfo : onResponse parse Exception");
						listener.onWeatherError(e);
					}
				}
			});

		}
	}

	/**
	 * Retrieve weather info via server API
	 *
	 * @param listener listener that handle response
	 */
	public void getWeatherFromNetwork(final NetworkListener listener) {
		String url = getRequestUrl();
		Debug.log("requesting with url[" + url + "]");

		HttpUtils.getCall(url).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				Debug.log(TAG, "onFailure : " + request);
				listener.onError(e);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Debug.log(TAG, "onResponse : " + response.code());
				listener.onResponse(response.body().string());
			}
		});
	}

	/**
	 * Store retrieved weather info to WeatherForecast DB
	 *
	 * @param weather object that should be stored in DB
	 */
	final void storeDataInDB(Weather weather) {
		long startTime = System.currentTimeMillis();
		Debug.log(TAG, "storeDataInDB for [" + location.cityName + "] with key " + getLocationKey());
		try {
			String key = getLocationKey();
			// Delete followed by insert keeps at most one record per key. Any exception from
			// either step is logged and not rethrown.
			mWeatherDbHelper.deleteWeather(key);
			mWeatherDbHelper.insertWeather(weather, key);
			long endTime = System.currentTimeMillis();
			Debug.log(TAG, "store time of [" + location.cityName + "] : " + ((endTime - startTime)) + " ms");
		} catch (Exception e) {
			Debug.log(TAG, "parseResponse Exception : for DB [WeatherDB]");
			if (Debug.LOG)
				e.printStackTrace();
		}
	}

	/**
	 * Prepare unique key to store weather info
	 *
	 * @return unique key to store weather info
	 */
	private String getLocationKey() {
		String key;
		// Every current-location record for a provider shares the key "<shortName>_current", so a
		// new position replaces the old record. Other keys join the fields, e.g. "ow_Lyon_ARA_FR".
		// A null field appears as "null" in the key.
		if (location.isCurrentLocation) {
			key = getProviderType().shortName + "_current";
		} else {
			key = getProviderType().shortName
					+ "_" + location.cityName
					+ "_" + location.stateShortName
					+ "_" + location.countryShortName;
		}
		return key;
	}

	/**
	 * Retrieve weather info from WeatherForecast DB
	 *
	 * @return weather record with given location, if exists
	 */
	public Weather getWeatherFromDatabase() {
		long startTime = System.currentTimeMillis();
		Debug.log(TAG, "get Weather of '" + location.cityName + " with key " + getLocationKey());
		Weather weather;
		try {
			// The lookup matches forecasts._id against the location key. Any exception yields a
			// new Weather instead of a stored record.
			Cursor cursor = mWeatherDbHelper.query(
					WeatherEntry.CONTENT_URI
					, null
					, "forecasts._id = ?"
					, new String[]{getLocationKey()}
					, null);

			Debug.logCursor("system.err_mine", cursor);
			weather = WeatherDatabaseUtils.getWeatherFromCursor(cursor);

			long endTime = System.currentTimeMillis();
			Debug.log(TAG, "retrieve time of [" + location.cityName + "] : " + ((endTime - startTime)) + " ms");
		} catch (Exception e) {
			if (Debug.LOG)
				e.printStackTrace();

			weather = new Weather();
		}
		return weather;
	}

	/**
	 * Prepare API request url!
	 *
	 * @return request url to retrieve weather info from server API
	 */
	public String getRequestUrl() {
		String address;
		try {
			// If the city equals the state, the state is not repeated: "Paris" with state "Paris"
			// gives "Paris,FR", while "Lyon" with "ARA" gives "Lyon,ARA,FR". A null cityName
			// throws here, and the catch builds the address by plain concatenation.
			String area = location.cityName.equals(location.stateName) ? location.cityName :
					location.cityName + "," + location.stateShortName;
			// The template from getUrl() receives the address, latitude and longitude in that
			// order. String.format ignores arguments the template does not use.
			address = String.format(getUrl(),
					area + "," + location.countryShortName,
					location.latitude, location.longitude);
		} catch (Exception e) {
			address = String.format(getUrl(),
					location.cityName + "," + location.stateShortName + "," + location.countryShortName,
					location.latitude, location.longitude);
		}
		return address;
	}

	/**
	 * Parse response string
	 *
	 * @param result JSON string retrieved from API
	 * @return retrieved weather record
	 * @throws JSONException if the response can't be parsed
	 */
	protected abstract Weather parseResponse(String result) throws JSONException;

	/**
	 * Find condition by given code
	 *
	 * @param code retrieved code from API
	 * @return unified weather condition that found for given code
	 */
	public abstract Codes.Condition findWeatherConditionBy(String code);

	/**
	 * Retrieve provider type {@link com.talrilio.weatherforecast.model.Provider.Type}
	 *
	 * @return provider type implemented by this provider
	 */
	public abstract Provider.Type getProviderType();

	/**
	 * Retrieve base url of API for this provider
	 */
	public abstract String getUrl();
}
