/*
 * Stores weather snapshots and saved locations in a local SQLite database and routes every read
 * and write by content URI, using a UriMatcher to map each URI to a table. A snapshot is saved in
 * two stages: its condition, day, hour and astronomy parts are inserted into their own tables
 * first, and the new row ids are then collected into a single forecasts row keyed by a text id the
 * caller supplies. Reading it back goes through one static query builder that inner-joins
 * forecasts with all 36 child rows. Because an inner join drops any forecasts row whose child is
 * missing, the insert path fills unused day and hour slots with empty rows. Foreign key checks are
 * switched on each time the database opens, and the cascade clauses in the forecasts table depend
 * on that.
 */
package com.talrilio.weatherforecast.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;
import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;
import com.talrilio.weatherforecast.utils.WeatherDatabaseUtils;

import java.util.ArrayList;

/**
 * Database helper class for weather
 */
public class WeatherDbHelper extends SQLiteOpenHelper {

    /**
     * Public SQL keyword fragments for building statements elsewhere; the schema in onCreate
     * writes its statements out as literal strings.
     */
    public static final String PRIMARY_KEY = "PRIMARY KEY";
    public static final String TYPE_TEXT = "TEXT";
    public static final String TYPE_INTEGER = "INTEGER";
    public static final String DATABASE_NAME = "weather.db";
    public static final String CREATE_TABLE = "CREATE TABLE";
    public static final String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS";
    public static final String DEFAULT = "DEFAULT";
    private static final String NOT_NULL = "NOT NULL";
    private static final String UNIQUE = "UNIQUE";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, so raising it makes
     * onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Match codes returned by sUriMatcher. The hundreds digit picks the table, and a trailing 1
     * marks a variant whose URI carries an extra path segment (a place number or a forecast id).
     */
    static final int LOCATIONS = 100;
    static final int LOCATION_WITH_PLACE = 101;
    static final int CURRENT = 200;
    static final int FORECAST = 300;
    static final int FORECAST_WITH_ID = 301;
    static final int HOUR_FORECASTS = 400;
    static final int DAY_FORECASTS = 500;
    static final int ASTRONOMY = 600;
    static final int CONDITIONS = 700;
    /**
     * Built once when the class loads and shared by every instance; each operation below switches
     * on its result.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    /**
     * Its table clause is the whole nested join from getWeatherJoin, so a FORECAST query returns
     * one wide row per snapshot.
     */
    private static final SQLiteQueryBuilder sWeatherFullInfoQueryBuilder;
    public static final String INNER_JOIN = " INNER JOIN ";

    static {
        // Runs once at class load, so the long join string is built a single time, not per query.
        sWeatherFullInfoQueryBuilder = new SQLiteQueryBuilder();
        sWeatherFullInfoQueryBuilder.setTables(getWeatherJoin());
    }

    /**
     * Builds the join from the inside out, wrapping the string built so far in parentheses at each
     * step. The first day pass yields "((forecasts INNER JOIN conditions ON ...)) INNER JOIN
     * dayForecast AS dayForecast1 ON forecasts.dailyForecastId1 = dayForecast1._id". The aliases
     * dayForecast1..10 and hourForecast1..24 let a projection name a column for one slot, such as
     * dayForecast3.tempC. The loop bounds 10 and 24 must match the slot columns in the forecasts
     * table and the counts written by fillDailyForecastInWeather and fillHourlyForecastInWeather.
     */
    private static String getWeatherJoin() {
        String weatherJoin = getWeatherConditionJoin();

        // inner join day forecasts with weather information
        for (int i = 1; i <= 10; i++) {

            Debug.log("system.err_mine", i);

            // Each pass adds one more aliased copy of dayForecast, joined through the forecasts
            // column with the same index.
            weatherJoin = "(" + weatherJoin + ")" + INNER_JOIN
                    + "dayForecast AS dayForecast" + i
                    + " ON forecasts.dailyForecastId" + i
                    + " = dayForecast" + i + "._id";
        }

        // inner join hour forecasts with weather information
        for (int i = 1; i <= 24; i++) {
            // Same nesting for hours: slot i joins hourForecast i through
            // forecasts.hourlyForecastId i.
            weatherJoin = "(" + weatherJoin + ")" + INNER_JOIN
                    + "hourForecast AS hourForecast" + i
                    + " ON forecasts.hourlyForecastId" + i
                    + " = hourForecast" + i + "._id";
        }

        // inner join astronomy
        return "(" + weatherJoin + ")" + INNER_JOIN +
                "astronomy ON forecasts.astronomyId = astronomy._id";
    }

    /**
     * Innermost piece of the join: every snapshot row must reference an existing conditions row to
     * appear in results.
     */
    @NonNull
    private static String getWeatherConditionJoin() {
        return "(forecasts INNER JOIN conditions ON forecasts.conditionId = conditions._id)";
    }

    public WeatherDbHelper(Context context)
    {
        // No cursor factory is passed, so SQLite's default cursors are used. The file is only
        // opened or created on the first getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * Runs only when the database file does not exist yet. forecasts is created before the tables
     * it references, which SQLite accepts because parent tables are looked up when rows change,
     * not at creation. locations.place is NOT NULL with no default, so every insert into locations
     * must supply it, which the place-appending helpers do. forecasts._id is TEXT and comes from
     * the caller, unlike the integer row ids of the child tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // location table
        db.execSQL("CREATE TABLE locations (_id INTEGER PRIMARY KEY,latitude INTEGER NOT NULL DEFAULT 0 ,longitude INTEGER NOT NULL DEFAULT 0 ,lastUpdate INTEGER NOT NULL DEFAULT 0 ,countryName TEXT NOT NULL DEFAULT '-' ,stateName TEXT NOT NULL DEFAULT '-' ,cityName TEXT NOT NULL DEFAULT '-' ,countryShortName TEXT NOT NULL DEFAULT '-' ,stateShortName TEXT NOT NULL DEFAULT '-' ,isCurrentLocation INTEGER NOT NULL DEFAULT 0 ,place INTEGER NOT NULL  );");

        // current location table
        db.execSQL("CREATE TABLE current_location (_id INTEGER PRIMARY KEY,latitude INTEGER NOT NULL DEFAULT 0 ,longitude INTEGER NOT NULL DEFAULT 0 ,lastUpdate INTEGER NOT NULL DEFAULT 0 ,countryName TEXT NOT NULL DEFAULT '-' ,stateName TEXT NOT NULL DEFAULT '-' ,cityName TEXT NOT NULL DEFAULT '-' ,countryShortName TEXT NOT NULL DEFAULT '-' ,stateShortName TEXT NOT NULL DEFAULT '-' ,isCurrentLocation INTEGER NOT NULL DEFAULT 0  );");

        // create weather info, with foreign keys to condition, daily and hourly forecasts and astronomy
        db.execSQL("CREATE TABLE forecasts(_id TEXT PRIMARY KEY,lastUpdate INTEGER NOT NULL DEFAULT 0 ,conditionId INTEGER,dailyForecastId1 INTEGER,dailyForecastId2 INTEGER,dailyForecastId3 INTEGER,dailyForecastId4 INTEGER,dailyForecastId5 INTEGER,dailyForecastId6 INTEGER,dailyForecastId7 INTEGER,dailyForecastId8 INTEGER,dailyForecastId9 INTEGER,dailyForecastId10 INTEGER,hourlyForecastId1 INTEGER,hourlyForecastId2 INTEGER,hourlyForecastId3 INTEGER,hourlyForecastId4 INTEGER,hourlyForecastId5 INTEGER,hourlyForecastId6 INTEGER,hourlyForecastId7 INTEGER,hourlyForecastId8 INTEGER,hourlyForecastId9 INTEGER,hourlyForecastId10 INTEGER,hourlyForecastId11 INTEGER,hourlyForecastId12 INTEGER,hourlyForecastId13 INTEGER,hourlyForecastId14 INTEGER,hourlyForecastId15 INTEGER,hourlyForecastId16 INTEGER,hourlyForecastId17 INTEGER,hourlyForecastId18 INTEGER,hourlyForecastId19 INTEGER,hourlyForecastId20 INTEGER,hourlyForecastId21 INTEGER,hourlyForecastId22 INTEGER,hourlyForecastId23 INTEGER,hourlyForecastId24 INTEGER,astronomyId INTEGER, FOREIGN KEY (conditionId) REFERENCES conditions (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId1) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId2) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId3) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId4) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId5) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId6) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId7) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId8) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId9) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (dailyForecastId10) REFERENCES dayForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId1) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId2) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId3) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId4) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId5) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId6) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId7) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId8) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId9) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId10) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId11) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId12) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId13) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId14) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId15) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId16) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId17) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId18) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId19) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId20) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId21) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId22) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId23) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (hourlyForecastId24) REFERENCES hourForecast (_id) ON DELETE CASCADE FOREIGN KEY (astronomyId) REFERENCES astronomy (_id) ON DELETE CASCADE );");

        // condition table
        db.execSQL("CREATE TABLE conditions(_id INTEGER PRIMARY KEY,epoch INTEGER,tempC TEXT,tempF TEXT,humidity TEXT,windDir TEXT,windDeg TEXT,windSpeedKph TEXT,windSpeedMph TEXT,feelslikeC TEXT,feelslikeF TEXT,visiblityKm TEXT,visiblityMi TEXT,iconUrl TEXT,weatherCode INTEGER,utcOffset TEXT,pressureMb TEXT,pressureIn TEXT,dewPointC TEXT,dewPointF TEXT,uvIndex TEXT,precipMm TEXT,precipIn TEXT );");

        // daily forecast table
        db.execSQL("CREATE TABLE dayForecast(_id INTEGER PRIMARY KEY,epoch INTEGER,tempC TEXT,tempF TEXT,humidity TEXT,windDir TEXT,windDeg TEXT,windSpeedKph TEXT,windSpeedMph TEXT,feelslikeC TEXT,feelslikeF TEXT,visiblityKm TEXT,visiblityMi TEXT,iconUrl TEXT,weatherCode INTEGER,utcOffset TEXT,pressureMb TEXT,pressureIn TEXT,dewPointC TEXT,dewPointF TEXT,uvIndex TEXT,precipMm TEXT,precipIn TEXT,probabilityOfPrecipitation TEXT,minTempC TEXT,maxTempC TEXT,minTempF TEXT,maxTempF TEXT );");

        // hourly forecast table
        db.execSQL("CREATE TABLE hourForecast(_id INTEGER PRIMARY KEY,epoch INTEGER,tempC TEXT,tempF TEXT,humidity TEXT,windDir TEXT,windDeg TEXT,windSpeedKph TEXT,windSpeedMph TEXT,feelslikeC TEXT,feelslikeF TEXT,visiblityKm TEXT,visiblityMi TEXT,iconUrl TEXT,weatherCode INTEGER,utcOffset TEXT,pressureMb TEXT,pressureIn TEXT,dewPointC TEXT,dewPointF TEXT,uvIndex TEXT,precipMm TEXT,precipIn TEXT,probabilityOfPrecipitation TEXT );");

        // astronomy table
        db.execSQL("CREATE TABLE astronomy(_id INTEGER PRIMARY KEY,moonAge TEXT,sunrise INTEGER,sunset INTEGER,moonPhase INTEGER,moonPercentIlluminated TEXT );");

    }

    /**
     * The body is empty, so a version bump would leave the existing tables exactly as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * "#" matches a single numeric path segment and "*" matches any text segment, so "locations/3"
     * gives LOCATION_WITH_PLACE and "forecasts/abc" gives FORECAST_WITH_ID. FORECAST_WITH_ID has
     * no case in query, insert, delete or update, so it reaches each method's default branch.
     */
    static UriMatcher buildUriMatcher () {
        // NO_MATCH (-1) is returned for any URI not registered here, which also leads to the
        // default branches.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // all entries
        matcher.addURI("com.talrilio.weatherforecast", "locations", LOCATIONS);
        matcher.addURI("com.talrilio.weatherforecast", "locations/#", LOCATION_WITH_PLACE);
        matcher.addURI("com.talrilio.weatherforecast", "current", CURRENT);
        matcher.addURI("com.talrilio.weatherforecast", "forecasts", FORECAST);
        matcher.addURI("com.talrilio.weatherforecast", "forecasts/*", FORECAST_WITH_ID);
        matcher.addURI("com.talrilio.weatherforecast", "hourForecasts", HOUR_FORECASTS);
        matcher.addURI("com.talrilio.weatherforecast", "dayForecasts", DAY_FORECASTS);
        matcher.addURI("com.talrilio.weatherforecast", "astronomy", ASTRONOMY);
        matcher.addURI("com.talrilio.weatherforecast", "conditions", CONDITIONS);

        return matcher;
    }

    // query based on uri
    public Cursor query (Uri uri, String[] projection, String selection, String[] selectionArgs,
                         String sortOrder) {
        Cursor cursor = null;
        // Even reads open the writable database; the first call may create the file and run
        // onCreate.
        SQLiteDatabase database = getWritableDatabase();
        int matchCode = sUriMatcher.match(uri);

        Debug.log("QUERY", matchCode + "");
        switch (matchCode) {
            case LOCATIONS:
                cursor = database.query("locations", projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;

            // For "locations/<n>", the place number from the URI is added to the caller's filter.
            // For example, selection "cityName = ?" with place 3 becomes "(cityName = ?) AND place
            // = 3". selectionArgs stay as given because the place is written in as an integer
            // literal, not a bound "?".
            case LOCATION_WITH_PLACE:
                // append place selection to previous one
                selection = appendPlaceSelection(selection, DatabaseContract.LocationEntry.getPlace(uri));

                cursor = database.query("locations", projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;

            case CURRENT:
                cursor = database.query("current_location", projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;

            // Queries the whole join. Many joined tables share column names such as _id and tempC,
            // so projection and selection need alias-qualified names like forecasts._id; otherwise
            // SQLite rejects them as ambiguous.
            case FORECAST:
                cursor = sWeatherFullInfoQueryBuilder.query(database, projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;

            // Child-table codes such as HOUR_FORECASTS and CONDITIONS can be inserted into but not
            // queried through this method.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return cursor;
    }

    /**
     * A null filter yields just "place = 5". A non-null filter is parenthesised first, so an OR
     * inside it cannot bind across the added AND.
     */
    private String appendPlaceSelection(String previousSelection, int place) {
        return  (previousSelection == null ? "" : "(" + previousSelection +  ") " + "AND ") +
                "place" + " = " + place;
    }

    // this method allow us to store the whole weather information easily
    public Uri insertWeather(Weather weather, String weatherId) {
        // The fills must run before the final insert, because each one inserts its child rows and
        // then records their new ids in forecastValues.
        ContentValues forecastValues = new ContentValues();

        forecastValues.put("lastUpdate", weather.lastUpdateSecs);

        // The caller's text id becomes the forecasts primary key; deleteWeather looks the row up
        // by this same id.
        forecastValues.put("_id", weatherId);

        fillConditionInWeather(weather, forecastValues);

        fillDailyForecastInWeather(weather, forecastValues);

        fillHourlyForecastInWeather(weather, forecastValues);

        fillAstronomyInWeather(weather, forecastValues);

        // finally insert information
        return insert(DatabaseContract.WeatherEntry.CONTENT_URI, forecastValues);
    }

    private void fillConditionInWeather(Weather weather, ContentValues forecastContentValue) {
        // insert returns an instance URI for the new conditions row. ContentUris.parseId reads its
        // trailing numeric segment as the row id, which becomes the conditionId foreign key.
        Uri weatherConditionUri = insert(DatabaseContract.ConditionEntry.CONTENT_URI,
                WeatherDatabaseUtils.getContentValuesFromCondition(weather.condition));

        long conditionId = ContentUris.parseId(weatherConditionUri);
        forecastContentValue.put("conditionId", conditionId);
    }

    private void fillAstronomyInWeather(Weather weather, ContentValues forecastContentValue) {
        // Same pattern as the condition step: one astronomy row is inserted and its id is stored
        // as astronomyId.
        Uri astronomyUri = insert(DatabaseContract.AstronomyEntry.CONTENT_URI,
                WeatherDatabaseUtils.getContentValuesFromAstronomy(weather.astronomy));

        long astronomyId = ContentUris.parseId(astronomyUri);
        forecastContentValue.put("astronomyId", astronomyId);
    }

    /**
     * Writes exactly 24 hourlyForecastId columns, real or empty, so the 24 hour joins always find
     * a row. It removes past hours from the weather object's own list, so the caller's Weather is
     * modified.
     */
    private void fillHourlyForecastInWeather(Weather weather, ContentValues forecastContentValue) {
        // insert hourly forecast information
        ArrayList<ForecastHour> hourlyConditions = weather.hourlyForecast.hourlyConditions;

        for (int i = 0; i < hourlyConditions.size(); i++) {
            Debug.log("HOURLY_BUG: " + i, hourlyConditions.get(i));
        }

        // drop the leading hours that are already in the past
        long currentMills = System.currentTimeMillis();
        // The isEmpty check comes first so get(0) is never called on an empty list. Removal stops
        // at the first hour that is not in the past, so later entries are never examined.
        while (!hourlyConditions.isEmpty() && needToBeRemoved(hourlyConditions, 0, currentMills)) {
            hourlyConditions.remove(0);
        }

        // number get inserted
        int day = 24 <= hourlyConditions.size() ?
                24 : hourlyConditions.size();
        // Column suffixes run from 1 but list indexes from 0, hence get(i - 1).
        for (int i = 1; i <= day; i++) {
            Uri hourForecastUri = insert(DatabaseContract.HourForecastEntry.CONTENT_URI,
                    WeatherDatabaseUtils.getContentValuesFromForecastHour(hourlyConditions.get(i - 1)));

            long hourForecastId = ContentUris.parseId(hourForecastUri);
            forecastContentValue.put("hourlyForecastId" + i,
                    hourForecastId);
        }

        // remaining hour slots get an empty hour forecast row, so the join still finds them
        for (int i = day + 1; i <= 24; i++) {
            // A default-constructed ForecastHour supplies the placeholder values, so each padded
            // slot still gets its own row id.
            Uri emptyHourForecast = insert(DatabaseContract.HourForecastEntry.CONTENT_URI,
                    WeatherDatabaseUtils.getContentValuesFromForecastHour(new ForecastHour()));

            forecastContentValue.put("hourlyForecastId" + i,
                    ContentUris.parseId(emptyHourForecast));
        }
    }

    /**
     * Uses strict less-than, so an hour whose epoch equals currentMills is kept.
     */
    private boolean needToBeRemoved(ArrayList<ForecastHour> hourlyConditions, int i, long currentMills) {
        return hourlyConditions.get(i).epoch < currentMills;
    }

    /**
     * Same slot-filling scheme as the hourly method, but over 10 days and with no past filtering.
     * The first 10 list entries are taken in order, and the list is not modified. For example, 7
     * days gives 7 real rows plus 3 empty ones in slots 8 to 10.
     */
    private void fillDailyForecastInWeather(Weather weather, ContentValues forecastContentValue) {
        // insert daily forecast information
        ArrayList<ForecastDay> dailyConditions = weather.dailyForecast.dailyConditions;

        // number get inserted
        int day = 10 <= dailyConditions.size() ?
                10 : dailyConditions.size();

        for (int i = 1; i <= day; i++) {
            Uri dailyForecastUri = insert(DatabaseContract.DayForecastEntry.CONTENT_URI,
                    WeatherDatabaseUtils.getContentValuesFromForecastDay(dailyConditions.get(i - 1)));

            long dayForecastId = ContentUris.parseId(dailyForecastUri);
            forecastContentValue.put("dailyForecastId" + i,
                    dayForecastId);
        }

        // remaining day forecast slots get an empty day forecast row
        for (int i = day + 1; i <= 10; i++) {
            Uri emptyDayForecast = insert(DatabaseContract.DayForecastEntry.CONTENT_URI,
                    WeatherDatabaseUtils.getContentValuesFromForecastDay(new ForecastDay()));

            long emptyId = ContentUris.parseId(emptyDayForecast);
            forecastContentValue.put("dailyForecastId" + i,
                    emptyId);
        }
    }

    // insert data into table
    public Uri insert(Uri uri, ContentValues values) {
        // Each branch treats an id of 0 or less as a failure and throws SQLException; db.insert
        // reports an error as -1.
        SQLiteDatabase db = getWritableDatabase();
        int matchCode = sUriMatcher.match(uri);
        Debug.log("INSERTing", matchCode + "");
        Uri returnUri = null;

        switch (matchCode) {
            case LOCATION_WITH_PLACE:
                // The place number from the URI is written into the caller's ContentValues object,
                // overriding any place value already there.
                long id = db.insert("locations", null,
                        appendPlaceContentValue(values, DatabaseContract.LocationEntry.getPlace(uri)));

                if (id > 0) {
                    returnUri = DatabaseContract.LocationEntry.buildInstanceUri(id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            case CURRENT:
                // values must contain isCurrentLocation. getAsBoolean returns null when the key is
                // absent, and negating that null throws a NullPointerException before any SQL
                // runs.
                if (!values.getAsBoolean("isCurrentLocation")) {
                    throw new SQLException("Failed to insert row into " + uri + ". " +
                            "it is not current location!!");
                }

                id = db.insert("current_location", null, values);
                if (id > 0) {
                    returnUri = DatabaseContract.CurrentLocationEntry.buildInstanceUri(id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            case FORECAST:
                // The result is not an instance URI: the row is keyed by the text _id set in
                // insertWeather, and the collection URI is returned.
                db.insert("forecasts", null, values);
                returnUri = DatabaseContract.WeatherEntry.CONTENT_URI;
                break;

            case HOUR_FORECASTS:
                id = db.insert("hourForecast", null, values);
                if (id > 0) {
                    returnUri = DatabaseContract.HourForecastEntry.buildInstanceUri(id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            case DAY_FORECASTS:
                id = db.insert("dayForecast", null, values);
                if (id > 0) {
                    returnUri = DatabaseContract.DayForecastEntry.buildInstanceUri(id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            case ASTRONOMY:
                id = db.insert("astronomy", null, values);
                if (id > 0) {
                    // Builds the instance URI directly with ContentUris, unlike the other
                    // branches, which go through the contract's buildInstanceUri.
                    returnUri = ContentUris.withAppendedId(DatabaseContract.AstronomyEntry.CONTENT_URI, id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            case CONDITIONS:
                id = db.insert("conditions", null, values);
                if (id > 0) {
                    returnUri = DatabaseContract.ConditionEntry.buildInstanceUri(id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;

            default:
                // A plain "locations" URI also ends up here; multi-row location writes go through
                // bulkInsert instead.
                throw new SQLException("Failed to insert row into " + uri);
        }

        return returnUri;
    }

    /**
     * Only LOCATIONS is handled; any other URI returns 0 without writing anything. Rows get place
     * values 0, 1, 2 and so on in array order, overriding any place the caller set, so three
     * values give places 0 to 2 and a return of 3. If any insert fails, the exception is thrown
     * before setTransactionSuccessful. endTransaction then rolls back every row from this call,
     * and the exception reaches the caller.
     */
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = getWritableDatabase();

        int returnCount = 0;
        switch (sUriMatcher.match(uri)) {
            case LOCATIONS:
                db.beginTransaction();
                try {
                    for (ContentValues value : values) {
                        long id = db.insert("locations", null,
                                appendPlaceContentValue(value, returnCount));

                        if (id <= 0) {
                            throw new SQLException("Failed to insert all of rows into " + uri);
                        }

                        returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    // Runs on both paths: it commits only if setTransactionSuccessful was reached,
                    // and otherwise rolls back.
                    db.endTransaction();
                }
                Debug.log("DB_RE", returnCount + " " + values.length);
                break;
        }

        return returnCount;
    }

    /**
     * Changes the given ContentValues in place and returns the same object. The parameter is the
     * place number to store, whatever its name.
     */
    private ContentValues appendPlaceContentValue(ContentValues values, int returnCount) {
        values.put("place", returnCount);
        return values;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        int matchCode = sUriMatcher.match(uri);

        Log.e("DB_RE", matchCode + "");
        Debug.log("DB_RE", matchCode + "");
        int rowsDeleted = 0;
        if (selection == null) {
            // A where clause of "1" matches every row, so a null selection empties the whole
            // table, and the number of deleted rows is still returned.
            selection = "1";
        }
        switch (matchCode) {
            case LOCATIONS:
                rowsDeleted = db.delete("locations",
                        selection, selectionArgs);
                break;

            case CURRENT:
                rowsDeleted = db.delete("current_location",
                        selection, selectionArgs);
                break;

            case FORECAST:
                // Deleting a forecasts row leaves the child rows it points at in place. The ON
                // DELETE CASCADE clauses work the other way: deleting a referenced child row
                // removes the forecasts rows that point to it.
                rowsDeleted = db.delete("forecasts",
                        selection, selectionArgs);
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return rowsDeleted;
    }

    /**
     * The id is bound as a "?" argument rather than concatenated into the SQL. Because
     * forecasts._id is the primary key, the result is 0 or 1.
     */
    public int deleteWeather(String weatherId) {
        return delete(DatabaseContract.WeatherEntry.CONTENT_URI,
                "_id = ?",
                new String[] {weatherId});
    }

    /**
     * Only current_location and forecasts can be updated. A null selection is passed straight to
     * SQLiteDatabase.update, which then updates every row. Unknown URIs throw
     * IllegalArgumentException here, unlike the UnsupportedOperationException thrown by query and
     * delete.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        int rowsUpdated;

        switch (sUriMatcher.match(uri)){
            case CURRENT:
                rowsUpdated = db.update("current_location", values,
                        selection, selectionArgs);
                break;

            case FORECAST:
                rowsUpdated = db.update("forecasts",
                        values, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return rowsUpdated;
    }

}
