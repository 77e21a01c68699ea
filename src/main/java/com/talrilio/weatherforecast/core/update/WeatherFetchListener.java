/*
 * Callback for one weather fetch started by UpdateService.updateLocation. On success it clears the
 * location's in-flight flag and posts a WeatherUpdateEvent. On error it clears the flag and, 5
 * seconds later on the main thread, retries through RetryUpdateTask with one fewer attempt.
 */
package com.talrilio.weatherforecast.core.update;

import android.os.Handler;
import android.os.Looper;

import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;
import com.talrilio.weatherforecast.utils.Debug;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

class WeatherFetchListener implements WeatherForecastListener {

    final UpdateService service;

    final Location location;

    final int retryTimes;

    final boolean forceUpdate;

    WeatherFetchListener(UpdateService service, Location location, int retryTimes, boolean forceUpdate) {
        this.service = service;
        this.location = location;
        this.retryTimes = retryTimes;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onWeatherRetrieved(Location retrievedLocation, Weather weather) {
        Debug.log(UpdateService.TAG, "updateLocation : " + location + " weather info updated.");

        // The flag must be cleared before posting, otherwise later updates of this location would
        // be skipped as already updating.
        UpdateService.updatingMap.put(service.getKey(location), new AtomicBoolean(false));
        EventBus.getDefault().post(new WeatherUpdateEvent(location));
    }

    @Override
    public void onWeatherError(Exception e) {
        // The attempt number is 2 - retryTimes + 1: the first attempt (retryTimes 2) logs "Try
        // #1", and the second (retryTimes 1) logs "Try #2".
        Debug.log(UpdateService.TAG, "updateLocation : " + location
                                     + " error getting weather info. Try #" + (2 - retryTimes
                                     + 1));

        if (Debug.LOG) e.printStackTrace();

        UpdateService.updatingMap.put(service.getKey(location), new AtomicBoolean(false));

        // Try again.
        Handler handler = new Handler(Looper.getMainLooper());
        // The retry decrements retryTimes; when it reaches zero, updateLocation posts the final
        // event instead of fetching again.
        handler.postDelayed(new RetryUpdateTask(this), 5000);
    }
}
