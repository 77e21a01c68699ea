/*
 * Shows the preference screen from preferences_international and listens for changes while
 * resumed. A PreferenceChangeListener is registered in onResume and unregistered in onPause, and
 * it uses this fragment's application context to update the WeatherForecast config. The
 * notification customization entry gets a click listener that opens its own screen.
 */
package com.talrilio.weather360.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.github.machinarius.preferencefragment.PreferenceFragment;
import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.WeatherConfig;

public class WeatherPreferenceFragment extends PreferenceFragment {

    /**
     * Application context, read by PreferenceChangeListener; it outlives the hosting activity.
     */
    Context context;
    private SharedPreferences preferences;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        addPreferencesFromResource(R.xml.preferences_international);

        Preference mPreference = findPreference(getActivity().getString(R.string.key_weather_notif_customization));
        // findPreference must find this key in the loaded XML, or this call fails.
        mPreference.setOnPreferenceClickListener(new NotificationClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        registerPreferenceListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preferences field is assigned only in registerPreferenceListener, so this relies on
        // onResume() having run first.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    private void registerPreferenceListener() {
        final Activity activity = getActivity();
        final Context mContext = activity.getApplicationContext();

        // Get shared preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Update saved weather config when any preferences changed
        preferenceListener = new PreferenceChangeListener(this);
        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly, and onPause needs the same instance to unregister.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Copies the stored unit into the forecast config; used by both the change listener and
     * SettingsHelper.switchToEnglishUnits.
     */
    public static void updateWeatherUnit(Context context) {
        WeatherForecast forecast = WeatherForecast.getInstance(context);
        WeatherConfig weatherConfig = forecast.getWeatherConfig();
        weatherConfig.unit = SettingsHelper.getUnit(context);
        forecast.setWeatherConfig(weatherConfig);
    }
}
