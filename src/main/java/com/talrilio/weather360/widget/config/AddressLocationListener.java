/*
 * Receives the result of a default-location lookup and stores it as Gson JSON in the owning
 * activity's widget options. When the lookup reports an error, it stores a freshly constructed
 * Location instead.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

class AddressLocationListener implements LocationManager.LocationListener {
    final WidgetConfigActivity activity;

    AddressLocationListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationRetrieved(Location address) {
        activity.widgetOptions.addressInfo = new com.google.gson.Gson().toJson(address);
    }

    @Override
    public void onError(Exception e) {
        // Because an error still writes JSON, addressInfo ends up non-null either way, so
        // onCreate's null check will not start the lookup again for options restored from saved
        // state.
        activity.widgetOptions.addressInfo = new com.google.gson.Gson().toJson(new Location())
;
    }
}
