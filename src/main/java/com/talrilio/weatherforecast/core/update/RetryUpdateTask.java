/*
 * On each run, calls updateLocation again for the failed listener's location with one fewer retry
 * and the same force flag; once the count reaches zero, updateLocation posts the final event
 * instead of fetching.
 */
package com.talrilio.weatherforecast.core.update;

class RetryUpdateTask implements Runnable {

    final WeatherFetchListener parent;

    RetryUpdateTask(WeatherFetchListener listener) {
        parent = listener;
    }

    @Override
    public void run() {
        parent.service.updateLocation(parent.location, parent.retryTimes - 1, parent.forceUpdate);
    }
}
