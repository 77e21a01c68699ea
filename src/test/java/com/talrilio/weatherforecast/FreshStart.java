package com.talrilio.weatherforecast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weatherforecast.core.cache.MemoryCache;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * What the tests start from. The app keeps its weather facade, places, memory cache and widget database in
 * statics, which outlive the Application of an earlier test, so a test forgets them first. The stand-in server
 * runs on this machine, and the setting "weather360.server" points the app at it.
 */
public final class FreshStart {

    public static void forgetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{WeatherForecast.class, LocationManager.class, MemoryCache.class})
            forget(c, "sInstance");
        forget(WidgetDatabaseHelper.class, "instance");
    }

    private static void forget(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The place and its weather as the app's own search finds them (WeatherForecast.getWeatherByAddress). */
    public static Location lookUp(Context context, String address) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final Location[] found = new Location[1];
        WeatherForecast.getInstance(context).getWeatherByAddress(address, new WeatherForecastListener() {
            @Override
            public void onWeatherRetrieved(Location location, Weather weather) {
                found[0] = location;
                done.countDown();
            }

            @Override
            public void onWeatherError(Exception e) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(found[0]);
        return found[0];
    }

    public static HttpServer startServer() throws IOException {
        HttpServer server = StubServer.start(0);
        System.setProperty("weather360.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stopServer(HttpServer server) {
        System.clearProperty("weather360.server");
        server.stop(0);
    }
}
