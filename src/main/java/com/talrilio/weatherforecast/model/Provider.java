/*
 * Chooses which weather source serves a location. Each call reads the saved weather settings and
 * builds a new provider for the configured type, with the caller's caching choice. Each type also
 * carries the short name that prefixes its weather keys.
 */
package com.talrilio.weatherforecast.model;

import android.content.Context;

import com.talrilio.weatherforecast.core.provider.WeatherProvider;
import com.talrilio.weatherforecast.core.provider.forecast.ForecastProvider;
import com.talrilio.weatherforecast.core.provider.worldweatheronline.WorldWeatherOnlineProvider;
import com.talrilio.weatherforecast.core.provider.wunderground.WundergroundProvider;
import com.talrilio.weatherforecast.model.data.Location;

/**
 * The weather sources. The short name prefixes the keys of stored and cached weather.
 */
public class Provider {

    public enum Type {
        /**
         * Saved settings name the type through Gson by its constant name, so renaming a constant
         * changes which provider a stored config maps to.
         */
        WORLD_WEATHER_ONLINE("wwo"), WUNDERGROUND("wu"), FORECAST("fio");

        /**
         * Changing a short name changes the keys, so weather kept under the old prefix is no
         * longer found.
         */
        public String shortName;

        Type(String shortName) {
            this.shortName = shortName;
        }
    }

    /**
     * The provider of the configured type for the location.
     */
    public static WeatherProvider getProviderObject(Context context, CacheConfig cacheConfig, Location location) {
        // Settings are read from preferences on every call, not taken from the copy
        // WeatherForecast holds.
        switch (WeatherConfig.load(context).weatherProviderType) {
            case WUNDERGROUND:
                return new WundergroundProvider(context, cacheConfig, location);
            case FORECAST:
                return new ForecastProvider(context, cacheConfig, location);
            default:
                // WORLD_WEATHER_ONLINE, the default type, lands here.
                return new WorldWeatherOnlineProvider(context, cacheConfig, location);
        }
    }
}
