package com.talrilio.weatherforecast.model;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The weather settings: units, temperature shown, provider, update interval (seconds) and
 * auto-locate. WeatherForecast.setWeatherConfig saves it; load reads it back. The defaults are
 * those of the app's settings.
 */
public class WeatherConfig {

    public static final String PREFERENCES_NAME = "weather_config";
    public static final String KEY_CONFIG = "config";

    public enum Unit {
        Metric, English
    }

    public enum TemperatureType {
        FeelsLike, Real
    }

    public Unit unit = Unit.Metric;
    public TemperatureType tempratureType = TemperatureType.FeelsLike;
    public Provider.Type weatherProviderType = Provider.Type.WORLD_WEATHER_ONLINE;
    public long updateInterval = 60 * 60;
    public boolean isAutoLocateEnable = false;

    /**
     * The saved config, or the defaults while none was saved.
     */
    public static WeatherConfig load(Context context) {
        String json = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_CONFIG, null);
        return json == null ? new WeatherConfig() : new Gson().fromJson(json, WeatherConfig.class);
    }
}
