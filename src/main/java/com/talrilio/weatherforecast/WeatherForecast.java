/*
 * Front door of the weather library: one lazily built instance holds the application context, the
 * weather settings loaded from shared preferences and the LocationManager. Most methods pass work
 * on to these, or to the provider that Provider.getProviderObject picks. Location queries go
 * through LocationManager with the auto-locate flag from the current settings. Weather reads try
 * the memory cache before the provider's stored data, and fetches run through the configured
 * provider with a listener. Suggestions and address lookups are asynchronous and answer through
 * listeners, and forced updates go out as a broadcast to UpdateAlarmReceiver.
 */
package com.talrilio.weatherforecast;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.talrilio.weatherforecast.core.cache.MemoryCache;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.core.location.geocode.GeoAPI;
import com.talrilio.weatherforecast.core.location.LocationReceiver;
import com.talrilio.weatherforecast.core.update.UpdateAlarmReceiver;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.HttpUtils;
import com.talrilio.weatherforecast.utils.WeatherUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Entry point of the weather library, one per process.
 */
public class WeatherForecast {

    private static WeatherForecast sInstance;

    private Context mContext;
    private WeatherConfig mWeatherConfig;
    private LocationManager mLocationManager;

    private WeatherForecast(Context context) {
        // The application context is kept so the process-wide instance does not hold on to an
        // activity or service passed in by the first caller.
        mContext = context.getApplicationContext();
        mWeatherConfig = WeatherConfig.load(mContext);
        mLocationManager = LocationManager.getInstance(mContext);
    }

    /**
     * Synchronized so two threads calling first at the same moment cannot build two instances;
     * later calls get the first instance and their context argument is not used.
     */
    public static synchronized WeatherForecast getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeatherForecast(context);
        }
        return sInstance;
    }

    public WeatherConfig getWeatherConfig() {
        return mWeatherConfig;
    }

    /**
     * Keeps the config and saves it, so WeatherConfig.load gives it back.
     */
    public void setWeatherConfig(WeatherConfig weatherConfig) {
        mWeatherConfig = weatherConfig;
        // Written as Gson JSON under the same preferences name and key that WeatherConfig.load
        // reads; mWeatherConfig already holds the new value for this instance.
        mContext.getSharedPreferences(WeatherConfig.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(WeatherConfig.KEY_CONFIG, new Gson().toJson(weatherConfig)).apply();
    }

    /**
     * Place names for a search text: the formatted address of each geocoding result. A failed
     * request or an unreadable reply goes to onError.
     */
    public static void requestSuggestions(String query, final WeatherUtils.SearchListener listener) {
        String url;
        try {
            // The query is percent-encoded before it goes into the geocoding URL template, e.g.
            // "New York" becomes "New+York".
            url = String.format(GeoAPI.ADDRESS_GEOCODE, URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            listener.onError(e);
            return;
        }
        // enqueue runs the request off the calling thread, so both listener methods are called on
        // OkHttp's thread, not on the caller's.
        HttpUtils.getCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                ArrayList<String> suggestions = new ArrayList<>();
                try {
                    // A reply without "results", or a result without "formatted_address", throws
                    // JSONException, and then no partial list is delivered.
                    JSONArray results = new JSONObject(response.body().string()).getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        suggestions.add(results.getJSONObject(i).getString("formatted_address"));
                    }
                } catch (JSONException e) {
                    listener.onError(e);
                    return;
                }
                listener.onSuggestionsRetrieved(suggestions);
            }
        });
    }

    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    /**
     * The current place first (while auto-locate is on and it is known), then the added places.
     */
    public ArrayList<Location> getAllLocations() {
        // The auto-locate flag comes from the config this instance holds, so a change made through
        // setWeatherConfig applies from the next call.
        return mLocationManager.getAllLocations(mWeatherConfig.isAutoLocateEnable);
    }

    /**
     * From the memory cache, else from the database; a blank Weather when neither holds it.
     */
    public Weather getCachedWeather(Location location) {
        Weather weather = MemoryCache.getInstance().get(mContext, location);
        // A new CacheConfig leaves hasMemoryCache at its default of true for the provider's read.
        return weather != null ? weather : Provider.getProviderObject(mContext, new CacheConfig(), location).getCachedWeatherInfo();
    }

    /**
     * The first of getAllLocations, or a blank Location when there is none.
     */
    public Location getDefaultLocation() {
        ArrayList<Location> locations = getAllLocations();
        // An empty list gives a new Location instead of null, so callers need no null check; the
        // listener overload below turns this case into an error.
        return locations.isEmpty() ? new Location() : locations.get(0);
    }

    public void getDefaultLocation(LocationManager.LocationListener listener) {
        Location location = getDefaultLocation();
        // Exactly one listener method is called, synchronously on the calling thread.
        if (location.isFake()) {
            listener.onError(new Exception("No location"));
        } else {
            listener.onLocationRetrieved(location);
        }
    }

    public boolean hasLocation() {
        return !getAllLocations().isEmpty();
    }

    public boolean hasCurrentLocation() {
        // Asks LocationManager with true, whatever the auto-locate setting is.
        return !mLocationManager.getCurrentLocation(true).isFake();
    }

    /**
     * Finds the device's place and keeps it as the current location before the listener hears of
     * it.
     */
    public void addCurrentLocation(final LocationManager.LocationListener listener) {
        LocationReceiver.getCurrentLocation(mContext, new LocationManager.LocationListener() {
            @Override
            public void onLocationRetrieved(Location location) {
                // Marked and timestamped in milliseconds before it is stored, the same as
                // CurrentLocationUpdateListener does for a refreshed current location.
                location.isCurrentLocation = true;
                location.lastUpdate = System.currentTimeMillis();
                mLocationManager.updateCurrentLocation(location);
                // The location is stored before the listener runs, so the listener already finds
                // it in LocationManager.
                listener.onLocationRetrieved(location);
            }

            @Override
            public void onError(Exception ex) {
                listener.onError(ex);
            }
        });
    }

    public void removeLocation(Location location) {
        mLocationManager.removeLocationFromAddedLocations(location);
    }

    public void updateAddedLocations(ArrayList<Location> locations) {
        mLocationManager.updateAddedLocations(locations);
    }

    /**
     * Asks UpdateAlarmReceiver to fetch this place's weather now.
     */
    public void forceUpdateLocation(Location location) {
        Intent intent = new Intent(mContext, UpdateAlarmReceiver.class);
        intent.setAction(UpdateAlarmReceiver.ACTION_FORCE_UPDATE);
        // The location travels as Gson JSON in the extra; sendBroadcast returns at once, and the
        // fetch happens in the receiver.
        intent.putExtra(UpdateAlarmReceiver.EXTRA_FORCE_UPDATE_LOCATION, new Gson().toJson(location));
        mContext.sendBroadcast(intent);
    }

    /**
     * Geocodes the address, then gets the weather of the place found.
     */
    public void getWeatherByAddress(String address, final WeatherForecastListener listener) {
        LocationReceiver.getLocationByAddress(address, new LocationManager.LocationListener() {
            @Override
            public void onLocationRetrieved(Location location) {
                // Address lookups use the default caching of a fresh CacheConfig.
                getWeather(location, listener, new CacheConfig());
            }

            @Override
            public void onError(Exception ex) {
                // Geocoding failures reach the weather listener's error method, so the caller
                // handles both kinds of failure in one place.
                listener.onWeatherError(ex);
            }
        });
    }

    public void getWeather(Location location, WeatherForecastListener listener, CacheConfig cacheConfig) {
        // The provider is chosen again on every call from the saved settings, so a change of
        // provider applies to the next fetch.
        Provider.getProviderObject(mContext, cacheConfig, location).getWeatherInfo(listener);
    }

    /**
     * Updates run while an update interval is set.
     */
    public boolean isUpdateServiceEnable() {
        // Zero or a negative interval turns updates off; the default of 3600 seconds counts as on.
        return mWeatherConfig.updateInterval > 0;
    }
}
