/*
 * Runs on the UI thread after a successful location lookup: it turns the auto-locate setting on
 * and returns the activity to its main pages.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weather360.MainActivity;

class LocationFoundRunnable implements Runnable {
    final AutoLocatePreferenceListener parent;
    final MainActivity activity;

    LocationFoundRunnable(AutoLocatePreferenceListener parent, MainActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingsHelper.setAutoLocate(activity, true, true);
        activity.showMainPages();
    }
}
