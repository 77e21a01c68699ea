/*
 * Drives the WeatherForecast facade end to end under Robolectric, against the local HTTP server
 * that FreshStart starts once for the class. It covers searching a place by name, name
 * suggestions, saving and reordering places, the device's current place, the update alarm and
 * service, connectivity broadcasts, and moving places out of the older SnappyDB store. Several
 * tests act on the instance made in setUp and then check a second instance from fresh(), so the
 * assertion sees what was persisted rather than what sits in memory. Tests that wait for a
 * WeatherUpdateEvent register this object on the default EventBus, and tearDown unregisters it.
 */
package com.talrilio.weatherforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weatherforecast.b.WTFBackward;
import com.talrilio.weatherforecast.core.CoordinationFinder;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.core.update.UpdateAlarmReceiver;
import com.talrilio.weatherforecast.core.update.UpdateService;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.WeatherUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * Robolectric supplies the Application, shadowed system services and the main Looper, which the
 * broadcast tests drain by hand with idle().
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastTest {

    /**
     * Static because it is started before the first test and stopped after the last, so one port
     * and one weather360.server setting serve the whole class.
     */
    private static HttpServer server;
    private Context context;
    private WeatherForecast forecast;
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own unused latch;
     * only onEvent counts it down.
     */
    private final CountDownLatch updated = new CountDownLatch(1);
    /**
     * Holds the last event delivered by the bus; it is read only after the latch has reached zero.
     */
    private WeatherUpdateEvent event;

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
        context = RuntimeEnvironment.getApplication();
        // Every test begins with the statics cleared, so in-memory state built by an earlier test
        // in the same JVM cannot leak in.
        forecast = fresh();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus finds this handler by the method name onEvent and its parameter type;
     * the test waits on the latch, then reads the field.
     */
    public void onEvent(WeatherUpdateEvent event) {
        this.event = event;
        updated.countDown();
    }

    /** A new start of the library: its singletons read everything back from storage. */
    private WeatherForecast fresh() throws Exception {
        // The statics are cleared before getInstance runs, so the call builds a new instance
        // instead of returning the one from setUp.
        FreshStart.forgetSingletons();
        return WeatherForecast.getInstance(context);
    }

    private static Location place(String city, String state, String stateShort, String country, String countryShort) {
        // Latitude and longitude are both 1 for every place made here, so PARIS, LONDON and TOKYO
        // differ only in their names and short names.
        Location location = new Location(country, state, city, 1, 1);
        location.stateShortName = stateShort;
        location.countryShortName = countryShort;
        return location;
    }

    private static final Location PARIS = place("Paris", "Île-de-France", "IDF", "France", "FR");
    private static final Location LONDON = place("London", "England", "England", "United Kingdom", "GB");
    private static final Location TOKYO = place("Tokyo", "Tokyo", "Tokyo", "Japan", "JP");

    /**
     * Collects the one answer of a getWeatherByAddress call; both callbacks count the latch down,
     * so await returns on success or failure and the test then checks which fields were set.
     */
    private static class WeatherResult implements WeatherForecastListener {
        final CountDownLatch done = new CountDownLatch(1);
        Location location;
        Weather weather;
        Exception error;

        @Override
        public void onWeatherRetrieved(Location location, Weather weather) {
            this.location = location;
            this.weather = weather;
            done.countDown();
        }

        @Override
        public void onWeatherError(Exception e) {
            error = e;
            done.countDown();
        }

        WeatherResult await() throws InterruptedException {
            // Fails the test if neither callback arrives within 20 seconds, instead of hanging.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    /** The weather of the place, once fetched in the background. */
    private Weather awaitWeather(Location location) throws Exception {
        // Polls every 100 ms for at most 200 tries, about 20 seconds, and stops early once the
        // cached weather is no longer fake; on timeout it returns the fake weather, so the
        // caller's assertFalse fails.
        for (int i = 0; i < 200 && forecast.getCachedWeather(location).isFake(); i++) {
            Thread.sleep(100);
        }
        return forecast.getCachedWeather(location);
    }

    @Test
    public void addsAPlaceByItsName() throws Exception {
        WeatherResult result = new WeatherResult();
        // Geocoding and the weather fetch both go to the local server; the listener receives the
        // found place and its weather.
        forecast.getWeatherByAddress("paris, france", result);
        result.await();

        assertEquals(PARIS, result.location);
        assertEquals("FR", result.location.countryShortName);
        assertFalse(result.weather.isFake());
        // Reading through a new facade proves the weather was written to storage and not only held
        // in memory.
        assertFalse(fresh().getCachedWeather(result.location).isFake());
    }

    @Test
    public void aNameThatGeocodesToNothingReachesTheError() throws Exception {
        WeatherResult result = new WeatherResult();
        // A name that geocodes to nothing must end in onWeatherError, leaving location null.
        forecast.getWeatherByAddress("Atlantis", result);
        result.await();

        assertNotNull(result.error);
        assertNull(result.location);
    }

    @Test
    public void suggestsPlaceNames() throws Exception {
        final ArrayList<String> names = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        // requestSuggestions is static and needs no facade; onError also counts down, so a failure
        // shows as a list mismatch rather than a timeout.
        WeatherForecast.requestSuggestions("Par", new WeatherUtils.SearchListener() {
            @Override
            public void onSuggestionsRetrieved(ArrayList<String> suggestions) {
                names.addAll(suggestions);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));

        // assertEquals on lists compares order too, so the suggestions must arrive in exactly this
        // order.
        assertEquals(Arrays.asList("Paris, Île-de-France, France", "Paris, Texas, United States"), names);
    }

    @Test
    public void reordersAndRemovesPlaces() throws Exception {
        // The second call replaces the order rather than adding to it: afterwards the list is
        // TOKYO, PARIS, LONDON, and removing PARIS leaves TOKYO, LONDON.
        forecast.updateAddedLocations(new ArrayList<>(Arrays.asList(PARIS, LONDON, TOKYO)));
        forecast.updateAddedLocations(new ArrayList<>(Arrays.asList(TOKYO, PARIS, LONDON)));
        forecast.removeLocation(PARIS);

        WeatherForecast restarted = fresh();
        assertEquals(Arrays.asList(TOKYO, LONDON), restarted.getAllLocations());
        // TOKYO comes first after the reorder, and it is what getDefaultLocation returns after the
        // restart.
        assertEquals(TOKYO, restarted.getDefaultLocation());
    }

    @Test
    public void keepsTheCurrentPlaceFromTheDeviceFix() throws Exception {
        // The shadow LocationManager gets location and GPS turned on and a last known fix at
        // 35.70, 51.42; the assertions below expect this fix to resolve to Tehran.
        android.location.LocationManager lm = context.getSystemService(android.location.LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.70);
        fix.setLongitude(51.42);
        fix.setAccuracy(20);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // Checks the setup first, so that a failure of addCurrentLocation cannot come from
        // CoordinationFinder being unable to get a location.
        assertTrue(new CoordinationFinder(context, "wifi & gps").canGetLocation());

        final Location[] found = new Location[1];
        final CountDownLatch done = new CountDownLatch(1);
        forecast.addCurrentLocation(new LocationManager.LocationListener() {
            @Override
            public void onLocationRetrieved(Location location) {
                found[0] = location;
                done.countDown();
            }

            @Override
            public void onError(Exception ex) {
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("Tehran", found[0].cityName);
        assertTrue(forecast.hasCurrentLocation());

        // Auto-locate is switched on and saved before the restart; with it on, the restarted
        // facade returns the stored current place as its default.
        WeatherConfig config = forecast.getWeatherConfig();
        config.isAutoLocateEnable = true;
        forecast.setWeatherConfig(config);
        Location current = fresh().getDefaultLocation();
        assertEquals("Tehran", current.cityName);
        assertTrue(current.isCurrentLocation);
    }

    @Test
    public void theAlarmUpdatesAStalePlaceAndArmsTheNextOne() throws Exception {
        WeatherConfig config = forecast.getWeatherConfig();
        // The final assertion expects the next alarm at now + 1800 * 1000 ms, so updateInterval is
        // taken in seconds.
        config.updateInterval = 1800;
        forecast.setWeatherConfig(config);
        forecast.updateAddedLocations(new ArrayList<>(Arrays.asList(PARIS)));
        // Registered only now, so the event caught is the one from this update run.
        EventBus.getDefault().register(this);

        // Robolectric records started services without running them, so the looper is drained to
        // deliver the broadcast, and then the recorded UpdateService is built and started by hand.
        context.sendBroadcast(new Intent(context, UpdateAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

        assertTrue(updated.await(20, TimeUnit.SECONDS));
        assertEquals(PARIS, event.location);
        assertFalse(forecast.getCachedWeather(PARIS).isFake());
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Exact equality holds because Robolectric's SystemClock does not advance by itself while
        // the test waits in real time.
        assertEquals(SystemClock.elapsedRealtime() + 1800 * 1000, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void forcingAPlaceSendsItToTheUpdateService() throws Exception {
        // Expected to reach UpdateService through a start intent, which is read back once the main
        // looper has been drained.
        forecast.forceUpdateLocation(LONDON);
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        String json = start.getStringExtra(UpdateAlarmReceiver.EXTRA_FORCE_UPDATE_LOCATION);
        // The place travels as Gson JSON in the intent extra, and decoding it must give back an
        // equal Location.
        assertEquals(LONDON, new Gson().fromJson(json, Location.class));
    }

    @Test
    public void theNetworkStartsAndStopsTheUpdates() {
        // With Robolectric's default active network, a connectivity change starts UpdateService.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // An alarm is armed first, so a null next alarm below proves the broadcast about the lost
        // network cancelled it, and not that none was ever set.
        UpdateAlarmReceiver.start(context, 60);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void savedPlacesLeaveTheCurrentPlaceOut() {
        Location here = place("Tehran", "Tehran Province", "Tehran Province", "Iran", "IR");
        here.isCurrentLocation = true;
        // The place marked isCurrentLocation is dropped from the saved list, while PARIS and
        // LONDON keep their order.
        forecast.updateAddedLocations(new ArrayList<>(Arrays.asList(PARIS, here, LONDON)));
        assertEquals(Arrays.asList(PARIS, LONDON), forecast.getAllLocations());
    }

    @Test
    public void movesThePlacesOfTheOldStore() throws Exception {
        Location here = place("Tehran", "Tehran Province", "Tehran Province", "Iran", "IR");
        here.isCurrentLocation = true;
        // Writes the places the way the older store kept them, under AddedLocation and
        // CurrentLocation, with the current place also inside the array; the database is closed
        // before the move opens it.
        DB db = DBFactory.open(context, "WeatherDB");
        db.put("AddedLocation", new Location[]{PARIS, here, LONDON});
        db.put("CurrentLocation", here);
        db.close();

        // The facade from setUp already lists the moved places without a restart.
        WTFBackward.moveFromOldLocationsToNewLocations(context);
        assertEquals(Arrays.asList(PARIS, LONDON), forecast.getAllLocations());

        // After a restart, the move must have persisted: the current place is kept apart from the
        // list, the old key is emptied, and weather for each moved place is fetched in the
        // background, which awaitWeather polls for.
        forecast = fresh();
        assertEquals(Arrays.asList(PARIS, LONDON), forecast.getAllLocations());
        assertEquals(here, forecast.getLocationManager().getCurrentLocation(true));
        assertTrue(forecast.getLocationManager().oldGetLocationArrayFromDB("AddedLocation").isEmpty());
        assertFalse(awaitWeather(PARIS).isFake());
        assertFalse(awaitWeather(LONDON).isFake());
    }
}
