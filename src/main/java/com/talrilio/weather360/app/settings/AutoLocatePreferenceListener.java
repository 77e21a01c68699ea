/*
 * Relays location lookup results for an auto-locate switch preference onto the UI thread, where a
 * runnable turns the auto-locate setting on or off and shows the main pages. The preference's
 * context must be the MainActivity, or the cast in each callback throws.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

class AutoLocatePreferenceListener implements LocationManager.LocationListener {
    final AutoLocateSwitchPreference preference;

    AutoLocatePreferenceListener(AutoLocateSwitchPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onLocationRetrieved(Location location) {
        final MainActivity activity = (MainActivity) preference.getContext();
        activity.runOnUiThread(new LocationFoundRunnable(this, activity));
    }

    @Override
    public void onError(Exception e) {
        final MainActivity activity = (MainActivity) preference.getContext();
        activity.runOnUiThread(new LocationErrorRunnable(this, activity));
    }
}
