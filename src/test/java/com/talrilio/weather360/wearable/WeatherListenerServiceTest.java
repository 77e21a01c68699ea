/*
 * Runs the phone's and the watch's weather listener services and a watch face in one Robolectric
 * process to check the weather handoff between them. First, the phone's weather library fetches
 * Paris's weather from a local server so a real cached value exists. Next, with debug logging
 * captured from standard output, the three services are created in turn and the main looper is
 * idled so the messages between them are delivered. Finally, the test compares what the watch side
 * stored in its preferences with the phone's cache and counts the logged sends.
 */
package com.talrilio.weather360.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.BlackAnalogWatchFace;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WeatherListenerServiceTest {

    /**
     * The watch face asks the phone for the weather; the phone answers with its default place's weather, which
     * the watch keeps in "weather360". Each answer is reported once.
     */
    @Test
    public void watchRequestIsAnsweredWithTheDefaultPlaceWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeatherForecast forecast = fresh(context);
        // Paris is the only added place, so it is the default place the phone answers with.
        Location paris = new Location("France", "Île-de-France", "Paris", 1, 1);
        paris.stateShortName = "IDF";
        paris.countryShortName = "FR";
        forecast.updateAddedLocations(new ArrayList<>(Collections.singletonList(paris)));
        HttpServer server = FreshStart.startServer();
        try {
            final CountDownLatch fetched = new CountDownLatch(1);
            // The latch is released only on success; an error leaves it closed, so the wait below
            // times out and the assertion fails.
            forecast.getWeather(paris, new WeatherForecastListener() {
                @Override
                public void onWeatherRetrieved(Location location, Weather weather) {
                    fetched.countDown();
                }

                @Override
                public void onWeatherError(Exception e) {
                }
            }, new CacheConfig());
            assertTrue(fetched.await(20, TimeUnit.SECONDS));
        } finally {
            // The server is stopped once the cache holds Paris's weather; the rest of the test
            // compares against what is cached.
            FreshStart.stopServer(server);
        }
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Standard output goes into a buffer with autoflush, and debug logging is on, so each
        // "Message sent" line printed while the services run is captured for counting.
        System.setOut(new PrintStream(log, true));
        Debug.config(true);
        ServiceController<?> phone = Robolectric.buildService(WeatherListenerService.class).create();
        shadowOf(Looper.getMainLooper()).idle(); // its first answer goes out before the watch listens
        // The watch-side service has the same simple name in another package, hence the fully
        // qualified name.
        ServiceController<?> watch = Robolectric.buildService(com.talrilio.weather360.WeatherListenerService.class).create();
        ServiceController<?> face = Robolectric.buildService(BlackAnalogWatchFace.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        Debug.config(false);
        System.setOut(out);
        face.destroy();
        watch.destroy();
        phone.destroy();

        Weather weather = forecast.getCachedWeather(paris);
        // isFake being false shows the cached weather came from the fetch above.
        assertFalse(weather.isFake());
        SharedPreferences kept = context.getSharedPreferences("weather360", Context.MODE_PRIVATE);
        assertEquals(weather.condition.getWearTempText(context), kept.getString("weather_temperature", null));
        assertEquals(WeatherIcons.weatherIconName(weather), kept.getString("weather_condition", null));
        // two answers (on start, on the request), each reported once
        assertEquals(2, log.toString().split("Message sent", -1).length - 1);
    }

    /** A new start of the weather library, on this test's storage. */
    private static WeatherForecast fresh(Context context) throws Exception {
        // Clearing the library's singletons first makes getInstance build a new instance on this
        // test's context instead of returning one from an earlier test.
        FreshStart.forgetSingletons();
        return WeatherForecast.getInstance(context);
    }
}
