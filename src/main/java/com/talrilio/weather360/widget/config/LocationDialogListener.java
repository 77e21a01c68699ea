/*
 * Feeds the result of a location lookup into the picker dialog being built. The retrieved
 * location, or an empty Location on error, is wrapped in a one-item list and passed, together with
 * the builder, to LocationPickerDialog.addLocationChoices.
 */
package com.talrilio.weather360.widget.config;

import android.app.AlertDialog;

import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

/**
 * Helper callback to build an address picker dialog from a list of locations
 */
class LocationDialogListener implements LocationManager.LocationListener {
    final AlertDialog.Builder dialogBuilder;
    final LocationPickerDialog outer;

    LocationDialogListener(LocationPickerDialog outer, AlertDialog.Builder builder) {
        this.outer = outer;
        this.dialogBuilder = builder;
    }

    @Override
    public void onLocationRetrieved(Location address) {
        ArrayList<Location> list = new ArrayList<>();
        list.add(address);
        outer.addLocationChoices(dialogBuilder, list);
    }

    @Override
    public void onError(Exception e) {
        // An error still produces one choice, a default-constructed Location, so the dialog always
        // gets a list with exactly one entry.
        ArrayList<Location> list = new ArrayList<>();
        list.add(new Location());
        outer.addLocationChoices(dialogBuilder, list);
    }
}
