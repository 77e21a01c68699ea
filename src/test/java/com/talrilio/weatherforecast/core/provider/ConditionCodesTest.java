/*
 * Checks that WorldWeatherOnline codes and Wunderground phrases map to the expected
 * Codes.Condition values, that Moonphase prints a readable name, and how Astronomy treats a
 * three-digit time.
 */
package com.talrilio.weatherforecast.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrilio.weatherforecast.core.provider.worldweatheronline.WorldWeatherOnlineProvider;
import com.talrilio.weatherforecast.core.provider.wunderground.WundergroundProvider;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.data.Astronomy;
import com.talrilio.weatherforecast.model.data.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConditionCodesTest {

  /** The order of Codes.Condition lines up with WorldWeatherOnline's code table and Wunderground's phrases. */
  @Test
  public void providerCodesMapToConditions() {
    // The provider is built with an empty CacheConfig and Location, only so that
    // findWeatherConditionBy can be called on it.
    WorldWeatherOnlineProvider wwo = new WorldWeatherOnlineProvider(RuntimeEnvironment.getApplication(), new CacheConfig(), new Location());
    // The table is matched to the enum by position, so a value added to one but not the other
    // fails here first.
    assertEquals(Codes.Condition.values().length, WorldWeatherOnlineProvider.ConditionSets.length);
    assertEquals(Codes.Condition.Drizzle, wwo.findWeatherConditionBy("266"));
    assertEquals(Codes.Condition.Clear, wwo.findWeatherConditionBy("113"));
    assertEquals(Codes.Condition.Partly_Cloudy, wwo.findWeatherConditionBy("116"));
    assertEquals(Codes.Condition.Thunderstorms_and_Rain, wwo.findWeatherConditionBy("389"));
    assertEquals(Codes.Condition.Freezing_Fog, wwo.findWeatherConditionBy("260"));

    WundergroundProvider wu = new WundergroundProvider(RuntimeEnvironment.getApplication(), new CacheConfig(), new Location());
    assertEquals(Codes.Condition.Rain, wu.findWeatherConditionBy("Heavy Rain"));
    assertEquals(Codes.Condition.Patches_of_Fog, wu.findWeatherConditionBy("Patches of Fog"));
    assertEquals(Codes.Condition.Chance_of_a_Thunderstorm, wu.findWeatherConditionBy("Chance of a Thunderstorm"));
    // A phrase missing from the table maps to Unknown instead of throwing.
    assertEquals(Codes.Condition.Unknown, wu.findWeatherConditionBy("Sunny"));
    assertEquals("Full Moon", Codes.Moonphase.FULL.toString());

    // sunrise and sunset are hour * 100 + minute; a morning time has three digits
    assertTrue(Astronomy.isFourDigitFormatted(645));
    // 645 is 6 * 100 + 45, and the hour is padded to two digits.
    assertEquals("06:45", Astronomy.convertFormatted(645));
  }
}
