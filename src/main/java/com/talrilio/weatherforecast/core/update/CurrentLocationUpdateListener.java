/*
 * Handles the result of a current-location lookup started by UpdateService. It ignores fake
 * locations; a real one is flagged as current, timestamped, stored through the location manager
 * and then fetched with a forced update. Errors are only printed when debug logging is on.
 */
package com.talrilio.weatherforecast.core.update;

import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.utils.Debug;

class CurrentLocationUpdateListener implements LocationManager.LocationListener {

    final UpdateService service;

    CurrentLocationUpdateListener(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onLocationRetrieved(Location location) {

        // A fake location is dropped: nothing is stored and no weather fetch is started.
        if (!location.isFake()) {
            location.isCurrentLocation = true;
            location.lastUpdate = System.currentTimeMillis();
            WeatherForecast.getInstance(service.mContext)
                           .getLocationManager()
                           .updateCurrentLocation(
                                   location);
            Debug.log("Update current location's weather");
            // Forced, so updateLocation skips its cache-age check, with 2 attempts allowed before
            // the final update event is posted.
            service.updateLocation(location, 2, true);
        }
    }

    @Override
    public void onError(Exception e) {
        if (Debug.LOG) e.printStackTrace();
    }
}
