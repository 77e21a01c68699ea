package com.talrilio.weather360.app.settings;

import android.app.AlertDialog;

import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

/**
 * Fills the city dialog from the default location lookup when no saved locations exist. Either
 * outcome gives a one-entry list, with the retrieved location or, on error, a new empty Location,
 * so the dialog always gets one choice. The captured builder is the one for the dialog being
 * prepared.
 */
class LocationsDialogListener implements LocationManager.LocationListener {
    final CityPreference owner;
    final AlertDialog.Builder builder;

    LocationsDialogListener(CityPreference owner, AlertDialog.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void onLocationRetrieved(Location location) {
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(location);
        owner.showLocationChoices(builder, locations);
    }

    @Override
    public void onError(Exception e) {
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(new Location());
        owner.showLocationChoices(builder, locations);
    }
}
