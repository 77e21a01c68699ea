/*
 * Opens the location picker for the primary or the secondary location, shown as a child of the
 * settings fragment; isPrimary is fixed per button when the listener is created.
 */
package com.talrilio.weather360.widget.config;

import android.support.v4.app.DialogFragment;
import android.view.View;

class LocationPickerClickListener implements View.OnClickListener {
    final MiscSettingsFragment fragment;
    final boolean isPrimary;

    LocationPickerClickListener(MiscSettingsFragment fragment, boolean isPrimary) {
        this.fragment = fragment;
        this.isPrimary = isPrimary;
    }

    @Override
    public void onClick(View view) {
        DialogFragment locationPicker = LocationPickerDialog.newInstance(isPrimary);
        locationPicker.show(fragment.getChildFragmentManager(), "");
    }
}
