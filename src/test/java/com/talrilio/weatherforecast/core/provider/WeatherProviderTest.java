/*
 * Fetches Tehran's weather from each provider type through the local server and checks the parsed
 * parts, the memory cache and the round trip through storage. Each test clears the singletons;
 * provider(type) saves the chosen type into WeatherConfig before Provider.getProviderObject builds
 * the provider, and then checks that the type took effect. fetch waits on the listener and
 * rethrows any error it received, so a failed request fails the test with the provider's own
 * exception.
 */
package com.talrilio.weatherforecast.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.core.cache.MemoryCache;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WeatherProviderTest {

  private static HttpServer server;
  private Context context;
  private Location tehran;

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
    FreshStart.forgetSingletons();
    // Real coordinates, so each provider has a place it can answer for; the same object is the key
    // checked in MemoryCache.
    tehran = new Location("Iran", "Tehran Province", "Tehran", 35.6892, 51.389);
    tehran.stateShortName = "Tehran Province";
    tehran.countryShortName = "IR";
  }

  @Test
  public void worldWeatherOnlineWeatherIsStoredAndReadBack() throws Exception {
    Weather weather = fetchStoreAndReadBack(Provider.Type.WORLD_WEATHER_ONLINE);
    // the hours are given in UTC at 0, 3, ... 21 o'clock of Tehran (UTC+3.5)
    for (HourlyForecast.ForecastHour hour : weather.hourlyForecast.hourlyConditions) {
      // Local 0:00 in Tehran is 20:30 UTC, so epoch mod 24 h is 20.5 h; adding 3.5 h gives 24 h, a
      // multiple of 3 h, and the same holds for every 3-hour step.
      assertEquals(0, (hour.epoch + 3 * 3600000 + 1800000) % (3 * 3600000));
    }
  }

  @Test
  public void wundergroundWeatherIsStoredAndReadBack() throws Exception {
    fetchStoreAndReadBack(Provider.Type.WUNDERGROUND);
  }

  @Test
  public void forecastWeatherIsStoredAndReadBack() throws Exception {
    Weather weather = fetchStoreAndReadBack(Provider.Type.FORECAST);
    // the daily chance of precipitation comes as a fraction and is kept in percent, like the hourly one
    for (HourlyForecast.ForecastHour day : weather.dailyForecast.dailyConditions) {
      // The raw value is the failure message; a fraction left unscaled such as "0.3" makes
      // parseInt throw, which also fails the test.
      assertTrue(day.probabilityOfPrecipitation, Integer.parseInt(day.probabilityOfPrecipitation) <= 100);
    }
  }

  /** Fewer than 24 coming hours are stored and read back as they are. */
  @Test
  public void shortHourListIsReadBack() throws Exception {
    WeatherProvider provider = provider(Provider.Type.FORECAST);
    Weather weather = fetch(provider);
    ArrayList<HourlyForecast.ForecastHour> hours = weather.hourlyForecast.hourlyConditions;
    // Clearing the subList view trims the list inside weather itself, so the stored and the
    // compared weather are the same five hours.
    hours.subList(5, hours.size()).clear();
    provider.storeDataInDB(weather);

    Weather stored = provider.getCachedWeatherInfo();
    assertEquals(5, stored.hourlyForecast.hourlyConditions.size());
    // Compared by toString, so the round trip must reproduce every field that toString prints.
    assertEquals(weather.toString(), stored.toString());
  }

  /** An unknown place gets the provider's error answer, which reaches the listener's error path. */
  @Test
  public void unknownPlaceReachesErrorPath() throws Exception {
    for (Provider.Type type : Provider.Type.values()) {
      WeatherProvider provider = provider(type);
      // An empty Location gives the provider no place to ask about.
      provider.location = new Location();
      final Exception[] error = new Exception[1];
      final CountDownLatch done = new CountDownLatch(1);
      provider.getWeatherInfo(new WeatherForecastListener() {
        @Override
        public void onWeatherRetrieved(Location location, Weather weather) {
          done.countDown();
        }

        @Override
        public void onWeatherError(Exception e) {
          error[0] = e;
          done.countDown();
        }
      }, true);
      // Each type gets its own latch, with 20 seconds to answer.
      assertTrue(done.await(20, TimeUnit.SECONDS));
      // The type's name is the failure message, so it shows which provider missed its error path.
      assertNotNull(type.name(), error[0]);
    }
  }

  private WeatherProvider provider(Provider.Type type) {
    WeatherForecast forecast = WeatherForecast.getInstance(context);
    WeatherConfig config = forecast.getWeatherConfig();
    config.weatherProviderType = type;
    forecast.setWeatherConfig(config);
    // getProviderObject picks the class from the saved config, so setWeatherConfig has to run
    // first; the assertEquals below checks that it did.
    WeatherProvider provider = Provider.getProviderObject(context, new CacheConfig(), tehran);
    assertEquals(type, provider.getProviderType());
    return provider;
  }

  private static Weather fetch(WeatherProvider provider) throws Exception {
    final Weather[] result = new Weather[1];
    final Exception[] error = new Exception[1];
    final CountDownLatch done = new CountDownLatch(1);
    provider.getWeatherInfo(new WeatherForecastListener() {
      @Override
      public void onWeatherRetrieved(Location location, Weather weather) {
        result[0] = weather;
        done.countDown();
      }

      @Override
      public void onWeatherError(Exception e) {
        error[0] = e;
        done.countDown();
      }
    }, true);
    assertTrue(done.await(20, TimeUnit.SECONDS));
    // Rethrows the provider's exception so the test fails with its cause and not with a null
    // weather.
    if (error[0] != null) throw error[0];
    return result[0];
  }

  /** The fetched weather has its parts, is in the memory cache, and weather.db gives back the weather stored (24 hours at most). */
  private Weather fetchStoreAndReadBack(Provider.Type type) throws Exception {
    WeatherProvider provider = provider(type);
    Weather weather = fetch(provider);
    assertFalse(weather.isFake());
    assertTrue(weather.dailyForecast.dailyConditions.size() >= 5);
    assertTrue(weather.hourlyForecast.hourlyConditions.size() >= 24);
    // Times are hour * 100 + minute: sunrise from 04:00 up to 07:59, sunset after 16:00.
    assertTrue(weather.astronomy.sunrise >= 400 && weather.astronomy.sunrise < 800 && weather.astronomy.sunset > 1600);
    // assertSame requires the fetch to cache this very object under tehran, not a copy.
    assertSame(weather, MemoryCache.getInstance().get(context, tehran));

    ArrayList<HourlyForecast.ForecastHour> hours = weather.hourlyForecast.hourlyConditions;
    // Storage keeps at most 24 hours, so the list is cut to 24 before comparing; this changes the
    // weather object that is returned.
    hours.subList(24, hours.size()).clear();
    assertEquals(weather.toString(), provider.getWeatherFromDatabase().toString());
    return weather;
  }
}
