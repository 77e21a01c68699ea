/*
 * Runs one second after a row removal: it saves the current list, then asks MainActivity to
 * rebuild its main pages. Any exception from that call, such as one from a detached fragment with
 * no activity, is ignored.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.talrilio.weather360.MainActivity;

class RefreshLocationsTask implements Runnable {

    final LocationsFragment fragment;

    RefreshLocationsTask(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.saveLocations();

        try {
            ((MainActivity) fragment.getActivity()).showMainPages();
        } catch (Exception e) {
            // ignored
        }
    }
}
