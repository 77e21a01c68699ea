/*
 * Runs on the UI thread after a failed location lookup: it turns the auto-locate setting off and
 * returns the activity to its main pages.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weather360.MainActivity;

class LocationErrorRunnable implements Runnable {
    final AutoLocatePreferenceListener parent;
    final MainActivity activity;

    LocationErrorRunnable(AutoLocatePreferenceListener parent, MainActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingsHelper.setAutoLocate(activity, false, true);
        activity.showMainPages();
    }
}
