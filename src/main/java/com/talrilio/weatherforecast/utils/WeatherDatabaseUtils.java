/*
 * Maps the model objects to ContentValues for database writes and rebuilds them from cursors.
 * Writes are keyed by column name and layered like the model classes: a day's values start from
 * its hour's values, which start from the condition's. Locations are read back by column name, but
 * a weather row is read by fixed positions: last update at 1, the current condition from 39, ten
 * 28-column day blocks from 62, twenty-four 24-column hour blocks from 342 and astronomy from 918.
 * Enums are stored as ordinals.
 */
package com.talrilio.weatherforecast.utils;

import android.content.ContentValues;
import android.database.Cursor;

import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.data.Astronomy;
import com.talrilio.weatherforecast.model.data.Condition;
import com.talrilio.weatherforecast.model.data.DailyForecast;
import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;
import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

public class WeatherDatabaseUtils {

    /**
     * The key strings must match the table's column names, because getLocationFromCursor reads
     * those same names back.
     */
    public static ContentValues getContentValuesFromLocation(Location location) {
        ContentValues locationValues = new ContentValues();
        locationValues.put("latitude", location.latitude);
        locationValues.put("longitude", location.longitude);
        locationValues.put("cityName", location.cityName);
        locationValues.put("countryName", location.countryName);
        locationValues.put("stateName", location.stateName);
        locationValues.put("countryShortName", location.countryShortName);
        locationValues.put("stateShortName", location.stateShortName);
        // Stored as a boolean, which the read side turns back into true for any nonzero integer.
        locationValues.put("isCurrentLocation", location.isCurrentLocation);
        locationValues.put("lastUpdate", location.lastUpdate);
        return locationValues;
    }


    /**
     * Reads the cursor's current row without moving it, so the caller must position the cursor
     * first. Every column is looked up by name, so column order does not matter here.
     */
    public static Location getLocationFromCursor(Cursor locationCursor) {
        Location location = new Location();
        location.latitude = locationCursor.getDouble(locationCursor.getColumnIndex("latitude"));
        location.longitude = locationCursor.getDouble(locationCursor.getColumnIndex("longitude"));
        location.lastUpdate = locationCursor.getLong(locationCursor.getColumnIndex("lastUpdate"));
        location.countryName = locationCursor.getString(locationCursor.getColumnIndex("countryName"));
        location.stateName = locationCursor.getString(locationCursor.getColumnIndex("stateName"));
        location.cityName = locationCursor.getString(locationCursor.getColumnIndex("cityName"));
        location.countryShortName = locationCursor.getString(locationCursor.getColumnIndex("countryShortName"));
        location.stateShortName = locationCursor.getString(locationCursor.getColumnIndex("stateShortName"));
        location.isCurrentLocation = locationCursor.getInt(locationCursor.getColumnIndex("isCurrentLocation")) != 0;
        return location;
    }


    public static ContentValues getContentValuesFromCondition(Condition condition) {
        ContentValues conditionValues = new ContentValues();
        conditionValues.put("epoch", condition.epoch);
        conditionValues.put("tempC", condition.tempC);
        conditionValues.put("tempF", condition.tempF);
        conditionValues.put("humidity", condition.humidity);
        conditionValues.put("windDir", condition.windDir);
        conditionValues.put("windDeg", condition.windDeg);
        conditionValues.put("windSpeedKph", condition.windSpeedKph);
        conditionValues.put("windSpeedMph", condition.windSpeedMph);
        conditionValues.put("feelslikeC", condition.feelslikeC);
        conditionValues.put("feelslikeF", condition.feelslikeF);
        conditionValues.put("visiblityKm", condition.visibilityKm);
        conditionValues.put("visiblityMi", condition.visibilityMi);
        conditionValues.put("iconUrl", condition.iconUrl);
        // Saved as the enum ordinal, so reordering the constants changes what existing rows read
        // back as.
        conditionValues.put("weatherCode", condition.weatherCode.ordinal());
        conditionValues.put("utcOffset", condition.utcOffset);
        conditionValues.put("pressureIn", condition.pressureIn);
        conditionValues.put("pressureMb", condition.pressureMb);
        conditionValues.put("dewPointC", condition.dewPointC);
        conditionValues.put("dewPointF", condition.dewPointF);
        conditionValues.put("uvIndex", condition.uvIndex);
        conditionValues.put("precipIn", condition.precipIn);
        conditionValues.put("precipMm", condition.precipMm);

        return conditionValues;
    }


    public static ContentValues getContentValuesFromForecastDay(ForecastDay forecastDay) {
        // Starts from the hour's values, which already include the condition's values, and then
        // adds the four daily temperatures.
        ContentValues forecastDayValues = getContentValuesFromForecastHour(forecastDay);
        forecastDayValues.put("maxTempC", forecastDay.maxTempC);
        forecastDayValues.put("minTempC", forecastDay.minTempC);
        forecastDayValues.put("maxTempF", forecastDay.maxTempF);
        forecastDayValues.put("minTempF", forecastDay.minTempF);
        return forecastDayValues;
    }


    public static ContentValues getContentValuesFromForecastHour(ForecastHour forecastHour) {
        ContentValues forecastHourValues = getContentValuesFromCondition(forecastHour);
        forecastHourValues.put("probabilityOfPrecipitation", forecastHour.probabilityOfPrecipitation);
        return forecastHourValues;
    }

    public static ContentValues getContentValuesFromAstronomy(Astronomy astronomy) {
        ContentValues astronomyValues = new ContentValues();
        astronomyValues.put("moonAge", astronomy.getMoonAge());
        // Saved as an ordinal, and getAstronomyFromCursor indexes Moonphase.values() with it, so
        // the constant order must stay fixed.
        astronomyValues.put("moonPhase", astronomy.moonphase.ordinal());
        astronomyValues.put("moonPercentIlluminated", astronomy.moonPercentIlluminated);
        astronomyValues.put("sunrise", astronomy.sunrise);
        astronomyValues.put("sunset", astronomy.sunset);
        return astronomyValues;
    }



    /**
     * Only the first row is used. With no row, the default Weather is returned, and its
     * lastUpdateSecs of 0 makes isFake() true.
     */
    public static Weather getWeatherFromCursor(Cursor weatherCursor) {
        Weather weather = new Weather();
        if (weatherCursor.moveToFirst()) {

            // Positions are absolute within the query's columns, so the selection must keep this
            // exact column order.
            weather.lastUpdateSecs = weatherCursor.getLong(1);
            // The current condition fills columns 39 to 60, which are offsets 0 to 21.
            weather.condition = getConditionFromCursor(weatherCursor, 39);
            weather.dailyForecast = new DailyForecast();

            // Slot i starts at 62 + 28i, so slot 3 starts at 146 and has its minimum Celsius at
            // 169. The last slot starts at 314 and reads up to 340. Slots with no stored day come
            // back null and are skipped, so the list keeps the stored days in slot order.
            for (int i = 0; i < 10; i++) {
                ForecastDay currentDay = getDailyForecastFromCursor(weatherCursor, 62 + (28 * i));
                if (currentDay != null)
                    weather.dailyForecast.dailyConditions.add(currentDay);
            }

            // 24 hour blocks, 24 columns apart from 342: the last starts at 894 and ends at 916.
            // Empty hours (epoch 0) fill the slots past the stored ones and are left out.
            for (int i = 0; i < 24; i++) {
                ForecastHour currentHour = getHourlyForecastFromCursor(weatherCursor, 342 + (24 * i));
                if (currentHour.epoch != 0)
                    weather.hourlyForecast.hourlyConditions.add(currentHour);
            }

            // The astronomy block uses columns 918 to 922.
            weather.astronomy = getAstronomyFromCursor(weatherCursor, 918);
        }

        return weather;
    }


    /**
     * The offsets are 0 moon age, 1 sunrise, 2 sunset, 3 moon phase ordinal and 4 percent
     * illuminated.
     */
    private static Astronomy getAstronomyFromCursor(Cursor cursor, int startIndex) {
        Astronomy astronomy = new Astronomy();
        astronomy.moonAge = cursor.getString(startIndex);
        astronomy.sunrise = cursor.getLong(startIndex + 1);
        astronomy.sunset = cursor.getLong(startIndex + 2);
        astronomy.moonphase = Codes.Moonphase.values()[cursor.getInt(startIndex + 3)];
        astronomy.moonPercentIlluminated = cursor.getString(startIndex + 4);
        return astronomy;
    }


    /**
     * A day block is an hour block at offsets 0 to 22, followed by minimum and maximum Celsius at
     * 23 and 24 and Fahrenheit at 25 and 26.
     */
    private static ForecastDay getDailyForecastFromCursor(Cursor cursor, int startIndex) {
        ForecastHour forecastHour = getHourlyForecastFromCursor(cursor, startIndex);
        ForecastDay forecastDay = new ForecastDay(forecastHour);
        forecastDay.minTempC = cursor.getString(startIndex + 23);
        forecastDay.maxTempC = cursor.getString(startIndex + 24);
        forecastDay.minTempF = cursor.getString(startIndex + 25);
        forecastDay.maxTempF = cursor.getString(startIndex + 26);
        // A slot whose minimum and maximum Celsius are both empty strings counts as unfilled and
        // yields null, which getWeatherFromCursor drops.
        if (forecastDay.minTempC.equals("") && forecastDay.maxTempC.equals(""))
            return null;
        return forecastDay;
    }


    /**
     * The condition occupies offsets 0 to 21, and the precipitation probability is at 22.
     */
    private static ForecastHour getHourlyForecastFromCursor(Cursor cursor, int startIndex) {
        Condition condition = getConditionFromCursor(cursor, startIndex);
        ForecastHour forecastHour = new ForecastHour(condition);
        forecastHour.probabilityOfPrecipitation = cursor.getString(startIndex + 22);
        return forecastHour;
    }

    /**
     * The offsets follow the table's column order, not the put order in
     * getContentValuesFromCondition. Pressure reads millibars at 15 before inches at 16, and
     * precipitation reads millimetres at 20 before inches at 21.
     */
    private static Condition getConditionFromCursor(Cursor cursor, int startIndex) {
        Condition condition = new Condition();
        condition.epoch = cursor.getLong(startIndex);
        condition.tempC = cursor.getString(startIndex + 1);
        condition.tempF = cursor.getString(startIndex + 2);
        condition.humidity = cursor.getString(startIndex + 3);
        condition.windDir = cursor.getString(startIndex + 4);
        condition.windDeg = cursor.getString(startIndex + 5);
        condition.windSpeedKph = cursor.getString(startIndex + 6);
        condition.windSpeedMph = cursor.getString(startIndex + 7);
        condition.feelslikeC = cursor.getString(startIndex + 8);
        condition.feelslikeF = cursor.getString(startIndex + 9);
        condition.visibilityKm = cursor.getString(startIndex + 10);
        condition.visibilityMi = cursor.getString(startIndex + 11);
        condition.iconUrl = cursor.getString(startIndex + 12);
        // Converted back from the stored ordinal through Codes.Condition.getCode.
        condition.weatherCode = Codes.Condition.getCode(cursor.getInt(startIndex + 13));
        condition.utcOffset = cursor.getString(startIndex + 14);
        condition.pressureMb = cursor.getString(startIndex + 15);
        condition.pressureIn = cursor.getString(startIndex + 16);
        condition.dewPointC = cursor.getString(startIndex + 17);
        condition.dewPointF = cursor.getString(startIndex + 18);
        condition.uvIndex = cursor.getString(startIndex + 19);
        condition.precipMm = cursor.getString(startIndex + 20);
        condition.precipIn = cursor.getString(startIndex + 21);
        return condition;
    }

}
