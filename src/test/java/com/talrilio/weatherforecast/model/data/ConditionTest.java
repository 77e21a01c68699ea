/*
 * Checks that a DailyForecast.ForecastDay formats its readings in the unit and temperature type
 * currently set on the WeatherForecast instance. The test fills one day with both metric and
 * English values, switches the config through setConfig, and reads every text getter after each
 * switch. Humidity and precipitation probability are checked once, because their getters take no
 * context and so cannot depend on the config.
 */
package com.talrilio.weatherforecast.model.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.WeatherConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConditionTest {

  /** The texts follow the unit and temperature type set through WeatherForecast, as WeatherConfig.load reads them. */
  @Test
  public void textsFollowUnitAndTemperatureType() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    FreshStart.forgetSingletons();

    DailyForecast.ForecastDay day = new DailyForecast.ForecastDay();
    day.tempC = "21.6"; day.tempF = "70.9"; day.feelslikeC = "19.4"; day.feelslikeF = "66.9";
    day.windSpeedKph = "15.2"; day.windSpeedMph = "9.4"; day.precipMm = "2.54"; day.precipIn = "0.1";
    day.visibilityKm = "10"; day.visibilityMi = "6.2"; day.humidity = "64.5"; day.probabilityOfPrecipitation = "35.5";
    day.minTempC = "12.4"; day.maxTempC = "24.5"; day.minTempF = "54.3"; day.maxTempF = "76.1";

    setConfig(context, WeatherConfig.Unit.Metric, WeatherConfig.TemperatureType.FeelsLike);
    // With FeelsLike, the main temperature comes from feelslikeC, so 19.4 rounds to 19, while
    // getRealTempText still reads tempC, so 21.6 gives 22.
    assertEquals("19°", day.getTempText(context));
    assertEquals("19", day.getTempRaw(context));
    assertEquals("19°C", day.getWearTempText(context));
    assertEquals("22°", day.getRealTempText(context));
    assertEquals("19°", day.getFeelslikeText(context));
    assertEquals("15 km/h", day.getWindSpeedText(context));
    // Metric precipitation is rounded to a whole number: 2.54 mm shows as 3 mm.
    assertEquals("3 mm", day.getPrecipText(context));
    assertEquals("10 km", day.getVisibilityText(context));
    assertEquals("12°", day.getMinTempText(context));
    assertEquals("25°", day.getMaxTempText(context));

    setConfig(context, WeatherConfig.Unit.English, WeatherConfig.TemperatureType.Real);
    // With Real, the main temperature comes from tempF (70.9 gives 71), while the feels-like text
    // still reads feelslikeF (66.9 gives 67).
    assertEquals("71°", day.getTempText(context));
    assertEquals("71", day.getTempRaw(context));
    assertEquals("71°F", day.getWearTempText(context));
    assertEquals("67°", day.getFeelslikeText(context));
    assertEquals("9 mi/h", day.getWindSpeedText(context));
    // English precipitation keeps one decimal, so 0.1 in stays 0.1 rather than rounding to 0.
    assertEquals("0.1 in", day.getPrecipText(context));
    assertEquals("6 mi", day.getVisibilityText(context));
    assertEquals("54°", day.getMinTempText(context));
    assertEquals("76°", day.getMaxTempText(context));

    // Halves round up: 64.5 gives 65% and 35.5 gives 36%.
    assertEquals("65%", day.getHumidityText());
    assertEquals("36%", day.getPopText());
  }

  /**
   * Reads the singleton's config, changes unit and type, and writes it back, so the getters that
   * only receive a context see the new settings.
   */
  private static void setConfig(Context context, WeatherConfig.Unit unit, WeatherConfig.TemperatureType type) {
    WeatherForecast forecast = WeatherForecast.getInstance(context);
    WeatherConfig config = forecast.getWeatherConfig();
    config.unit = unit;
    config.tempratureType = type;
    forecast.setWeatherConfig(config);
  }
}
