/*
 * Dialog button handler that leaves the location picker and opens MainActivity on its locations
 * page.
 */
package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;
import android.content.Intent;

import com.talrilio.weather360.MainActivity;

class LocationsButtonListener implements DialogInterface.OnClickListener {

    final LocationPickerDialog fragment;

    LocationsButtonListener(LocationPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity()
, MainActivity.class);

        // Open MainActivity on the locations page
        intent.setAction("go_locations");
        // NEW_TASK together with CLEAR_TASK clears the current task before MainActivity starts, so
        // the picker and configuration screens do not stay beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Start activity
        fragment.getActivity()
.startActivity(intent);
    }
}
