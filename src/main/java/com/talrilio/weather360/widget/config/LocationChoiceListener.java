package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;

import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

/**
 * Item click handler of the location picker. position indexes locations, so the list must be in
 * the same order as the shown items. isPrimary picks which slot receives the choice, and
 * getParentFragment() must be a MiscSettingsFragment or the cast throws.
 */
class LocationChoiceListener implements DialogInterface.OnClickListener {
    final LocationPickerDialog fragment;
    final ArrayList locations;

    LocationChoiceListener(LocationPickerDialog fragment, ArrayList locations) {
        this.fragment = fragment;
        this.locations = locations;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        if (fragment.isPrimary) {
            ((MiscSettingsFragment) fragment.getParentFragment()).getListener()
                    .setPrimaryLocation((Location) locations.get(position));
        } else {
            ((MiscSettingsFragment) fragment.getParentFragment()).getListener()
                    .setSecondaryLocation((Location) locations.get(position));
        }
        dialogInterface.cancel();
    }
}
