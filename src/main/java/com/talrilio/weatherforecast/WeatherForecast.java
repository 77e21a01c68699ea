package com.talrilio.weatherforecast;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weatherforecast.model.WeatherConfig;

/**
 * Entry point of the weather library, one per process.
 */
public class WeatherForecast {

    private static WeatherForecast sInstance;

    private Context mContext;
    private WeatherConfig mWeatherConfig;

    private WeatherForecast(Context context) {
        mContext = context.getApplicationContext();
        mWeatherConfig = WeatherConfig.load(mContext);
    }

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
        mContext.getSharedPreferences(WeatherConfig.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(WeatherConfig.KEY_CONFIG, new Gson().toJson(weatherConfig)).apply();
    }
}
