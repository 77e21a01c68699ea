package com.talrilio.weatherforecast;

import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weatherforecast.core.cache.MemoryCache;
import com.talrilio.weatherforecast.core.location.LocationManager;

import java.io.IOException;
import java.lang.reflect.Field;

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
