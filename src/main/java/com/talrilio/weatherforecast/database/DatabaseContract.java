package com.talrilio.weatherforecast.database;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * You can statically import this to get directly
 * to each inner class
 */
public class DatabaseContract {
    /**
     * Every CONTENT_URI below is derived from this authority, so changing it changes all of them
     * at once.
     */
    public static final String CONTENT_AUTHORITY = "com.talrilio.weatherforecast";
    public static final Uri BASE_CONTENT_URI =
            Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String PATH_LOCATIONS = "locations";
    public static final String PATH_FORECASTS = "forecasts";
    public static final String PATH_ASTRONOMY = "astronomy";
    public static final String PATH_HOUR_FORECASTS = "hourForecasts";
    public static final String PATH_DAY_FORECASTS = "dayForecasts";
    public static final String PATH_CONDITIONS = "conditions";
    /**
     * Used by CurrentLocationEntry, whose table name is "current_location", so for that entry the
     * URI segment and the table name are different strings.
     */
    public static final String PATH_CURRENT_LOCATION = "current";

    /**
     * Private so the class cannot be instantiated; it is only a holder of static members.
     */
    private DatabaseContract() {
    }

    /**
     * Representing astronomy table
     */
    public static final class AstronomyEntry implements BaseColumns {

        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_ASTRONOMY).build();
        public static final String TABLE_NAME = "astronomy";
        public static final String COLUMN_SUNRISE = "sunrise";
        public static final String COLUMN_SUNSET = "sunset";
        public static final String COLUMN_MOON_AGE = "moonAge";
        public static final String COLUMN_MOON_PHASE = "moonPhase";
        public static final String COLUMN_MOON_PRECENT = "moonPercentIlluminated";

    }

    /**
     * This abstract class is for holding common elements
     * between conditions, hourly forecast and daily forecast
     */
    public abstract static class BaseConditionEntry implements BaseColumns {

        /**
         * Static fields are inherited, so ConditionEntry.COLUMN_TEMP_C,
         * HourForecastEntry.COLUMN_TEMP_C and DayForecastEntry.COLUMN_TEMP_C are all the one
         * string "tempC" declared here.
         */
        public static final String COLUMN_EPOCH = "epoch";
        public static final String COLUMN_UTC_OFFSET = "utcOffset";
        /**
         * Most measurements are stored once per unit (F and C, kph and mph, mb and in, mm and in,
         * mi and km), so each reading spans two columns.
         */
        public static final String COLUMN_TEMP_F = "tempF";
        public static final String COLUMN_TEMP_C = "tempC";
        public static final String COLUMN_FEELS_LIKE_F = "feelslikeF";
        public static final String COLUMN_FEELS_LIKE_C = "feelslikeC";
        public static final String COLUMN_DEW_POINT_F = "dewPointF";
        public static final String COLUMN_DEW_POINT_C = "dewPointC";
        public static final String COLUMN_UV_INDEX = "uvIndex";
        public static final String COLUMN_HUMIDITY = "humidity";
        public static final String COLUMN_WIND_SPEED_KPH = "windSpeedKph";
        public static final String COLUMN_WIND_SPEED_MPH = "windSpeedMph";
        public static final String COLUMN_WIND_DIR = "windDir";
        public static final String COLUMN_WIND_DEG = "windDeg";
        public static final String COLUMN_PRESSURE_MB = "pressureMb";
        public static final String COLUMN_PRESSURE_IN = "pressureIn";
        public static final String COLUMN_PRECIP_MM = "precipMm";
        public static final String COLUMN_PRECIP_IN = "precipIn";
        public static final String COLUMN_WEATHER_CODE = "weatherCode";
        public static final String COLUMN_ICON_URL = "iconUrl";
        public static final String COLUMN_VISIBLITY_MI = "visiblityMi";
        public static final String COLUMN_VISIBLITY_KM = "visiblityKm";

    }

    /**
     * Holding common elements between Current and added locations
     */
    public abstract static class BaseLocationEntry implements BaseColumns {

        /**
         * Shared by CurrentLocationEntry and LocationEntry, so both tables carry the same location
         * columns; only LocationEntry adds a column of its own.
         */
        public static final String COLUMN_LAT = "latitude";
        public static final String COLUMN_LONG = "longitude";
        public static final String COLUMN_CITY_NAME = "cityName";
        public static final String COLUMN_STATE_SHORT_NAME = "stateShortName";
        public static final String COLUMN_STATE_NAME = "stateName";
        public static final String COLUMN_COUNTRY_NAME = "countryName";
        public static final String COLUMN_COUNTRY_SHORT_NAME = "countryShortName";
        /**
         * Because this column sits in the shared base, it exists in both location tables.
         */
        public static final String COLUMN_CURRENT_LOCATION = "isCurrentLocation";
        public static final String COLUMN_LAST_UPDATE = "lastUpdate";

    }

    /**
     * Representing condition table
     */
    public static final class ConditionEntry extends BaseConditionEntry {
        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_CONDITIONS).build();
        public static final String TABLE_NAME = "conditions";

        /**
         * @param id
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }


    }

    /**
     * Representing current location table
     */
    public static final class CurrentLocationEntry extends BaseLocationEntry {
        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_CURRENT_LOCATION).build();

        public static final String TABLE_NAME = "current_location";

        /**
         * @param id
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }


    }

    /**
     * Representing day forecast table
     */
    public static final class DayForecastEntry extends BaseConditionEntry {
        /**
         * The path segment is "dayForecasts" while TABLE_NAME is "dayForecast", so the URI and the
         * table name differ by the trailing s.
         */
        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_DAY_FORECASTS).build();
        public static final String TABLE_NAME = "dayForecast";
        /**
         * On top of the inherited condition columns, a day row adds a precipitation probability
         * and minimum and maximum temperatures in both units.
         */
        public static final String COLUMN_PRECIP_PROB = "probabilityOfPrecipitation";
        public static final String COLUMN_MIN_TEMP_F = "minTempF";
        public static final String COLUMN_MIN_TEMP_C = "minTempC";
        public static final String COLUMN_MAX_TEMP_F = "maxTempF";
        public static final String COLUMN_MAX_TEMP_C = "maxTempC";

        /**
         * @param id
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }


    }

    /**
     * Representing hour forecast table
     */
    public static final class HourForecastEntry extends BaseConditionEntry {
        /**
         * As with day forecasts, the segment "hourForecasts" differs from TABLE_NAME
         * "hourForecast".
         */
        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_HOUR_FORECASTS).build();
        public static final String TABLE_NAME = "hourForecast";
        /**
         * Holds the same string as DayForecastEntry.COLUMN_PRECIP_PROB; each class declares its
         * own because the shared base does not.
         */
        public static final String COLUMN_PRECIP_PROB = "probabilityOfPrecipitation";


        /**
         * @param id
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

    /**
     * Representing locations table
     */
    public static final class LocationEntry extends BaseLocationEntry {
        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_LOCATIONS).build();

        public static final String TABLE_NAME = "locations";
        public static final String COLUMN_PLACE = "place";

        /**
         * @param id
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * @param localUri
         *         The URI
         *
         * @return The place field, parsed from the second path segment
         */
        public static int getPlace(Uri localUri) {
            String str = localUri.getPathSegments().get(1);
            return Integer.parseInt(str);
        }

    }

    /**
     * Representing all weather conditions
     */
    public static final class WeatherEntry implements BaseColumns {

        public static final Uri CONTENT_URI =
                DatabaseContract.BASE_CONTENT_URI.buildUpon()
                        .appendPath(DatabaseContract.PATH_FORECASTS).build();
        public static final String TABLE_NAME = "forecasts";
        public static final String COLUMN_LAST_UPDATE = "lastUpdate";
        /**
         * These counts match the numbered id columns below: 24 hourly columns numbered 1 to 24 and
         * 10 daily columns numbered 1 to 10.
         */
        public static final int HOURLY_FORECAST_COUNT = 24;
        public static final int DAILY_FORECAST_COUNT = 10;
        public static final String COLUMN_ASTRONOMY_ID = "astronomyId";
        public static final String COLUMN_CONDITION_ID = "conditionId";
        /**
         * Appending a number from 1 to HOURLY_FORECAST_COUNT to this base yields the numbered
         * names, for example "hourlyForecastId" + 3 equals COLUMN_HOURLY_FORECAST_ID_3.
         */
        public static final String COLUMN_HOURLY_FORECAST_ID_BASE = "hourlyForecastId";
        public static final String COLUMN_HOURLY_FORECAST_ID_1 = "hourlyForecastId1";
        public static final String COLUMN_HOURLY_FORECAST_ID_2 = "hourlyForecastId2";
        public static final String COLUMN_HOURLY_FORECAST_ID_3 = "hourlyForecastId3";
        public static final String COLUMN_HOURLY_FORECAST_ID_4 = "hourlyForecastId4";
        public static final String COLUMN_HOURLY_FORECAST_ID_5 = "hourlyForecastId5";
        public static final String COLUMN_HOURLY_FORECAST_ID_6 = "hourlyForecastId6";
        public static final String COLUMN_HOURLY_FORECAST_ID_7 = "hourlyForecastId7";
        public static final String COLUMN_HOURLY_FORECAST_ID_8 = "hourlyForecastId8";
        public static final String COLUMN_HOURLY_FORECAST_ID_9 = "hourlyForecastId9";
        public static final String COLUMN_HOURLY_FORECAST_ID_10 = "hourlyForecastId10";
        public static final String COLUMN_HOURLY_FORECAST_ID_11 = "hourlyForecastId11";
        public static final String COLUMN_HOURLY_FORECAST_ID_12 = "hourlyForecastId12";
        public static final String COLUMN_HOURLY_FORECAST_ID_13 = "hourlyForecastId13";
        public static final String COLUMN_HOURLY_FORECAST_ID_14 = "hourlyForecastId14";
        public static final String COLUMN_HOURLY_FORECAST_ID_15 = "hourlyForecastId15";
        public static final String COLUMN_HOURLY_FORECAST_ID_16 = "hourlyForecastId16";
        public static final String COLUMN_HOURLY_FORECAST_ID_17 = "hourlyForecastId17";
        public static final String COLUMN_HOURLY_FORECAST_ID_18 = "hourlyForecastId18";
        public static final String COLUMN_HOURLY_FORECAST_ID_19 = "hourlyForecastId19";
        public static final String COLUMN_HOURLY_FORECAST_ID_20 = "hourlyForecastId20";
        public static final String COLUMN_HOURLY_FORECAST_ID_21 = "hourlyForecastId21";
        public static final String COLUMN_HOURLY_FORECAST_ID_22 = "hourlyForecastId22";
        public static final String COLUMN_HOURLY_FORECAST_ID_23 = "hourlyForecastId23";
        public static final String COLUMN_HOURLY_FORECAST_ID_24 = "hourlyForecastId24";
        /**
         * Likewise "dailyForecastId" + 10 equals COLUMN_DAILY_FORECAST_ID_10, the last of
         * DAILY_FORECAST_COUNT daily columns.
         */
        public static final String COLUMN_DAILY_FORECAST_ID_BASE = "dailyForecastId";
        public static final String COLUMN_DAILY_FORECAST_ID_1 = "dailyForecastId1";
        public static final String COLUMN_DAILY_FORECAST_ID_2 = "dailyForecastId2";
        public static final String COLUMN_DAILY_FORECAST_ID_3 = "dailyForecastId3";
        public static final String COLUMN_DAILY_FORECAST_ID_4 = "dailyForecastId4";
        public static final String COLUMN_DAILY_FORECAST_ID_5 = "dailyForecastId5";
        public static final String COLUMN_DAILY_FORECAST_ID_6 = "dailyForecastId6";
        public static final String COLUMN_DAILY_FORECAST_ID_7 = "dailyForecastId7";
        public static final String COLUMN_DAILY_FORECAST_ID_8 = "dailyForecastId8";
        public static final String COLUMN_DAILY_FORECAST_ID_9 = "dailyForecastId9";
        public static final String COLUMN_DAILY_FORECAST_ID_10 = "dailyForecastId10";

        /**
         * @param placeId
         *         The id for creating URI
         *
         * @return The URI
         */
        public static Uri buildInstanceUri(String placeId) {
            return Uri.withAppendedPath(CONTENT_URI, placeId);
        }


    }

}
