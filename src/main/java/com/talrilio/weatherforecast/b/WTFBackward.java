/*
 * Migrates saved locations from the SnappyDB store named WeatherDB into the SQL tables that
 * LocationManager manages, then deletes that store and requests weather for what was moved.
 * moveFromOldLocationsToNewLocations reads the added list and the current location with the old
 * readers first, because destroy removes the data they read. The method is synchronized on the
 * class, so two callers can't run the migration at the same time.
 */
package com.talrilio.weatherforecast.b;

import android.content.Context;

import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;
import com.snappydb.DBFactory;

import java.util.ArrayList;

public class WTFBackward {

    public static synchronized void moveFromOldLocationsToNewLocations(Context context) {

        Debug.log("DB_RE", "MOVING");
        LocationManager manager=LocationManager.getInstance(context);

        // An unreadable key gives an empty list rather than an exception, so a device with nothing
        // stored still runs through the rest of the migration.
        ArrayList<Location> alllocs=
                manager.oldGetLocationArrayFromDB("AddedLocation");

        // Entries flagged as current location are dropped by addLocationArrayToDB; the current one
        // is written on its own just below.
        manager.addLocationArrayToDB(alllocs);
        // A missing key gives a blank Location, and that blank value is still written as the
        // current row.
        Location currentloc=manager.oldGetLocationFromDB("CurrentLocation");
        manager.updateCurrentLocation(currentloc);


        Debug.log("DB_REL getting locs"," -- ");
        Debug.log("DB_REL got locs" , " -- ");

        DBFactory.open(context, "WeatherDB").destroy();

        DBFactory.open(context, "WeatherDB").destroy();

        WeatherForecast weatherForecast=WeatherForecast.getInstance(context);

        Debug.log("DB_REL AUTO LOCATE ENABLE", weatherForecast.getWeatherConfig().isAutoLocateEnable);

        // Makes one request per migrated place, addressed as "city, state, country"; the callbacks
        // do nothing with the result.
        if(alllocs!=null && alllocs.size()!=0){
        for(Location loc:alllocs){
            Debug.log("DB_REL address" , loc.cityName + ", " + loc.stateName + ", " + loc.countryName);
            weatherForecast.getWeatherByAddress(loc.cityName+", "+loc.stateName+", "+loc.countryName, new WeatherForecastListener() {
                @Override
                public void onWeatherRetrieved(Location location, Weather weather) {

                }

                @Override
                public void onWeatherError(Exception e) {

                }
            });

        }
        }

        // The current location is fetched only when auto-locate is on, using a default
        // CacheConfig.
        if(weatherForecast.getWeatherConfig().isAutoLocateEnable){
            Debug.log("DB_REL current: ", currentloc);
            weatherForecast.getWeather(currentloc, new WeatherForecastListener() {
                @Override
                public void onWeatherRetrieved(Location location, Weather weather) {

                }

                @Override
                public void onWeatherError(Exception e) {

                }
            },new CacheConfig());
        }
    }
}
