/*
 * Keeps Weather objects in a process-wide HashMap keyed by provider and place, so a repeated
 * lookup needs no request. getInstance creates the single instance on first use; put and get both
 * build the key from the weather provider configured in WeatherForecast at the time of the call.
 */
package com.talrilio.weatherforecast.core.cache;

import android.content.Context;
import android.util.Log;

import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache for holding data in memory
 */
public class MemoryCache {

    private static final String TAG = MemoryCache.class.getSimpleName();

    private Map<String, Weather> cache;
    private static MemoryCache sInstance;

    private MemoryCache() {
        cache = new HashMap<String, Weather>();
    }

    public static synchronized MemoryCache getInstance() {
        if (sInstance == null) {
            sInstance = new MemoryCache();
        }
        return sInstance;
    }

    /**
     * Returns the value previously stored under the same key, or null if there was none.
     */
    public Weather put(Context context, Location location, Weather weather) {
        return cache.put(createKeyFrom(context, location), weather);
    }

    public Weather get(Context context, Location location) {
        final String key = createKeyFrom(context, location);
        if (Debug.LOG) {
            Log.i(TAG, "memory cache return key = [" + key + "]");
        }
        return cache.get(key);
    }

    /**
     * With provider short name P, a current location keys as "P_current" and Austin, TX, US as
     * "P_Austin_TX_US", so each provider has its own entries and all current locations share one
     * slot per provider.
     */
    private String createKeyFrom(Context context, Location location) {
        String key = WeatherForecast.getInstance(context).getWeatherConfig().weatherProviderType.shortName;
        if (location.isCurrentLocation) {
            key += "_current";
        } else {
            key = key + "_" + location.cityName + "_" + location.stateShortName + "_" + location.countryShortName;
        }
        return key;
    }

    @Override
    public String toString() {
        return cache.toString();
    }
}
