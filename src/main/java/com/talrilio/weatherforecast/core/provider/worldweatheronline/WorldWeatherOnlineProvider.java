/*
 * Turns a World Weather Online style JSON response into a Weather object. Current conditions come
 * from the first entries of data.current_condition and data.time_zone. Each entry of data.weather
 * becomes one ForecastDay and adds one ForecastHour per entry of its hourly array. Sunrise and
 * sunset come from the first day's astronomy entry. Both unit systems arrive in the response; only
 * inches of precipitation, miles of visibility and inches of pressure are computed, the first
 * through ForecastProvider.convertMillimeterToInch. Numeric weather codes are mapped through the
 * ConditionSets table by findWeatherConditionBy.
 */
package com.talrilio.weatherforecast.core.provider.worldweatheronline;

import android.content.Context;

import com.talrilio.weatherforecast.core.provider.WeatherProvider;
import com.talrilio.weatherforecast.core.provider.forecast.ForecastProvider;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.Codes.Condition;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.Provider.Type;
import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;
import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldWeatherOnlineProvider extends WeatherProvider {

    /**
     * Template with three %s placeholders, returned unformatted by getUrl.
     */
    private static final String URL = "http://api.example/wwo/%s/%s,%s";

    /**
     * Maps the WeatherCode integer to an according Codes.Condition enum.
     */
    public static final String[][] ConditionSets = {
            {"266", "263"}, {""},
            {"299", "296", "293", "176"}, {"338", "335",
            "332", "329", "326", "323", "179"}, {""},
            {"365", "362", "320", "320", "317",
                    "185", "182"}, {"350"}, {""},
            {"143"}, {"248"}, {""},
            {""}, {""}, {""}, {""}, {""},
            {""}, {""}, {""}, {""}, {""}, {""},
            {"227"}, {""}, {""}, {""}, {"302", "353",
            "359", "308", "305", "356"}, {"371", "368"}, {"230"},
            {"377", "374"}, {""}, {""}, {"200"}, {""},
            {"389", "386"}, {"395", "392"}, {""}, {""},
            {""}, {"284", "281", "185"}, {"314",
            "311"}, {"260"},
            {""}, {""}, {""}, {"122"},
            {"113"}, {"116"}, {"119"},
            {""}, {""}, {""}, {""}, {""},
            {""}};

    public WorldWeatherOnlineProvider(Context mContext, CacheConfig cacheConfig, Location location) {
        super(mContext, cacheConfig, location);
    }

    @Override
    public Weather parseResponse(String response) throws JSONException {

        long startTime = System.currentTimeMillis();

        Weather mWeather = new Weather();
        JSONObject JSONObject = new JSONObject(response);

        // Only the first element of each array is read; an empty array throws JSONException.
        JSONObject condition = JSONObject.getJSONObject("data").getJSONArray("current_condition").getJSONObject(0);
        JSONObject time_zone = JSONObject.getJSONObject("data").getJSONArray("time_zone").getJSONObject(0);

        // The current condition's time is the moment of parsing, not a time taken from the
        // response.
        mWeather.condition.epoch = new DateTime(DateTimeZone.UTC).getMillis();

        mWeather.lastUpdateSecs = System.currentTimeMillis() / 1000;
        mWeather.condition.tempC = condition.getString("temp_C");
        mWeather.condition.tempF = condition.getString("temp_F");
        mWeather.condition.humidity = condition.getString("humidity");
        mWeather.condition.windDir = condition.getString("winddir16Point");
        mWeather.condition.windDeg = condition.getString("winddirDegree");
        mWeather.condition.windSpeedKph = condition.getString("windspeedKmph");
        mWeather.condition.windSpeedMph = condition.getString("windspeedMiles");
        mWeather.condition.feelslikeC = condition.getString("FeelsLikeC");
        mWeather.condition.feelslikeF = condition.getString("FeelsLikeF");
        mWeather.condition.visibilityKm = condition.getString("visibility");
        // Kilometres to miles, truncated to an int: "10" gives 6.2 and then "6". Integer.parseInt
        // throws if visibility is not a whole number.
        mWeather.condition.visibilityMi = ""
                + (int) (Integer.parseInt(mWeather.condition.visibilityKm) * 0.6214f);
        mWeather.condition.iconUrl = condition.getJSONArray("weatherIconUrl").getJSONObject(0).getString("value");
        mWeather.condition.weatherCode = findWeatherConditionBy(condition.getString("weatherCode"));
        mWeather.condition.utcOffset = time_zone.getString("utcOffset");
        mWeather.condition.pressureMb = condition.getString("pressure");
        // Millibars to inches of mercury: 1013 gives about 29.91.
        mWeather.condition.pressureIn = "" + Float.parseFloat(mWeather.condition.pressureMb) * 0.029529983f;
        mWeather.condition.dewPointC = "";
        mWeather.condition.dewPointF = "";
        mWeather.condition.uvIndex = "";

        mWeather.condition.precipMm = condition.getString("precipMM");

        // convertMillimeterToInch returns 0 for an unparseable value, so this string is at least
        // "0.0".
        mWeather.condition.precipIn = ""
                + ForecastProvider.convertMillimeterToInch(condition.getString("precipMM"));

        if (mWeather.condition.precipIn.equals(""))
            mWeather.condition.precipIn = "0";
        if (mWeather.condition.precipMm.equals(""))
            mWeather.condition.precipMm = "0";


        JSONArray weatherInfo = JSONObject.getJSONObject("data").getJSONArray("weather");
        JSONObject day;
        JSONObject hour;

        // parse daily forecasts
        int daysCount = weatherInfo.length();
        for (int i = 0; i < daysCount; i++) {

            day = weatherInfo.getJSONObject(i);
            JSONArray hourly = day.getJSONArray("hourly");

            ForecastDay forecastDay = new ForecastDay();

            // Midnight of the given date in the device's default time zone, since new DateTime()
            // takes that zone.
            forecastDay.epoch = new DateTime()
                    .withDate(
                            DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(day.getString("date")))
                    .withTime(LocalTime.MIDNIGHT).getMillis();

            forecastDay.maxTempC = day.getString("maxtempC");
            forecastDay.maxTempF = day.getString("maxtempF");
            forecastDay.minTempC = day.getString("mintempC");
            forecastDay.minTempF = day.getString("mintempF");

            forecastDay.uvIndex = day.getString("uvIndex");
            forecastDay.utcOffset = mWeather.condition.utcOffset;

            // take the higher of rain/snow chance from the first hour of the day
            hour = hourly.getJSONObject(0);
            // The chances are compared as integers but stored as the original string; on a tie the
            // snow value is kept.
            forecastDay.probabilityOfPrecipitation = ((hour.getInt("chanceofrain") > hour.getInt("chanceofsnow")) ? hour
                    .getString("chanceofrain") : hour.getString("chanceofsnow"));

            int hoursCount = hourly.length();


            // parse hourly forecast
            for (int h = 0; h < hoursCount; h++) {

                // Reuses the same hour variable that held the first hour above, which is safe
                // because the day's probability was already read.
                hour = hourly.getJSONObject(h);

                ForecastHour forecastHour = new ForecastHour();

                LocalDate forecastDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(
                        hour.getString("UTCdate"));
                // For example 300 is formatted to "0300" and parses as 03:00; 0 gives "0000",
                // which is midnight.
                final int utcTime = hour.getInt("UTCtime");

                LocalTime hourTime;
                // Any failure while formatting or parsing the hour falls back to midnight and prints
                // the trace, so one bad hour does not abort the whole response.
                try {
                    // pad UTCtime to four digits so it parses as HHmm
                    DecimalFormat format = new DecimalFormat("0000");
                    String timeString = format.format(utcTime);
                    hourTime = DateTimeFormat.forPattern("HHmm").parseLocalTime(timeString);
                } catch (Exception e) {
                    e.printStackTrace();
                    hourTime = LocalTime.MIDNIGHT;
                }

                // UTCdate and UTCtime are set while the time is still in UTC.
                forecastHour.epoch = new DateTime(DateTimeZone.UTC).withDate(forecastDate)
                        .withTime(hourTime)
                        .withZone(DateTimeZone.forOffsetMillis(mWeather.condition.getUtcOffsetMillis())).getMillis();

                forecastHour.utcOffset = mWeather.condition.utcOffset;
                forecastHour.probabilityOfPrecipitation = ((hour.getInt("chanceofrain") > hour.getInt("chanceofsnow")) ? hour
                                .getString("chanceofrain") : hour.getString("chanceofsnow"));
                forecastHour.dewPointC = hour.getString("DewPointC");
                forecastHour.dewPointF = hour.getString("DewPointF");
                forecastHour.feelslikeC = hour.getString("FeelsLikeC");
                forecastHour.feelslikeF = hour.getString("FeelsLikeF");
                forecastHour.humidity = hour.getString("humidity");
                forecastHour.precipMm = hour.getString("precipMM");
                forecastHour.precipIn = ""
                        + ForecastProvider.convertMillimeterToInch(hour.getString("precipMM"));
                forecastHour.pressureMb = hour.getString("pressure");
                forecastHour.tempC = hour.getString("tempC");
                forecastHour.tempF = hour.getString("tempF");
                forecastHour.visibilityKm = hour.getString("visibility");
                forecastHour.weatherCode = findWeatherConditionBy(hour.getString("weatherCode"));
                forecastHour.iconUrl = hour.getJSONArray("weatherIconUrl").getJSONObject(0)
                        .getString("value");
                forecastHour.windDir = hour.getString("winddir16Point");
                forecastHour.windDeg = hour.getString("winddirDegree");
                forecastHour.windSpeedKph = hour.getString("windspeedKmph");
                forecastHour.windSpeedMph = hour.getString("windspeedMiles");

                mWeather.hourlyForecast.hourlyConditions.add(forecastHour);
            }

            // The day's condition is taken from its first hourly entry, like its precipitation
            // chance.
            forecastDay.weatherCode = findWeatherConditionBy(hourly.getJSONObject(0).getString("weatherCode"));
            mWeather.dailyForecast.dailyConditions.add(forecastDay);
        }


        // parse astronomy info
        JSONObject astro = weatherInfo.getJSONObject(0).getJSONArray("astronomy").getJSONObject(0);

        DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(
                weatherInfo.getJSONObject(0).getString("date"));

        // The pattern expects a 12-hour time with an English AM/PM marker: "06:45 AM" gives 06:45,
        // and "07:30 PM" gives 19:30, packed below as 1930.
        LocalTime sunrise = DateTimeFormat.forPattern("hh:mm a")
                .withLocale(Locale.ENGLISH).parseLocalTime(astro.getString("sunrise"));
        LocalTime sunset = DateTimeFormat.forPattern("hh:mm a")
                .withLocale(Locale.ENGLISH).parseLocalTime(astro.getString("sunset"));


        // Same packing as the forecast provider: hour 6 and minute 45 gives 645.
        mWeather.astronomy.sunrise = sunrise.getHourOfDay() * 100 + sunrise.getMinuteOfHour();
        mWeather.astronomy.sunset = sunset.getHourOfDay() * 100 + sunset.getMinuteOfHour();


        long endTime = System.currentTimeMillis();
        Debug.log(getClass().getSimpleName() + " : default android parse time = "
                + (endTime - startTime) + " ms");
        return mWeather;
    }

    /**
     * Index i of ConditionSets stands for the condition with ordinal i, so the table's order must
     * follow Codes.Condition. Table entries are lowercased and trimmed, but rawValue is compared
     * as given. Sets are searched in order, so a code listed in two sets resolves to the earlier
     * one.
     */
    @Override
    public Codes.Condition findWeatherConditionBy(String rawValue) {
        // translate weatherApi string to Codes.Condition enum value
        int length = Condition.values().length;
        for (int i = 0; i < length; i++)
            for (String mRawValue : ConditionSets[i])
                if (mRawValue.toLowerCase().trim().equals(rawValue))
                    return Condition.values()[i];
        // Reached when no set holds the code.
        return Codes.Condition.Unknown;


    }

    @Override
    public Type getProviderType() {
        return Provider.Type.WORLD_WEATHER_ONLINE;
    }

    @Override
    public String getUrl() {
        return URL;
    }

}
