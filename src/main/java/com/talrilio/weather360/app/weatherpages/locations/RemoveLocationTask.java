/*
 * Runs 300 ms after a row is dragged to a new position: it saves the new order and reloads
 * MainActivity's main pages.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;

class RemoveLocationTask implements Runnable {

    final LocationSwipeHandler listener;

    final int fromPosition;

    final int toPosition;

    RemoveLocationTask(LocationSwipeHandler listener,
                       int fromPosition,
                       int toPosition) {
        this.listener = listener;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public void run() {
        listener.fragment.saveLocations();
        ((MainActivity) listener.fragment.getActivity()).showMainPages();
        // A move that starts or ends at position 0 changes which location is first, so only then
        // is the default location's cached weather refreshed.
        if (fromPosition == 0 || toPosition == 0) {
            WeatherCacheUpdater.updateDefaultLocationWeather(listener.fragment.activityContext);
        }
    }
}
