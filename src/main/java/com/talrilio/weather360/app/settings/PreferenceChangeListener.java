/*
 * Keeps the forecast library's stored weather configuration and the main screen in step with the
 * default shared preferences. On each change it resolves the preference key strings from resources
 * and picks the branch whose key matches. Most branches read the current config from the
 * WeatherForecast singleton, change one field and write it back. Whatever the key, it then
 * rebuilds the navigation drawer and refreshes the default location's weather, so the host
 * activity must be a MainActivity.
 */
package com.talrilio.weather360.app.settings;

import android.content.SharedPreferences;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;
import com.talrilio.weather360.notification.NotificationBuilder;
import com.talrilio.weather360.utils.LocaleUtils;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.WeatherConfig;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener{

    final WeatherPreferenceFragment fragment;

    PreferenceChangeListener(WeatherPreferenceFragment weatherPreferenceFragment) {
        this.fragment = weatherPreferenceFragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are looked up again on every change, so they always follow the current resources.
        final String PREF_UPDATE_INTERVAL = fragment.getResources().getString(R.string.key_update_interval);
        final String PREF_WEATHER_NOTIF = fragment.getResources().getString(R.string.key_weather_notif_bar);
        final String PREF_MEASUREMENT_UNITS = fragment.getResources().getString(R.string.key_measurement_units);
        final String PREF_LANGUAGE = fragment.getResources().getString(R.string.key_language);
        final String PREF_WEATHER_PROVIDER=fragment.getResources().getString(R.string.key_weather_provider_type);
        final String PREF_RADAR_PROVIDER = fragment.getResources().getString(R.string.key_radar_provider_type);
        final String PREF_TEMPERATURE_TYPE = fragment.getResources().getString(R.string.key_weather_temperature_type);
        final String PREF_AUTO_LOCATE_ENABLE = fragment.getResources().getString(R.string.key_auto_locate);


        WeatherForecast forecast;
        WeatherConfig weatherConfig;
        if (PREF_UPDATE_INTERVAL.equals(key)) {// user changed the default update interval time
            forecast = WeatherForecast.getInstance(fragment.context);
            weatherConfig = forecast.getWeatherConfig();
            // Stored as a string of milliseconds, one hour by default; the config keeps seconds.
            // Long.parseLong throws NumberFormatException on a non-numeric value.
            String time = sharedPreferences.getString(PREF_UPDATE_INTERVAL, String.valueOf(SettingsHelper.hourInMillis));
            // For example, the default "3600000" becomes an updateInterval of 3600.
            weatherConfig.updateInterval = Long.parseLong(time) / 1000;
            forecast.setWeatherConfig(weatherConfig);
        } else if (PREF_WEATHER_NOTIF.equals(key)) {// user changed weather notification
            // Reading the setting through SettingsHelper may also rewrite the stored value in
            // string form.
            if (SettingsHelper.isWeatherNotifEnabled(fragment.getActivity())) {
                WeatherCacheUpdater.updateDefaultLocationWeather(fragment.getActivity());
            } else {// delete notification
                NotificationBuilder.cancel2(fragment.getActivity());
            }
        } else if (PREF_MEASUREMENT_UNITS.equals(key)) {//user changed measurement units
            WeatherPreferenceFragment.updateWeatherUnit(fragment.context);
        } else if (PREF_LANGUAGE.equals(key)) {// language changed
            // With no stored value, null is passed to LocaleUtils.
            LocaleUtils.setLanguage(sharedPreferences.getString(PREF_LANGUAGE, null), fragment.getActivity());
            WeatherCacheUpdater.updateDefaultLocationWeather(fragment.getActivity());
            ((MainActivity) fragment.getActivity()).restartActivity();
        } else if (PREF_WEATHER_PROVIDER.equals(key)) {
            forecast = WeatherForecast.getInstance(fragment.context);
            weatherConfig = forecast.getWeatherConfig();
            // The provider is recomputed from the stored list value, with unknown values falling
            // back to the first provider, and the main pages are then shown again.
            weatherConfig.weatherProviderType = SettingsHelper.getWeatherProviderType(fragment.context, sharedPreferences);
            forecast.setWeatherConfig(weatherConfig);
            ((MainActivity) fragment.getActivity()).showMainPages();
        } else if (PREF_RADAR_PROVIDER.equals(key)) {
            // no weather config change needed
        } else if (PREF_AUTO_LOCATE_ENABLE.equals(key)) {
            // no weather config change needed
        } else if (PREF_TEMPERATURE_TYPE.equals(key)) {
            forecast = WeatherForecast.getInstance(fragment.context);
            weatherConfig = forecast.getWeatherConfig();
            weatherConfig.tempratureType = SettingsHelper.getTemperatureType(fragment.context);
            forecast.setWeatherConfig(weatherConfig);
        }
        ((MainActivity) fragment.getActivity()).setupNavigationDrawer();
        WeatherCacheUpdater.updateDefaultLocationWeather(fragment.getActivity());
    }
}
