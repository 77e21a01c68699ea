/*
 * Sets a city preference's summary to the default location's city name, or to the city name of a
 * new empty Location when the lookup fails. Any exception thrown while the summary is set is
 * ignored.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

class DefaultLocationListener implements LocationManager.LocationListener {

    final CityPreference owner;

    DefaultLocationListener(CityPreference owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationRetrieved(Location location) {
        try {
            owner.setSummary(location.cityName);
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(Exception e) {
        try {
            owner.setSummary(new Location().cityName);
        } catch (Exception ex) {

        }
    }
}
