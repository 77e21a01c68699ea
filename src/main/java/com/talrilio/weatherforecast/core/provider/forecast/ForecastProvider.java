/*
 * Turns a forecast JSON response into a Weather object. Current conditions come from the
 * "currently" object. Each entry of daily.data becomes one ForecastDay and each entry of
 * hourly.data one ForecastHour. Moon and sun data come from the first daily entry. The response
 * gives imperial values, so each metric field is computed from its imperial string by the private
 * converters, and the top-level offset is copied into the current condition, every day and every
 * hour. Icon strings pass through findWeatherConditionBy. A missing required key throws
 * JSONException out of parseResponse, while visibility, hourly precipitation probability and
 * precipitation amount fall back to zero.
 */
package com.talrilio.weatherforecast.core.provider.forecast;

import android.content.Context;
import android.util.Log;

import com.talrilio.weatherforecast.core.provider.WeatherProvider;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.Codes.Moonphase;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.Provider.Type;
import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastProvider extends WeatherProvider {

    /**
     * Template with three %s placeholders, returned unformatted by getUrl.
     */
    private static final String URL = "http://api.example/forecastio/%s/%s,%s";

    public ForecastProvider(Context mContext, CacheConfig cacheConfig, Location location) {
        super(mContext, cacheConfig, location);
    }

    @Override
    public Weather parseResponse(String response) throws JSONException {

        if (Debug.LOG)
            Log.e(TAG, "response: " + response);

        long startTime = System.currentTimeMillis();

        Weather weather = new Weather();
        JSONObject JSONObject = new JSONObject(response);
        JSONObject currentHour = JSONObject.getJSONObject("currently");
        // The response gives epoch seconds, and the model stores milliseconds.
        weather.condition.epoch = currentHour.getLong("time") * 1000;
        weather.lastUpdateSecs = System.currentTimeMillis() / 1000;
        weather.condition.tempF = currentHour.getString("temperature");
        weather.condition.tempC = "" + convertFahrenheitToCelsius(weather.condition.tempF);
        // Humidity arrives as a 0..1 fraction, so 0.65 becomes "65.0"; the float is kept, not
        // rounded.
        weather.condition.humidity = "" + Float.valueOf(currentHour.getString("humidity")) * 100;
        weather.condition.windDir = "";
        weather.condition.windDeg = currentHour.getString("windBearing");
        weather.condition.windSpeedMph = currentHour.getString("windSpeed");
        weather.condition.windSpeedKph = "" + convertMileToKM(weather.condition.windSpeedMph);
        weather.condition.feelslikeF = currentHour.getString("apparentTemperature");
        weather.condition.feelslikeC = "" + convertFahrenheitToCelsius(weather.condition.feelslikeF);
        // getString throws JSONException when the key is absent, so a response without visibility
        // stores "0" instead of failing the whole parse.
        try {
            weather.condition.visibilityMi = currentHour.getString("visibility");
        } catch (Exception e) {
            weather.condition.visibilityMi = "0";
        }
        weather.condition.visibilityKm = "" + convertMileToKM(weather.condition.visibilityMi);
        weather.condition.weatherCode = findWeatherConditionBy(currentHour.getString("icon"));
        // The offset sits at the top level of the response, not inside "currently", and is reused
        // below for every day and hour.
        weather.condition.utcOffset = JSONObject.getString("offset");
        weather.condition.pressureMb = currentHour.getString("pressure");
        // Millibars to inches of mercury: 1013 * 0.0295301 gives about 29.91.
        weather.condition.pressureIn = "" + Float.valueOf(weather.condition.pressureMb) * 0.0295301f;
        weather.condition.dewPointF = currentHour.getString("dewPoint");
        weather.condition.dewPointC = "" + convertFahrenheitToCelsius(weather.condition.dewPointF);
        weather.condition.uvIndex = "";

        // convertInchToMillimeter returns 0 for an unparseable string, so an empty intensity gives
        // "0.0" here, while precipIn keeps the raw string until the check below.
        weather.condition.precipMm = ""
                + convertInchToMillimeter(currentHour.getString("precipIntensity"));

        weather.condition.precipIn = currentHour.getString("precipIntensity");

        if (weather.condition.precipIn.equals(""))
            weather.condition.precipIn = "0";
        if (weather.condition.precipMm.equals(""))
            weather.condition.precipMm = "0";


        // parse daily forecast
        JSONArray dailyArray = JSONObject.getJSONObject("daily").getJSONArray("data");
        int daysCount = dailyArray.length();
        for (int i = 0; i < daysCount; i++) {
            JSONObject dayObject = dailyArray.getJSONObject(i);

            ForecastDay dayForecast = new ForecastDay();

            dayForecast.epoch = dayObject.getLong("time") * 1000;
            // Days carry the same offset as the current condition, since the response has only
            // one.
            dayForecast.utcOffset = weather.condition.utcOffset;
            dayForecast.maxTempF = dayObject.getString("temperatureMax");
            dayForecast.maxTempC = "" + convertFahrenheitToCelsius(dayForecast.maxTempF);
            dayForecast.minTempF = dayObject.getString("temperatureMin");
            dayForecast.minTempC = "" + convertFahrenheitToCelsius(dayForecast.minTempF);
            dayForecast.weatherCode = findWeatherConditionBy(dayObject.getString("icon"));
            dayForecast.iconUrl = "";
            // A 0..1 fraction like the hourly one: 0.37 becomes "37".
            dayForecast.probabilityOfPrecipitation = ""
                    + (int) (Float.parseFloat(dayObject.getString("precipProbability")) * 100);
            dayForecast.windSpeedMph = dayObject.getString("windSpeed");
            dayForecast.windSpeedKph = "" + convertMileToKM(dayForecast.windSpeedMph);
            dayForecast.windDir = "";
            dayForecast.windDeg = dayObject.getString("windBearing");
            dayForecast.humidity = "" + Float.valueOf(dayObject.getString("humidity")) * 100;
            weather.dailyForecast.dailyConditions.add(dayForecast);
        }

        // parse hourly forecast
        JSONArray hourlyArray = JSONObject.getJSONObject("hourly").getJSONArray("data");
        int hoursCount = hourlyArray.length();
        for (int i = 0; i < hoursCount; i++) {
            JSONObject hourObject = hourlyArray.getJSONObject(i);

            HourlyForecast.ForecastHour hourForecast = new ForecastHour();
            hourForecast.epoch = hourObject.getLong("time") * 1000;
            hourForecast.utcOffset = weather.condition.utcOffset;
            hourForecast.tempF = hourObject.getString("temperature");
            hourForecast.tempC = "" + convertFahrenheitToCelsius(hourForecast.tempF);
            hourForecast.dewPointF = hourObject.getString("dewPoint");
            hourForecast.dewPointC = "" + convertFahrenheitToCelsius(hourForecast.dewPointF);
            hourForecast.weatherCode = findWeatherConditionBy(hourObject.getString("icon"));
            hourForecast.iconUrl = "";
            hourForecast.windSpeedMph = hourObject.getString("windSpeed");
            hourForecast.windSpeedKph = "" + convertMileToKM(hourForecast.windSpeedMph);
            hourForecast.windDir = "";
            hourForecast.windDeg = hourObject.getString("windBearing");
            hourForecast.uvIndex = "";

            hourForecast.humidity = "" + Float.valueOf(hourObject.getString("humidity")) * 100;
            hourForecast.feelslikeF = hourObject.getString("apparentTemperature");
            hourForecast.feelslikeC = "" + convertFahrenheitToCelsius(hourForecast.feelslikeF);
            try {
                hourForecast.probabilityOfPrecipitation = ""
                        + (int) (Float.parseFloat(hourObject.getString("precipProbability")) * 100);
            } catch (NumberFormatException e) {
                Log.e(TAG, "" + e);
                hourForecast.probabilityOfPrecipitation = "0";
            }
            hourForecast.pressureMb = hourObject.getString("pressure");
            hourForecast.pressureIn = "" + Float.valueOf(hourForecast.pressureMb) * 0.0295301f;

            weather.hourlyForecast.hourlyConditions.add(hourForecast);

        }


        // moonphase information
        JSONObject dayObject = dailyArray.getJSONObject(0);

        // moonPhase is a 0..1 value scaled to a percentage string; for example 0.5 becomes "50.0",
        // which findMoonPhaseFrom reads as FULL.
        weather.astronomy.moonPercentIlluminated = ""
                + Float.valueOf(dayObject.getString("moonPhase")) * 100;

        weather.astronomy.moonAge = "";

        weather.astronomy.moonphase = findMoonPhaseFrom(weather.astronomy.moonPercentIlluminated);


        // Must be read after utcOffset was set above, because the millisecond offset is taken from
        // that string.
        int offsetInMillis = weather.condition.getUtcOffsetMillis();

        // parse astronomy information
        // UTC time shifted by the place's offset gives its local time.
        LocalTime sunrise = new DateTime(dayObject.getLong("sunriseTime") * 1000, DateTimeZone.UTC)
                .plusMillis(offsetInMillis).toLocalTime();
        LocalTime sunset = new DateTime(dayObject.getLong("sunsetTime") * 1000, DateTimeZone.UTC)
                .plusMillis(offsetInMillis).toLocalTime();
        // Packs hour * 100 + minute. For example, hour 6 and minute 45 gives 645.
        weather.astronomy.sunrise = sunrise.getHourOfDay() * 100 + sunrise.getMinuteOfHour();
        weather.astronomy.sunset = sunset.getHourOfDay() * 100 + sunset.getMinuteOfHour();


        long endTime = System.currentTimeMillis();
        Debug.log(getClass().getSimpleName() + " : parse time = " + (endTime - startTime) + " ms");
        return weather;

    }

    /**
     * Maps the response's icon names onto conditions; day and night variants share one condition,
     * and any other name, including an empty one, gives Unknown.
     */
    @Override
    public Codes.Condition findWeatherConditionBy(String rawValue) {
        // translate weatherApi string to Codes.Condition enum value
        if (rawValue.equals("clear-day") || rawValue.equals("clear-night"))
            return Codes.Condition.Clear;
        else if (rawValue.equals("rain"))
            return Codes.Condition.Rain;
        else if (rawValue.equals("snow"))
            return Codes.Condition.Snow;
        else if (rawValue.equals("sleet"))
            return Codes.Condition.Hail;
        else if (rawValue.equals("wind"))
            return Codes.Condition.Squalls;
        else if (rawValue.equals("fog"))
            return Codes.Condition.Fog;
        else if (rawValue.equals("cloudy"))
            return Codes.Condition.Overcast;
        else if (rawValue.equals("partly-cloudy-day") || rawValue.equals("partly-cloudy-night"))
            return Codes.Condition.Partly_Cloudy;
        else
            return Codes.Condition.Unknown;
    }

    @Override
    public Type getProviderType() {
        return Provider.Type.FORECAST;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Takes the percentage string built from moonPhase. Only the exact values 0, 25, 50 and 75
     * reach NEW, FIRST_QUARTER, FULL and LAST_QUARTER; open ranges between them give the
     * in-between phases. For example "30.0" falls in 25..50 and gives WAXING_GIBBOUS, and 100 or
     * more, or a negative value, falls through to NEW.
     */
    private Moonphase findMoonPhaseFrom(String mphase) {
        // translate illuminated percentage string to Codes.Moonphase enum value
        if (Float.valueOf(mphase) == 0)
            return Codes.Moonphase.NEW;
        else if (0 < Float.valueOf(mphase) && Float.valueOf(mphase) < 25)
            return Codes.Moonphase.WAXING_CRESCENT;
        else if (Float.valueOf(mphase) == 25)
            return Codes.Moonphase.FIRST_QUARTER;
        else if (25 < Float.valueOf(mphase) && Float.valueOf(mphase) < 50)
            return Codes.Moonphase.WAXING_GIBBOUS;
        else if (Float.valueOf(mphase) == 50)
            return Codes.Moonphase.FULL;
        else if (50 < Float.valueOf(mphase) && Float.valueOf(mphase) < 75)
            return Codes.Moonphase.WANING_GIBBOUS;
        else if (Float.valueOf(mphase) == 75)
            return Codes.Moonphase.LAST_QUARTER;
        else if (75 < Float.valueOf(mphase) && Float.valueOf(mphase) < 100)
            return Codes.Moonphase.WANING_CRESCENT;
        else
            return Codes.Moonphase.NEW;

    }

    private float convertFahrenheitToCelsius(String fTemp) {
        // Throws NumberFormatException on an unparseable string, which aborts parseResponse.
        // Example: "212" gives (212 - 32) * 5 / 9 = 100.
        return (Float.parseFloat(fTemp) - 32) * 5 / 9;
    }

    private float convertMileToKM(String Mph) {
        // Miles to kilometres: "10" gives about 16.09.
        return Float.valueOf(Mph) * 1.60934f;
    }

    /**
     * An unparseable or empty string yields 0 instead of an exception; "1" gives 25.4.
     */
    private float convertInchToMillimeter(String speedInch) {
        float speedMilli = 0;
        try {
            speedMilli = Float.parseFloat(speedInch) * 25.4f;
        } catch (NumberFormatException e) {
        }
        return speedMilli;

    }

    /**
     * Public and static so the other provider can derive inches from millimetre strings; "25.4"
     * gives 1.0, and an unparseable string gives 0.
     */
    public static float convertMillimeterToInch(String speedmilli) {
        float speedInch = 0;
        try {
            speedInch = Float.parseFloat(speedmilli) / 25.4f;
        } catch (NumberFormatException e) {
        }
        return speedInch;

    }

}
