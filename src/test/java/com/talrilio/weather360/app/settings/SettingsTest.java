/*
 * Drives the settings screen inside a Robolectric-built MainActivity and checks that stored
 * preferences reach WeatherConfig, SettingsHelper and the purchase flow. Every test starts from
 * forgotten singletons, marks the first run as done and reaches the preference fragment nested in
 * the content frame. The helpers open and tapRow click real list rows and run the main looper so
 * that listeners and dialogs act. Each step then reads the result back from WeatherForecast's
 * config, a preference summary or the next started activity. Locked choices are unlocked by
 * writing a flag into the "P" preferences file.
 */
package com.talrilio.weather360.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.data.Location;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Context context;
    private SharedPreferences preferences;
    /**
     * Replaced when a test restarts the activity, so tearDown always stops the latest one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WeatherPreferenceFragment settings;

    @Before
    public void setUp() throws Exception {
        // Cleared before the activity is built so that it and WeatherForecast read this test's
        // preferences, not state left by an earlier test.
        FreshStart.forgetSingletons();
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Written before the activity is built so that setup already sees it.
        preferences.edit().putBoolean("first_time_key", false).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.onCancel();
        // Runs the work queued by creation and onCancel, so the settings fragment is attached
        // before it is looked up below.
        idle();
        // The settings fragment is a child of the fragment in the content frame, so it is found
        // through that fragment's child manager by its tag.
        settings = (WeatherPreferenceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().findFragmentByTag("Settings_Content");
    }

    @After
    public void tearDown() {
        // Not destroyed: MainActivity.onDestroy ends the process.
        controller.pause().stop();
    }

    private static void idle() {
        // Moves the paused main looper one second ahead, which runs posted work and delayed tasks
        // due within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the preference's row in the settings list and returns the dialog it opens. */
    private AlertDialog open(int key) {
        ListView list = settings.getListView();
        ListAdapter rows = list.getAdapter();
        // The loop does not stop at the match; if no row has the key, nothing is clicked and the
        // returned dialog is whichever was shown last.
        for (int i = 0; i < rows.getCount(); i++) {
            Preference preference = (Preference) rows.getItem(i);
            if (context.getString(key).equals(preference.getKey())) {
                list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
            }
        }
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tapRow(AlertDialog dialog, int position) {
        ListView rows = dialog.getListView();
        // The row view is built through the adapter and clicked directly, which fires the row's
        // own click listener, not the list's item click.
        rows.getAdapter().getView(position, null, rows).performClick();
        idle();
    }

    private static Location place(String city) {
        Location location = new Location();
        location.cityName = city;
        // The latitude is the name's length, so Paris (5) and London (6) differ in position as
        // well as name.
        location.latitude = city.length();
        return location;
    }

    private WeatherConfig config() {
        return WeatherForecast.getInstance(context).getWeatherConfig();
    }

    @Test
    public void changedSettingsReachTheWeatherConfig() {
        ((Preference) settings.findPreference(context.getString(R.string.key_update_interval))).getSharedPreferences()
                .edit().putString(context.getString(R.string.key_update_interval), "7200000").commit();
        ((CustomSwitchPreference) settings.findPreference(context.getString(R.string.key_measurement_units))).setChecked(false);
        ((CustomSwitchPreference) settings.findPreference(context.getString(R.string.key_weather_temperature_type))).setChecked(false);
        ((ValueAsSummaryListPreference) settings.findPreference(context.getString(R.string.key_radar_provider_type))).setValue("owm");
        // Lets the preference change listeners run before the config is read.
        idle();
        // The preference holds milliseconds as a string, and the config holds seconds: 7200000 /
        // 1000 = 7200.
        assertEquals(7200, config().updateInterval);
        assertEquals(WeatherConfig.Unit.English, config().unit);
        assertEquals(WeatherConfig.TemperatureType.Real, config().tempratureType);
        assertEquals("OpenWeatherMap", settings.findPreference(context.getString(R.string.key_radar_provider_type)).getSummary());

        // A new language restarts the main screen; the old one ends without ending the process.
        preferences.edit().putString(context.getString(R.string.key_language), "en").commit();
        idle();
        // The language change starts MainActivity again; its intent is reused below to build the
        // new activity.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        controller.pause().stop().destroy();
        // The new controller replaces the old one so that tearDown stops the activity that is
        // still running.
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        assertTrue(ImageLoader.getInstance().isInited());
    }

    /** The city picked as default is stored as the first saved place, which the pages and the notification use. */
    @Test
    public void pickedCityBecomesTheStoredDefault() throws Exception {
        WeatherForecast.getInstance(context).updateAddedLocations(new ArrayList<>(Arrays.asList(place("Paris"), place("London"))));
        // Position 1 is the second saved place, London.
        open(R.string.key_default_locale).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("London", settings.findPreference(context.getString(R.string.key_default_locale)).getSummary());
        // Forgetting the singletons makes WeatherForecast read the default place back from
        // storage, not from memory.
        FreshStart.forgetSingletons();
        assertEquals("London", WeatherForecast.getInstance(context).getDefaultLocation().cityName);
    }

    /** A fresh install marks the icon set the weather pages use (13, the third row). */
    @Test
    public void iconSetDialogMarksTheSetThePagesUse() {
        // Positions count from zero, so 2 is the third row.
        assertEquals(2, open(R.string.key_weather_pages_iconset).getListView().getCheckedItemPosition());
    }

    /** Every provider but the first is locked until the weather info is bought. */
    @Test
    public void lockedProvidersOpenThePurchaseUntilUnlocked() {
        AlertDialog dialog = open(R.string.key_weather_provider_type);
        // Row 1 is a locked provider, so the tap starts the purchase and leaves the provider at
        // its default.
        tapRow(dialog, 1);
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.ACTION_BUY_WEATHER, buy.getAction());
        assertEquals(Provider.Type.WORLD_WEATHER_ONLINE, config().weatherProviderType);

        // With the unlock flag set in the "P" file, the next tap changes the provider without
        // starting an activity.
        context.getSharedPreferences("P", Context.MODE_PRIVATE).edit().putBoolean(PurchaseActivity.PREF_WEATHER_UNLOCK, true).commit();
        tapRow(open(R.string.key_weather_provider_type), 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Provider.Type.FORECAST, config().weatherProviderType);
        assertEquals("Forecast.io", settings.findPreference(context.getString(R.string.key_weather_provider_type)).getSummary());
    }

    /** The notification flag may still be stored as a boolean; the first read turns it into a value. */
    @Test
    public void notificationFlagReadsBothStoredForms() {
        String key = context.getString(R.string.key_weather_notif_bar);
        preferences.edit().putBoolean(key, false).commit();
        // A boolean false is read as hidden and rewritten in the same read as the string "hide".
        assertFalse(SettingsHelper.isWeatherNotifEnabled(context));
        assertEquals("hide", preferences.getString(key, null));
        preferences.edit().putString(key, "show_number").commit();
        assertTrue(SettingsHelper.isWeatherNotifEnabled(context));
        // An unknown notification value must not disturb other settings: the provider still reads
        // as the default.
        preferences.edit().putString(key, "nonsense").commit();
        assertEquals(Provider.Type.WORLD_WEATHER_ONLINE, SettingsHelper.getWeatherProviderType(context));
    }

    /** With the weather info unpaid, the billing answers an error and the purchase ends canceled. */
    @Test
    public void anUnpaidPurchaseEndsCanceled() {
        // The purchase activity is built directly with the weather action, as the locked provider
        // row would start it.
        Intent intent = new Intent(context, PurchaseActivity.class).setAction(PurchaseActivity.ACTION_BUY_WEATHER);
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.store_service_dialog_button).performClick();
        idle();
        // Pressing the dialog button with no payment made ends the activity with a canceled result
        // and leaves the weather lock in place.
        assertTrue(purchase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
        assertFalse(PurchaseActivity.isUnlocked(context, PurchaseActivity.SKU_UNLOCK_WEATHER));
    }
}
