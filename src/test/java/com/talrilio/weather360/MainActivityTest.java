/*
 * Drives MainActivity through Robolectric while an HTTP server from FreshStart answers the app's
 * requests. The tests check which fragment fills content_frame, and how the drawer is locked,
 * after launches, new intents and drawer picks. launch builds and resumes the activity and idles
 * one second. Every test calls it, and tearDown relies on that to pause and stop the controller.
 * The tests that bypass the intro set first_time_key to false and save places before launching.
 */
package com.talrilio.weather360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.app.credits.CreditFragment;
import com.talrilio.weather360.app.demo.DemoFragment;
import com.talrilio.weather360.app.intro.InitializingFragment;
import com.talrilio.weather360.app.intro.IntroContainerFragment;
import com.talrilio.weather360.app.radar.view.RadarFragment;
import com.talrilio.weather360.app.radar.webview.RadarWebFragment;
import com.talrilio.weather360.app.settings.SettingsFragment;
import com.talrilio.weather360.app.store.StoreFragment;
import com.talrilio.weather360.app.weatherpages.WeatherTabsFragment;
import com.talrilio.weather360.app.weatherpages.locations.LocationsFragment;
import com.talrilio.weather360.app.widgetcenter.WidgetCenterFragment;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x3;
import com.talrilio.weather360.widget.update.UpdateService;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.UpdateAlarmReceiver;
import com.talrilio.weatherforecast.model.data.Location;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server serves the whole class: it is started before the first test and stopped after the
     * last.
     */
    private static HttpServer server;
    private Context context;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FreshStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FreshStart.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of the context lookup and any launch.
        FreshStart.forgetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * controller is set by launch, which every test here calls before this runs.
     */
    @After
    public void tearDown() {
        // Not destroyed: MainActivity.onDestroy ends the process.
        controller.pause().stop();
    }

    private MainActivity launch(Intent intent) {
        // setup runs create, start, postCreate and resume and makes the activity visible; the
        // one-second idle then lets posted fragment transactions finish.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(1);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Fragment content() {
        // Returns null when content_frame holds no fragment; callers compare its class after each
        // navigation.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private int drawerLock() {
        // Reads the lock mode of the drawer on the start edge. The first test expects
        // LOCK_MODE_LOCKED_CLOSED while the intro runs and LOCK_MODE_UNLOCKED afterwards.
        return ((DrawerLayout) controller.get().findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START);
    }

    /** Saves the places as the app's own search finds them, with their weather from the stand-in server. */
    private void savePlaces(String... addresses) throws Exception {
        final ArrayList<Location> places = new ArrayList<>();
        for (String address : addresses) {
            // Addresses are looked up in the order given, so the first becomes index 0 of the
            // saved list; intentsOpenTheirScreens relies on this to find London at index 1.
            places.add(FreshStart.lookUp(context, address));
        }
        WeatherForecast.getInstance(context).updateAddedLocations(places);
    }

    private String shownPlace() {
        // The shown fragment carries its place as Location JSON under the "address" argument, and
        // Gson turns that back into a Location to read cityName.
        return new Gson().fromJson(content().getArguments().getString("address"), Location.class).cityName;
    }

    /** The first launch shows the intro with the drawer locked; skipping it passes the splash on to the search. */
    @Test
    public void firstLaunchRunsTheIntroAndTheSplash() {
        launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(content() instanceof IntroContainerFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());

        // Clicks the skip control inside the intro's own view.
        content().getView().findViewById(R.id.skip).performClick();
        // The splash's own animations move the clock on as the looper idles, so it is seen before that.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(content() instanceof InitializingFragment);
        // Left during the splash, the app goes on only once the user is back.
        controller.pause().stop();
        // Six seconds pass while the activity is stopped, and the splash must still be showing
        // afterwards.
        idle(6);
        assertTrue(content() instanceof InitializingFragment);
        controller.start().resume();
        // After resuming, six more seconds take the splash through to the search screen and unlock
        // the drawer.
        idle(6);
        assertTrue(content() instanceof LocationsFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());

        // Later the intro (help) ends without the splash.
        controller.newIntent(new Intent(MainActivity.GO_HELP));
        idle(1);
        content().getView().findViewById(R.id.skip).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(content() instanceof LocationsFragment);
        // With no place saved yet, back on the search leaves the app.
        controller.get().onBackPressed();
        // isFinishing shows that the back press ended the activity rather than opening another
        // screen.
        assertTrue(controller.get().isFinishing());
    }

    /** The launch starts the widget update service, which arms the periodic weather update at the set interval. */
    @Test
    public void launchArmsThePeriodicWeatherUpdate() {
        launch(new Intent(Intent.ACTION_MAIN));
        // getNextStartedService takes the oldest recorded service start off the queue; here that
        // is the one the launch made.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Only create runs, with no start command, so the alarm checked next has already been
        // armed by then.
        Robolectric.buildService(UpdateService.class, service).create();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(UpdateAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Nothing idles between create and this check, so elapsedRealtime still equals the time
        // the alarm was set. updateInterval is in seconds, so an interval of 1800 gives a trigger
        // 1,800,000 ms later.
        assertEquals(SystemClock.elapsedRealtime() + WeatherForecast.getInstance(context).getWeatherConfig().updateInterval * 1000,
                alarm.triggerAtTime);
    }

    @Test
    public void intentsOpenTheirScreens() throws Exception {
        // With first_time_key false and places saved, the launch bypasses the intro and opens the
        // weather tabs on the first place, Paris.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_time_key", false).commit();
        savePlaces("Paris", "London");
        launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(content() instanceof WeatherTabsFragment);
        assertEquals("Paris", shownPlace());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());

        controller.newIntent(new Intent(MainActivity.GO_STORE));
        idle(1);
        assertTrue(content() instanceof StoreFragment);
        controller.newIntent(new Intent(MainActivity.GO_LOCATIONS));
        idle(1);
        assertTrue(content() instanceof LocationsFragment);
        controller.newIntent(new Intent(MainActivity.GO_HELP));
        idle(1);
        assertTrue(content() instanceof IntroContainerFragment);

        Location london = WeatherForecast.getInstance(context).getAllLocations().get(1);
        // An intent with no action, carrying only the Address extra with London's JSON, switches
        // the tabs to that place.
        controller.newIntent(new Intent().putExtra("Address", new Gson().toJson(london)));
        idle(1);
        assertTrue(content() instanceof WeatherTabsFragment);
        assertEquals("London", shownPlace());

        // A rotation rebuilds the screen in the same process.
        controller.recreate();
        idle(1);
        assertTrue(content() instanceof WeatherTabsFragment);
        // ImageLoader must still be initialised after the rebuild.
        assertTrue(ImageLoader.getInstance().isInited());
    }

    /** My widgets passes over a placed widget that is not configured yet; the map radar opens with its layers. */
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_time_key", false).commit();
        savePlaces("Paris");
        // The widget is created without a saved WidgetConfig, so My widgets meets an unconfigured
        // one.
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider4x3.class, R.layout.widget4x3b);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        // items and screens are parallel arrays of nine entries: index i of one pairs with index i
        // of the other.
        int[] items = {R.id.nav_my_locations, R.id.nav_radar_view, R.id.nav_store, R.id.nav_widget_center,
                R.id.nav_demo, R.id.nav_settings, R.id.nav_credits, R.id.nav_intro, R.id.nav_weather_home};
        Class<?>[] screens = {LocationsFragment.class, RadarWebFragment.class, StoreFragment.class,
                WidgetCenterFragment.class, DemoFragment.class, SettingsFragment.class, CreditFragment.class,
                IntroContainerFragment.class, WeatherTabsFragment.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the drawer's selection handling as a tap would, with
            // flags 0.
            activity.navigationView.getMenu().performIdentifierAction(items[i], 0);
            idle(1);
            assertEquals(screens[i], content().getClass());
            // The tapped item must also show as checked in the menu.
            assertTrue(activity.navigationView.getMenu().findItem(items[i]).isChecked());
        }

        // Setting the radar provider to "owm" makes the same drawer item open RadarFragment
        // instead of the RadarWebFragment seen in the loop.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_radar_provider_type), "owm").commit();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_radar_view, 0);
        idle(1);
        assertEquals(RadarFragment.class, content().getClass());
        // Picking the temperature layer must leave a drawable in the legend view.
        content().getView().findViewById(R.id.temperature_layer).performClick();
        assertNotNull(((ImageView) content().getView().findViewById(R.id.radar_map_legend)).getDrawable());
    }
}
