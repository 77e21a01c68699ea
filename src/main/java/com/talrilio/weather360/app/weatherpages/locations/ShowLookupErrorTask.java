/*
 * Runs on the UI thread when an address lookup fails and shows a long error toast through the
 * fragment's stored activity context.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.widget.Toast;

import com.talrilio.weather360.R;

class ShowLookupErrorTask implements Runnable {

    final WeatherLookupListener parent;

    ShowLookupErrorTask(WeatherLookupListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.fragment.activityContext,
                R.string.location_page_on_error,
                Toast.LENGTH_LONG).show();
    }
}
