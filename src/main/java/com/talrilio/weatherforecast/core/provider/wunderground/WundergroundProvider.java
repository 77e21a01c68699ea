/*
 * Turns a Wunderground-style JSON response into a Weather object with current conditions, hourly
 * forecasts, daily forecasts and sun and moon data. Sections are read in that order. The current
 * observation's UTC offset is parsed first and then copied onto every hourly and daily entry. Each
 * condition text goes through findWeatherConditionBy and the moon phase text through
 * findMoonPhaseFrom. Every lookup uses the throwing getString/getJSONObject/getJSONArray/getInt
 * accessors, so a missing key anywhere aborts the whole parse with a JSONException and returns no
 * partial result.
 */
package com.talrilio.weatherforecast.core.provider.wunderground;

import android.content.Context;
import android.util.Log;

import com.talrilio.weatherforecast.core.provider.WeatherProvider;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.data.DailyForecast;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WundergroundProvider extends WeatherProvider {

    private static final String TAG = WundergroundProvider.class.getSimpleName();

    /**
     * getUrl returns this template unfilled, so whoever uses it must supply values for all three
     * %s placeholders.
     */
    private static final String URL = "http://weather-api.example/wunderground/%s/%s,%s";

    public WundergroundProvider(Context context, CacheConfig cacheConfig, Location location) {
        super(context, cacheConfig, location);
    }

    @Override
    public Weather parseResponse(String response) throws JSONException {
        // Start time for the parse-duration message logged just before the return.
        long startParseTime = System.currentTimeMillis();
        Weather weather = new Weather();

        JSONObject jsonData = new JSONObject(response);

        JSONObject currentConditionJson = jsonData.getJSONObject("current_observation");

        // The timestamp comes from the device clock at parse time, not from the response.
        // lastUpdateSecs is the same instant in seconds, which UpdateService compares against the
        // update interval to decide whether the cache is fresh.
        weather.condition.epoch = System.currentTimeMillis();
        weather.lastUpdateSecs = weather.condition.epoch / 1000;
        weather.condition.tempC = currentConditionJson.getString("temp_c");
        weather.condition.tempF = currentConditionJson.getString("temp_f");
        // The percent sign is stripped so only the number is stored, e.g. "65%" becomes "65".
        weather.condition.humidity = currentConditionJson.getString("relative_humidity")
                .replace("%", "");
        weather.condition.windDir = currentConditionJson.getString("wind_dir");
        weather.condition.windDeg = currentConditionJson.getString("wind_degrees");
        weather.condition.windSpeedKph = currentConditionJson.getString("wind_kph");
        weather.condition.windSpeedMph = currentConditionJson.getString("wind_mph");
        weather.condition.feelslikeC = currentConditionJson.getString("feelslike_c");
        weather.condition.feelslikeF = currentConditionJson.getString("feelslike_f");
        weather.condition.visibilityKm = currentConditionJson.getString("visibility_km");
        weather.condition.visibilityMi = currentConditionJson.getString("visibility_mi");
        weather.condition.iconUrl = currentConditionJson.getString("icon_url");
        // findWeatherConditionBy returns Unknown for unmatched text, here and in the forecast
        // entries.
        weather.condition.weatherCode = findWeatherConditionBy(
                currentConditionJson.getString("weather"));
        // The offset is stored as a string of fractional hours (see convertToFloatOffset) and is
        // reused for every forecast entry below.
        weather.condition.utcOffset = convertToFloatOffset(
                currentConditionJson.getString("local_tz_offset"));

        if (Debug.LOG) Log.i(TAG, "Offset = " + weather.condition.utcOffset);

        weather.condition.pressureMb = currentConditionJson.getString("pressure_mb");
        weather.condition.pressureIn = currentConditionJson.getString("pressure_in");
        weather.condition.dewPointC = currentConditionJson.getString("dewpoint_c");
        weather.condition.dewPointF = currentConditionJson.getString("dewpoint_f");
        weather.condition.uvIndex = currentConditionJson.getString("UV");
        weather.condition.precipIn = currentConditionJson.getString("precip_today_in");
        weather.condition.precipMm = currentConditionJson.getString("precip_today_metric");

        // An empty precipitation string is normalised to "0"; a value that is present but
        // non-empty is kept as given.
        if (weather.condition.precipIn.equals("")) weather.condition.precipIn = "0";
        if (weather.condition.precipMm.equals("")) weather.condition.precipMm = "0";

        // Entries are appended in array order, so the hourly list keeps the response's ordering.
        JSONArray hourlyForecastArray = jsonData.getJSONArray("hourly_forecast");
        int length = hourlyForecastArray.length();

        for (int idx = 0; idx < length; idx++) {
            JSONObject forecast = hourlyForecastArray.getJSONObject(idx);

            JSONObject datetime = forecast.getJSONObject("FCTTIME");
            HourlyForecast.ForecastHour ffh = new HourlyForecast.ForecastHour();
            // The response epoch is in seconds; multiplying by 1000 gives milliseconds, matching
            // condition.epoch.
            ffh.epoch = datetime.getLong("epoch") * 1000;
            // Forecast entries carry no offset of their own, so the current observation's offset
            // is applied to each one.
            ffh.utcOffset = weather.condition.utcOffset;
            JSONObject temp = forecast.getJSONObject("temp");
            ffh.tempC = temp.getString("metric");
            ffh.tempF = temp.getString("english");
            JSONObject dewPoint = forecast.getJSONObject("dewpoint");
            ffh.dewPointC = dewPoint.getString("metric");
            ffh.dewPointF = dewPoint.getString("english");
            ffh.weatherCode = findWeatherConditionBy(forecast.getString("condition"));
            ffh.iconUrl = forecast.getString("icon_url");
            JSONObject windspeed = forecast.getJSONObject("wspd");
            ffh.windSpeedKph = windspeed.getString("metric");
            ffh.windSpeedMph = windspeed.getString("english");
            JSONObject wdir = forecast.getJSONObject("wdir");
            ffh.windDir = wdir.getString("dir");
            ffh.windDeg = wdir.getString("degrees");
            ffh.uvIndex = forecast.getString("uvi");
            ffh.humidity = forecast.getString("humidity");
            JSONObject feelsLike = forecast.getJSONObject("feelslike");
            ffh.feelslikeC = feelsLike.getString("metric");
            ffh.feelslikeF = feelsLike.getString("english");
            ffh.probabilityOfPrecipitation = forecast.getString("pop");
            JSONObject mslp = forecast.getJSONObject("mslp");
            ffh.pressureMb = mslp.getString("metric");
            ffh.pressureIn = mslp.getString("english");

            weather.hourlyForecast.hourlyConditions.add(ffh);
        }

        // Daily entries are read from forecast.simpleforecast.forecastday, again in array order.
        JSONObject dailyForecastJson = jsonData.getJSONObject("forecast").getJSONObject(
                "simpleforecast");
        JSONArray dailyForecastArray = dailyForecastJson.getJSONArray("forecastday");

        length = dailyForecastArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject forecastItem = dailyForecastArray.getJSONObject(i);

            JSONObject datetime = forecastItem.getJSONObject("date");

            DailyForecast.ForecastDay fdf = new DailyForecast.ForecastDay();
            fdf.epoch = datetime.getLong("epoch") * 1000;
            fdf.utcOffset = weather.condition.utcOffset;

            JSONObject high = forecastItem.getJSONObject("high");
            fdf.maxTempC = high.getString("celsius");
            fdf.maxTempF = high.getString("fahrenheit");

            JSONObject low = forecastItem.getJSONObject("low");
            fdf.minTempC = low.getString("celsius");
            fdf.minTempF = low.getString("fahrenheit");

            fdf.weatherCode = findWeatherConditionBy(forecastItem.getString("conditions"));
            fdf.iconUrl = forecastItem.getString("icon_url");
            fdf.probabilityOfPrecipitation = forecastItem.getString("pop");

            // All four wind values come from the average-wind object ("avewind").
            JSONObject maxWind = forecastItem.getJSONObject("avewind");
            fdf.windSpeedKph = maxWind.getString("kph");
            fdf.windSpeedMph = maxWind.getString("mph");
            fdf.windDir = maxWind.getString("dir");
            fdf.windDeg = maxWind.getString("degrees");

            fdf.humidity = forecastItem.getString("avehumidity");

            weather.dailyForecast.dailyConditions.add(fdf);
        }

        JSONObject moonJson = jsonData.getJSONObject("moon_phase");
        JSONObject sunJson = jsonData.getJSONObject("sun_phase");

        weather.astronomy.moonPercentIlluminated = moonJson.getString("percentIlluminated");
        weather.astronomy.moonAge = moonJson.getString("ageOfMoon");
        weather.astronomy.moonphase = findMoonPhaseFrom(moonJson.getString("phaseofMoon"));
        // Sunrise and sunset are packed as hour * 100 + minute, e.g. hour 6 and minute 45 become
        // 645, and hour 19 and minute 5 become 1905.
        weather.astronomy.sunrise = sunJson.getJSONObject("sunrise").getInt("hour") * 100
                + sunJson.getJSONObject("sunrise").getInt("minute");
        weather.astronomy.sunset = sunJson.getJSONObject("sunset").getInt("hour") * 100
                + sunJson.getJSONObject("sunset").getInt("minute");

        long endParseTime = System.currentTimeMillis();

        Debug.log(getClass().getSimpleName() + " : parse time = " + (endParseTime - startParseTime)
                  + " ms");
        return weather;
    }

    /**
     * Converts a signed "HHmm" offset into fractional hours as a string. For example, "-0530"
     * drops the sign to give "0530", which parses as 5 h 30 min, i.e. 330 minutes. The sign gives
     * -1, and -330 / 60.0f yields "-5.5". "+0100" gives "1.0" and "+0000" gives "0.0". The first
     * character is treated only as a sign: anything other than '-' counts as positive. The
     * remaining four characters must parse as HHmm, otherwise Joda throws.
     */
    private String convertToFloatOffset(final String offsetStr) {
        // Offset looks like "+HHmm" / "-HHmm"; parse the time part and apply the sign.
        LocalTime time = DateTimeFormat.forPattern("HHmm").withLocale(Locale.ENGLISH).parseLocalTime(offsetStr.substring(1));
        int signum = offsetStr.charAt(0) == '-' ? -1 : 1;

        int totalMinutes = time.getHourOfDay() * 60 + time.getMinuteOfHour();
        return totalMinutes * signum / 60.0f + "";
    }

    /**
     * Linear search over the Moonphase constants, comparing each constant's toString, lowercased
     * and trimmed, with the lowercased and trimmed input. The first match wins. Text that matches
     * no constant falls back to NEW rather than failing.
     */
    private Codes.Moonphase findMoonPhaseFrom(String moonphase) {

        for (int i = 0; i < Codes.Moonphase.values().length; i++) {
            if (Codes.Moonphase.values()[i].toString()
                                           .toLowerCase()
                                           .trim()
                                           .equals(moonphase.toLowerCase(Locale.US).trim())) {
                return Codes.Moonphase.values()[i];
            }
        }
        return Codes.Moonphase.NEW;
    }

    @Override
    public Codes.Condition findWeatherConditionBy(String condition) {
        condition = condition.toLowerCase(Locale.US)
                             .replace("heavy", "")
                             .replace("light", "")
                             .trim();

        for (int i = 0; i < Codes.Condition.values().length; i++) {
            if (Codes.Condition.values()[i].toString()
                                           .toLowerCase()
                                           .trim()
                                           .equals(condition)) {
                return Codes.Condition.values()[i];
            }
        }
        return Codes.Condition.Unknown;
    }

    @Override
    public Provider.Type getProviderType() {
        return Provider.Type.WUNDERGROUND;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
