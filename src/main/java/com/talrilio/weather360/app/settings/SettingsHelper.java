/*
 * Static accessors over the app's default shared preferences that turn stored values into typed
 * settings such as providers, units, temperature type, and clock and date patterns. Most getters
 * resolve the key from a string resource and supply a default when nothing is stored. A few
 * setters also push the new value into the WeatherForecast singleton's config: they read the
 * config, change one field and write it back. It also tracks first launch and the stored app
 * version code.
 */
package com.talrilio.weather360.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.talrilio.weather360.R;
import com.talrilio.weather360.app.radar.RadarSource;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.WeatherConfig.Unit;

public final class SettingsHelper {
    /**
     * Resource ids of preference key strings; callers resolve them with getString before use.
     */
    public static final int updateIntervalKey= R.string.key_update_interval;
    public static final int measurementUnitsKey=R.string.key_measurement_units;
    public static final int weatherNotifBarKey=R.string.key_weather_notif_bar;
    public static final int speedUnitKey=R.string.key_speed_unit;
    public static final int languageKey=R.string.key_language;
    public static final int clockFormatKey=R.string.key_clock_format;
    public static final int dateFormatKey=R.string.key_date_format;
    public static final int weatherProviderTypeKey=R.string.key_weather_provider_type;
    public static final int radarProviderTypeKey = R.string.key_radar_provider_type;
    public static final int weatherTemperatureTypeKey = R.string.key_weather_temperature_type;
    /**
     * Stored directly under this literal key, not under a resource string.
     */
    public static final String versionCodeKey = "version_code_key";
    public static final int autoLocateKey = R.string.key_auto_locate;


    /**
     * 3600 seconds times 1000, the default update interval that PreferenceChangeListener parses
     * and divides back into seconds.
     */
    public static final long hourInMillis=3600000;
    public static final String twelveHourClockFormat="hh:mm a";// for 6:45 PM
    public static final String twentyFourHourClockFormat="HH:mm";// for 18:45
    private static final String tag="Settings";
    private static final String firstTimeKey = "first_time_key";

    private static SharedPreferences getPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
    public static String getWidgetHotspotMode(Context context){
        // Returns "DIALOG" when nothing is stored.
        return getPreferences(context).getString("widget_hotspot_mode","DIALOG");
    }
    public static Provider.Type getWeatherProviderType(Context context){
        return getWeatherProviderType(context, getPreferences(context));
    }
    /**
     * Only the first entry of the radar value array, which is also the default, maps to WINDYTY;
     * any other stored string maps to OPEN_WEATHER_MAP.
     */
    public static RadarSource getRadarProviderType(Context context) {
        String[] providers = context.getResources().getStringArray(R.array.values_radar_provider);
        String provider = getPreferences(context).getString(context.getString(R.string.key_radar_provider_type),
                providers[0]);

        if (providers[0].equals(provider)) {
            return RadarSource.WINDYTY;
        } else {
            return RadarSource.OPEN_WEATHER_MAP;
        }
    }
    /**
     * Compares the stored string with the first three entries of the provider value array by
     * position. Unset or unmatched values fall back to WORLD_WEATHER_ONLINE, and the array needs
     * at least three entries once the first two fail to match.
     */
    public static Provider.Type getWeatherProviderType(Context context,SharedPreferences preferences){
        String[] providers=context.getResources().getStringArray(R.array.values_weather_provider);
        String provider=preferences.getString(context.getString(R.string.key_weather_provider_type),providers[0]);
        if(providers[0].equals(provider)){
            return Provider.Type.WORLD_WEATHER_ONLINE;
        }else if(providers[1].equals(provider)){
            return Provider.Type.WUNDERGROUND;
        }else if(providers[2].equals(provider)){
            return Provider.Type.FORECAST;
        }
        return Provider.Type.WORLD_WEATHER_ONLINE;
    }
    public static long getWeatherPagesIconSetId(Context context){
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getLong("weather_pages_icon_set_id",13);
    }
    public static Unit getUnit(Context context){
        // An unset key reads as true, so Metric is the default.
        return getPreferences(context).getBoolean(context.getString(R.string.key_measurement_units),true)?Unit.Metric:Unit.English;
    }
    public static void switchToEnglishUnits(Context context){
        // apply updates the in-memory preferences at once, so the config update below already
        // reads English through getUnit.
        getPreferences(context).edit().putBoolean(context.getString(R.string.key_measurement_units),false).apply();
        WeatherPreferenceFragment.updateWeatherUnit(context);
    }

    public static WeatherConfig.TemperatureType getTemperatureType(Context context) {
        // Unset reads as true, giving FeelsLike.
        return getPreferences(context).getBoolean(context.getString(R.string.key_weather_temperature_type),
                true) ? WeatherConfig.TemperatureType.FeelsLike : WeatherConfig.TemperatureType.Real;
    }
    /**
     * Handles the key being stored either as a boolean or as one of the notification value
     * strings. A boolean is rewritten as the first or third string entry, so later reads throw
     * ClassCastException and take the string branch, where only the third entry counts as
     * disabled.
     */
    public static boolean isWeatherNotifEnabled(Context context){
        boolean enabled=true;
        SharedPreferences preferences=getPreferences(context);
        String[] notifValues=context.getResources().getStringArray(R.array.values_weather_notif);
        try {
            enabled=preferences.getBoolean(context.getString(R.string.key_weather_notif_bar),true);
            if(enabled)
                preferences.edit().putString(context.getString(R.string.key_weather_notif_bar), notifValues[0]).apply();
            else
                preferences.edit().putString(context.getString(R.string.key_weather_notif_bar),notifValues[2]).apply();
        }catch (ClassCastException e){
            String status=preferences.getString(context.getString(R.string.key_weather_notif_bar), notifValues[0]);
            if(status.equals(notifValues[2])){
                enabled=false;
            }
        }
        return enabled;
    }
    /**
     * Reads the same key without rewriting it. In string form only the first entry counts as
     * enabled, so the second entry gives false here but true in isWeatherNotifEnabled.
     */
    public static boolean isWeatherNotifEnabledSafe(Context context){
        boolean enabled=true;
        SharedPreferences preferences=getPreferences(context);
        String[] notifValues=context.getResources().getStringArray(R.array.values_weather_notif);
        final String weatherNotifKey = context.getString(R.string.key_weather_notif_bar);
        try{
            enabled=preferences.getBoolean(weatherNotifKey,true);
        }catch (ClassCastException e){
            String status=preferences.getString(weatherNotifKey,notifValues[0]);
            if(status.equals(notifValues[0])){
                enabled=true;
            }else{
                enabled=false;
            }
        }
        return enabled;
    }
    public static String getClockFormat(Context context){
        // Unset reads as true, selecting the 24-hour pattern.
        return getPreferences(context).getBoolean(context.getString(R.string.key_clock_format),true)?twentyFourHourClockFormat:twelveHourClockFormat;
    }
    public static String getDateFormat(Context context){
        return getPreferences(context).getString(context.getString(R.string.key_date_format),"YY/MM/DD");
    }
    public static String getDatePattern(Context context){
        // An unset date format reads as "YY/MM/DD", giving "MMMM dd".
        String dateKey=getDateFormat(context);
        String pattern;
        switch (dateKey){
            case "YY/MM/DD":pattern="MMMM dd";break; // for April 19
            case "YY/DD/MM":pattern="dd MMMM";break; // for 19 April
            default:pattern="dd MMMM";
        }
        return pattern;
    }
    public static String getDayDatePattern(Context context){
        String dateKey=getDateFormat(context);
        String pattern;
        // Unlike getDatePattern, an unknown key falls back to the month-first pattern.
        switch (dateKey){
            case "YY/MM/DD":pattern="MM/dd EEEE";break; // for 04/19 Sunday
            case "YY/DD/MM":pattern="dd/MM EEEE";break; // for 19/04 Sunday
            default:pattern="MM/dd EEEE";
        }
        return pattern;
    }

    /**
     * Returns true while the flag is unset or true and clears it on that call, so the next call
     * returns false.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = getPreferences(context);
        boolean firstLaunch = preferences.getBoolean(firstTimeKey, true);
        if (firstLaunch) preferences.edit().putBoolean(firstTimeKey, false).apply();
        return firstLaunch;
    }

    public static void setLanguage(String languageCode,Context context){
        getPreferences(context).edit().putString(context.getString(R.string.key_language),languageCode).apply();
    }
    public static String getLanguage(Context context){
        // Null when no language has been stored.
        return getPreferences(context).getString(context.getString(R.string.key_language),null);
    }

    public static int getVersionCode(Context context) {
        // 100 is returned when no version has been stored yet.
        return getPreferences(context).getInt(versionCodeKey, 100);
    }

    public static void setVersionCode(Context context, int version) {
        getPreferences(context).edit().putInt(versionCodeKey, version).apply();
    }

    /**
     * update version code. if the version number is bigger than
     * stored one then change the version number of preferences and
     * return true. Otherwise return false
     */
    public static boolean updateVersionCodeIfNewer(Activity activity) {
        // If the package info is missing, this stays false and the stored version is unchanged.
        // Example: with 100 stored and 105 installed, it writes 105 and returns true; the next
        // call sees equal numbers and returns false.
        boolean updatePreferences = false;
        try {
            int currentVersion = getAppVersionCode(activity);
            int preferencesVersion = getVersionCode(activity);
            if (currentVersion > preferencesVersion) {
                setVersionCode(activity, currentVersion);
                updatePreferences = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return updatePreferences;
    }

    public static int getAppVersionCode(Activity activity) throws PackageManager.NameNotFoundException {
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
    }

    /**
     * Synchronized on the class so that concurrent calls do not interleave the config
     * read-modify-write. With updateConfig false, only the preference is written, and commit
     * writes it synchronously.
     */
    public synchronized static void setAutoLocate(final Context context, boolean isAutoLocateEnable, boolean updateConfig) {
        if (updateConfig) {
            WeatherForecast forecast = WeatherForecast.getInstance(context);
            WeatherConfig weatherConfig = forecast.getWeatherConfig();
            weatherConfig.isAutoLocateEnable = isAutoLocateEnable;
            forecast.setWeatherConfig(weatherConfig);
        }
        SettingsHelper.getPreferences(context).edit().putBoolean(context.getString(R.string.key_auto_locate), isAutoLocateEnable).commit();
    }

    public static boolean isAutoLocateEnabled(Context context) {
        // Auto-locate is off unless it has been stored as true.
        return SettingsHelper.getPreferences(context).getBoolean(context.getString(R.string.key_auto_locate), false);
    }
}
