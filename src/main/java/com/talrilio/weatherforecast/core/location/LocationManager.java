/*
 * Stores the user's added locations and the single current location in SQL tables through
 * WeatherDbHelper, and keeps both in memory once read. Reads fill mAddedLocations and
 * mCurrentLocation on first use; writes go to the database first and only then replace the cached
 * value. The old* methods read the SnappyDB store named WeatherDB for migration, and
 * getOldAllLocations fills the same caches from it. The instance is created on the first
 * getInstance call and holds the application context.
 */
package com.talrilio.weatherforecast.core.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talrilio.weatherforecast.database.DatabaseContract.CurrentLocationEntry;
import com.talrilio.weatherforecast.database.DatabaseContract.LocationEntry;
import com.talrilio.weatherforecast.database.WeatherDbHelper;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.utils.Debug;
import com.talrilio.weatherforecast.utils.WeatherDatabaseUtils;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;

public class LocationManager {

    private Context mContext;
    private static LocationManager sInstance;
    /**
     * Null until the first read or successful write; getAllLocations, getAddedLocations and the
     * add and remove methods share this list.
     */
    private ArrayList<Location> mAddedLocations;
    private Location mCurrentLocation;
    WeatherDbHelper mWeatherDbHelper;

    private LocationManager(Context context) {
        // The application context lives as long as the process, unlike the activity that may call
        // getInstance.
        mContext = context.getApplicationContext();
        mWeatherDbHelper = new WeatherDbHelper(mContext);
    }

    public static LocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationManager(context);
        }
        return sInstance;
    }

    public void updateCurrentLocation(Location currentLocation) {
        // The cache changes only when the database write returned true.
        if (replaceCurrentLocationToDB(currentLocation))
            mCurrentLocation = currentLocation;
    }

    private boolean replaceCurrentLocationToDB(Location location) {

        ContentValues contentValues = WeatherDatabaseUtils.getContentValuesFromLocation(location);
        try {
            // A null selection updates every row, and an insert follows only if no row existed, so
            // repeated calls never add a second row.
            int updated = mWeatherDbHelper.update(
                    CurrentLocationEntry.CONTENT_URI,
                    contentValues,
                    null,
                    null);
            if (updated <= 0) {
                mWeatherDbHelper.insert(CurrentLocationEntry.CONTENT_URI, contentValues);
            }
            // True is returned after an insert as well; an exception from update or insert lands
            // in the catch and gives false.
            return true;
        } catch (Exception ex) {
            Debug.log("Failed to Add location [" + location.cityName + "] to current locations!");
        }
        return false;
    }

    public Location oldGetLocationFromDB(String key) {
        DB db;
        Location location = null;
        try {
            final long start = System.currentTimeMillis();
            // Each call opens, reads and closes the store; close runs in finally even when
            // getObject throws.
            db = DBFactory.open(mContext, "WeatherDB");
            try {
                location = db.getObject(key , Location.class);
            } finally {
                db.close();
            }
            Debug.log("Parsing time for location from db : " + (System.currentTimeMillis() - start));
        } catch (SnappydbException e) {
            // A read error yields a blank Location, never null.
            location = new Location();
        }
        return location;
    }

    public boolean addLocationArrayToDB(ArrayList<Location> places) {

        // Entries marked as current location are skipped; the others keep their order.
        ArrayList<ContentValues> locations = new ArrayList<>();
        ArrayList<Location> added = new ArrayList<>();

        int i = 0;

        // Example: [current A, B, C] writes rows B and C and caches [B, C].
        for (; i < places.size(); i++) {
            if (!places.get(i).isCurrentLocation) {
                locations.add(WeatherDatabaseUtils.getContentValuesFromLocation(places.get(i)));
                added.add(places.get(i));
            }
        }

        Debug.log("DB_RE", "ADDING");
        try {
            Debug.log("DB_RE", "DELETING");
            // Deleting first makes the insert a full replacement of the table rather than a merge;
            // on any exception false is returned and mAddedLocations is left as it was.
            deleteAllLocations(mWeatherDbHelper);
            Debug.log("DB_RE", "DELETEd");
            mWeatherDbHelper.bulkInsert(LocationEntry.CONTENT_URI, locations.toArray(new ContentValues[0]));
            // Keeps what was written, without the current location.
            mAddedLocations = added;
            Debug.log("DB_RE", "INSERTED");
            return true;
        } catch (Exception ex) {
            Debug.loge("DB_RE",ex);
            if (Debug.LOG)
                ex.printStackTrace();
        }


        return false;
    }

    private void deleteAllLocations(WeatherDbHelper db) {

        db.delete(LocationEntry.CONTENT_URI, null, null);
    }

    public ArrayList<Location> oldGetLocationArrayFromDB(String key) {

        DB db;
        ArrayList<Location> locations;

        try {
            final long start = System.currentTimeMillis();
            db = DBFactory.open(mContext, "WeatherDB");
            Location[] places;
            try {
                // A SnappydbException from this read is caught below and gives an empty list.
                places = db.getObjectArray(key, Location.class);
            } finally {
                db.close();
            }
            locations = new ArrayList<>();
            for (Location place : places) {
                locations.add(place);
                Debug.log("get... " + place.cityName + " " + place.isCurrentLocation);
            }
            Debug.log("Parsing time for locations from db : " + (System.currentTimeMillis() - start));
        } catch (SnappydbException e) {
            if (Debug.LOG)
                e.printStackTrace();
            locations = new ArrayList<>();
        }
        return locations;
    }

    private ArrayList<Location> getLocationArrayFromDB() {
        // Reads all rows, ordered by the place column.
        Cursor cursor = mWeatherDbHelper.query(
                LocationEntry.CONTENT_URI,
                null,
                null,
                null,
                "place");
        ArrayList<Location> locations = new ArrayList<>();
        try {
            // An empty table yields an empty list; the cursor is closed in either case.
            if (cursor.moveToFirst()) {
                do {
                    locations.add(WeatherDatabaseUtils.getLocationFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return locations;
    }

    public Location getCurrentLocation(boolean checkDB) {
        // With checkDB true and nothing cached, the row is loaded and cached; otherwise the cached
        // value is returned, or a fresh blank Location that is not cached.
        return checkDB && mCurrentLocation == null ?
                mCurrentLocation = getCurrentLocation()
                : mCurrentLocation != null ? mCurrentLocation : new Location();
    }

    private Location getCurrentLocation() {
        Cursor cursor = mWeatherDbHelper.query(
                CurrentLocationEntry.CONTENT_URI,
                null,
                null,
                null,
                null);

        try {
            // Only the first row is used; no row or a read error gives a blank Location.
            if (cursor.moveToFirst()) {
                return WeatherDatabaseUtils.getLocationFromCursor(cursor);
            } else {
                return new Location();
            }
        } catch (Exception ex) {
            return new Location();
        } finally {
            cursor.close();
        }
    }

    /**
     * Loaded from the database once. The add and remove methods change this list in place, and
     * each write then keeps a list of what it wrote.
     */
    public ArrayList<Location> getAddedLocations() {

        if (mAddedLocations != null)
            return mAddedLocations;

        mAddedLocations = getLocationArrayFromDB();
        return mAddedLocations;
    }

    public ArrayList<Location> getOldAllLocations(boolean getCurrent) {
        Debug.log("Getting all locations...");
        ArrayList<Location> locations = new ArrayList<>();

        if (mCurrentLocation == null) {
            mCurrentLocation = oldGetLocationFromDB("CurrentLocation");
        }

        // The current location goes first, and only when device location is on, the caller asked
        // for it and it isn't fake.
        if (LocationReceiver.isLocationEnabled(mContext) && getCurrent && !mCurrentLocation.isFake())
            locations.add(mCurrentLocation);

        if (mAddedLocations == null) {
            mAddedLocations = oldGetLocationArrayFromDB("AddedLocation");
        }

        for (Location location : mAddedLocations) {
            locations.add(location);
        }

        return locations;

    }

    /**
     * Same order and rules as getOldAllLocations, but both caches are filled from the SQL tables.
     */
    public ArrayList<Location> getAllLocations(boolean getCurrent) {
        Debug.log("Getting all locations..." + "(" + getCurrent + " - " + LocationReceiver.isLocationEnabled(mContext)+") -> " + (mAddedLocations == null ? "NULL" : mAddedLocations.size()));
        ArrayList<Location> locations = new ArrayList<>();

        if (mCurrentLocation == null) {
            mCurrentLocation = getCurrentLocation();
        }
        Debug.log("Getting all locations" + mCurrentLocation.isFake());
        if (LocationReceiver.isLocationEnabled(mContext) && getCurrent && !mCurrentLocation.isFake())
            locations.add(mCurrentLocation);

        if (mAddedLocations == null) {
            mAddedLocations = getLocationArrayFromDB();
        }

        for (Location location : mAddedLocations) {
            locations.add(location);
        }

        return locations;

    }

    public void updateAddedLocations(ArrayList<Location> locations) {
        Debug.log("Update added LocationEntry");
        // On success addLocationArrayToDB keeps the filtered list it wrote.
        addLocationArrayToDB(locations);
    }

    public void removeLocationFromAddedLocations(Location location) {
        Debug.log("remove a location from added LocationEntry");
        ArrayList<Location> locations = getAddedLocations();

        // Removal needs the list to contain the location by equals, otherwise nothing is written;
        // the cached list is changed before the write, so it changes even if the write returns
        // false.
        if (locations == null || locations.isEmpty() || !locations.contains(location) || location.isCurrentLocation) {
            return;
        }

        locations.remove(location);
        addLocationArrayToDB(locations);
    }

    public void addLocationToAddedLocations(Location location) {
        Debug.log("add a location from added LocationEntry");
        ArrayList<Location> locations = getAddedLocations();

        if (locations == null) {
            locations = new ArrayList<>();
        }

        // Duplicates by equals and current-location entries are ignored, so the table holds only
        // distinct added places.
        if (locations.contains(location) || location.isCurrentLocation) {
            return;
        }

        locations.add(location);
        addLocationArrayToDB(locations);
    }

    public interface LocationListener {
        void onLocationRetrieved(Location location);

        void onError(Exception ex);
    }

}
