/*
 * Receives the result of the current-location lookup that LocationSetupCallback starts. A
 * retrieved location turns auto-locate on and an error turns it off, both through SettingsHelper.
 * The location value itself is never read.
 */
package com.talrilio.weather360.app.intro;

import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

class LocationRetrieveListener implements LocationManager.LocationListener {

    final LocationSetupCallback owner;

    LocationRetrieveListener(LocationSetupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationRetrieved(Location location) {
        SettingsHelper.setAutoLocate(owner.introFragment.context, true, false);
    }

    @Override
    public void onError(Exception e) {
        SettingsHelper.setAutoLocate(owner.introFragment.context, false, false);
    }
}
