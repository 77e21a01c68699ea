/*
 * Drives the app's weather notification end to end in Robolectric. Each test gets a local weather
 * server and fresh library singletons, and MainActivity is built with two saved places. The
 * notification preference, found in the activity's settings fragment, is then switched to show and
 * hide the notification. Between those switches, the notification's gear starts the customization
 * screen, and its style list and colour panel are clicked to change the posted views. After each
 * main-looper idle, the notification manager's shadow is read to see what is posted under the
 * weather notification id.
 */
package com.talrilio.weather360.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.machinarius.preferencefragment.PreferenceFragment;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {

    /**
     * Local HTTP server the weather library fetches from; it is started before and stopped after
     * each test.
     */
    private HttpServer server;
    /**
     * Kept as a field so tearDown can pause and stop the activity the test built; tearDown uses it
     * without a null check, so every test must assign it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // A new server and forgotten singletons give each test its own weather library state
        // instead of one left by an earlier test in the same process.
        server = FreshStart.startServer();
        FreshStart.forgetSingletons();
        // Runs AsyncTask work inline on the calling thread, so fetches and rendering started by
        // the app finish before the next statement instead of waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Not destroyed: MainActivity.onDestroy ends the process.
        controller.pause().stop();
        FreshStart.stopServer(server);
    }

    /**
     * Choosing the notification in the settings posts the default place's weather in the saved style; its gear
     * opens the customization screen, whose style and colours change the posted views; hiding it removes it.
     */
    @Test
    public void settingsShowCustomizeAndHideTheWeatherOfTheDefaultPlace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Paris is added first, and the assertions below expect Paris's cached weather
        // (places.get(0)) and name in the notification, so the first added place acts as the
        // default.
        final ArrayList<Location> places = new ArrayList<>();
        places.add(FreshStart.lookUp(context, "Paris"));
        places.add(FreshStart.lookUp(context, "London"));
        WeatherForecast.getInstance(context).updateAddedLocations(places);
        // Written and committed before the activity is built so it reads them on start; the
        // notification starts as "hide" so nothing is posted until the preference is changed
        // below.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("first_time_key", false).putString(context.getString(R.string.key_weather_notif_bar), "hide").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onCancel();
        // Advances the paused main looper by one second, running posted and delayed work, so the
        // settings fragment is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The settings sit in a child fragment of whatever fragment fills content_frame, under the
        // tag "Settings_Content"; if either is absent this chain throws a NullPointerException.
        PreferenceFragment settings = (PreferenceFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_frame).getChildFragmentManager().findFragmentByTag("Settings_Content");
        ListPreference choice = (ListPreference) settings.findPreference(context.getString(R.string.key_weather_notif_bar));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // setValue persists the new value to the default shared preferences; the idle after it
        // lets the app's reaction to that change post the notification.
        choice.setValue("show");
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getNotification(NotificationBuilder.WEATHER_NOTIFICATION_ID);
        Weather weather = WeatherForecast.getInstance(context).getCachedWeather(places.get(0));
        // The title is the temperature text, two spaces, then the condition name, both taken from
        // Paris's cached weather.
        assertEquals(weather.condition.getTempText(context) + "  " + WeatherIcons.conditionName(weather.condition.weatherCode, context),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The intent saved in the content PendingIntent shows that tapping the notification opens
        // MainActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The saved style uses the notification2 layouts for both the collapsed and the expanded
        // view.
        assertEquals(R.layout.notification2_normal_view, notification.contentView.getLayoutId());
        assertEquals(R.layout.notification2_big_view, notification.bigContentView.getLayoutId());
        // Applying the RemoteViews inflates real views, so the text the app set into them can be
        // read back.
        View content = notification.contentView.apply(context, null);
        assertEquals(weather.condition.getTempText(context), text(content, R.id.widget_temperature));
        assertEquals("Paris", text(content, R.id.location1));

        // Clicking the gear in the inflated view fires its click intent; the activity it starts is
        // taken from the application's shadow.
        content.findViewById(R.id.notification_config).performClick();
        Intent customize = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(NotificationCustomizationActivity.class.getName(), customize.getComponent().getClassName());
        // The customization screen is built from the captured intent, so it gets whatever extras
        // the notification put there.
        NotificationCustomizationActivity screen = Robolectric.buildActivity(NotificationCustomizationActivity.class, customize).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView styles = (ListView) screen.findViewById(R.id.notification_styles);
        // Style row 2 is expected to switch both views to the notification3 layouts.
        shadowOf(styles).performItemClick(2);
        // The text-colour button opens the side panel; swatch 3 of its grid must become the place
        // name's colour, PRESET_COLORS[3].
        screen.findViewById(R.id.notif_text_color).performClick();
        ((GridView) screen.findViewById(R.id.side_panel).findViewById(R.id.list)).performItemClick(null, 3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Read again because the changed style reposts the notification under the same id with new
        // views.
        notification = shadowOf(manager).getNotification(NotificationBuilder.WEATHER_NOTIFICATION_ID);
        assertEquals(R.layout.notification3_normal_view, notification.contentView.getLayoutId());
        assertEquals(R.layout.notification3_big_view, notification.bigContentView.getLayoutId());
        TextView place = (TextView) notification.contentView.apply(context, null).findViewById(R.id.location1);
        assertEquals("Paris", place.getText().toString());
        assertEquals(ColorPalette.PRESET_COLORS[3], place.getCurrentTextColor());

        // Hiding removes the notification; the style click that follows checks that a style change
        // does not post it again while the preference is "hide".
        choice.setValue("hide");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(NotificationBuilder.WEATHER_NOTIFICATION_ID));
        shadowOf(styles).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(NotificationBuilder.WEATHER_NOTIFICATION_ID));
    }

    /**
     * Reads the text of the TextView with the given id; a missing id or a view of another type
     * throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
