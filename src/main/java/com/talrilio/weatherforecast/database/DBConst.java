/*
 * Holds fixed string constants: a database name and two keys naming current and added locations.
 */
package com.talrilio.weatherforecast.database;

public final class DBConst {
    public static final String DB_NAME = "WeatherDB";
    public static final String CURRENT_LOCATION_KEY = "CurrentLocation";
    public static final String ADDED_LOCATIONS_KEY = "AddedLocation";

}
