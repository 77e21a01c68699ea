/*
 * Background service that refreshes weather for stored locations. Each start reads which locations
 * to update from the intent, refreshes stale current locations through a location lookup, and
 * calls updateLocation for the rest. It then reschedules the next alarm. updateLocation skips
 * fresh caches, skips locations already being fetched using the static updatingMap, and hands
 * fetching to WeatherFetchListener. That listener clears the flag and either retries or posts a
 * WeatherUpdateEvent.
 */
package com.talrilio.weatherforecast.core.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.location.LocationReceiver;
import com.talrilio.weatherforecast.core.provider.WeatherProvider;
import com.talrilio.weatherforecast.model.CacheConfig;
import com.talrilio.weatherforecast.model.Provider;
import com.talrilio.weatherforecast.model.WeatherConfig;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateService extends Service {

    static final String TAG = UpdateService.class.getSimpleName();

    /**
     * Number of fetch attempts per location before giving up and posting the update event anyway.
     */
    private static final int RETRY_TIMES = 2;

    /**
     * Maps getKey(location) to a flag that is true while a fetch for that location is in flight.
     * It is shared with WeatherFetchListener and created on the first non-null start.
     */
    static Map<String, AtomicBoolean> updatingMap;

    Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        Debug.log(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        Debug.log(TAG, "onCreate");
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Debug.log(TAG, "onStartCommand");

        if (intent != null) {

            // updateLocation and WeatherFetchListener dereference this map without a null check,
            // so it must exist before any updateLocation call.
            if (updatingMap == null) {
                updatingMap = Collections.synchronizedMap(new HashMap<String, AtomicBoolean>());
            }

            ArrayList<Location> locations = new ArrayList<Location>();
            boolean isForce = false;
            String locationJson = intent.getStringExtra(UpdateAlarmReceiver.EXTRA_FORCE_UPDATE_LOCATION);
            String action = intent.getAction();

            // A single location passed as a JSON extra is always a forced update; otherwise all
            // stored locations are updated, and forced only for ACTION_FORCE_UPDATE_ALL.
            if (locationJson != null) {
                isForce = true;
                locations.add(new Gson().fromJson(locationJson, Location.class));
                Debug.log(TAG, "Force Update :" + locations);
            } else {
                locations = WeatherForecast.getInstance(mContext).getAllLocations();

                if (action != null && action.equals(UpdateAlarmReceiver.ACTION_FORCE_UPDATE_ALL)) {
                    isForce = true;
                }

                Debug.log(TAG, (isForce ? "Force " : "") + "Update :" + locations);
            }

            for (Location location : locations) {

                // A current location whose position is over 60 s old is handed to a location
                // lookup instead. Its weather is then fetched by CurrentLocationUpdateListener, so
                // it is not updated here in the same pass.
                if (location.isCurrentLocation) {
                    long diff = System.currentTimeMillis() - location.lastUpdate;
                    if (diff > 60000) {
                        Debug.log("Update current location");
                        LocationReceiver.getCurrentLocation(mContext, new CurrentLocationUpdateListener(this));
                        continue;
                    }
                }

                updateLocation(location, RETRY_TIMES, isForce);
            }

            WeatherConfig weatherConfig = WeatherConfig.load(mContext);
            // updateInterval is passed as seconds to start(), which schedules the next run of this
            // service.
            UpdateAlarmReceiver.start(getApplicationContext(), weatherConfig.updateInterval);

        }

        // START_STICKY asks the system to restart the service after it is killed; a restart may
        // arrive with a null intent, which the check above skips.
        return START_STICKY;
    }

    final void updateLocation(final Location location, final int retryTimes,
            final boolean forceUpdate) {
        WeatherProvider provider = Provider.getProviderObject(mContext, new CacheConfig(),
                location);

        if (!forceUpdate) {

            long updateInterval = WeatherConfig.load(mContext).updateInterval;

            try {
                Weather cachedWeather = provider.getCachedWeatherInfo();
                long currentTime = System.currentTimeMillis() / 1000;
                long elapsed = currentTime - cachedWeather.lastUpdateSecs;

                Debug.log(TAG, "updateLocation : interval = " + updateInterval + ", elapsed = "
                          + elapsed);

                // Non-forced updates are skipped while the cache is real and younger than interval
                // - 1 seconds. For example, with an interval of 3600, an elapsed time of 3598
                // returns early, while 3599 goes on to fetch. Any exception while reading the
                // cache also falls through to a fetch.
                if (!cachedWeather.isFake() && elapsed < updateInterval - 1) {
                    Debug.log(TAG, "updateLocation : no need to update : " + location);
                    return;
                }

            } catch (Exception e) {
                //ignore
            }

        }

        // With retries left, a fetch starts unless one is already running. At zero, the flag is
        // cleared and the event is posted without fetching, so subscribers still hear that the
        // update attempt finished.
        if (retryTimes > 0) {

            final AtomicBoolean isUpdating = updatingMap.get(getKey(location));

            Debug.log(TAG, "updateLocation : isUpdating = " + isUpdating);

            if (isUpdating != null && isUpdating.get()) {
                Debug.log(TAG, "updateLocation : " + location + " is already updating. early return");
            } else {

                updatingMap.put(getKey(location), new AtomicBoolean(true));

                provider.getWeatherInfo(new WeatherFetchListener(this, location, retryTimes, forceUpdate), true);

            }
        } else {
            updatingMap.put(getKey(location), new AtomicBoolean(false));
            EventBus.getDefault().post(new WeatherUpdateEvent(location));
        }
    }

    /**
     * The key is the plain concatenation of country, state, city, latitude and longitude with no
     * separators, and it identifies a location in updatingMap.
     */
    final String getKey(Location location) {
        return location.countryName + location.stateName + location.cityName + location.latitude
               + location.longitude;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.log(TAG, "onDestroy");
    }
}
