package com.talrilio.weatherforecast.core.update;

/**
 * Runs the next attempt with one fewer retry, keeping the location and force flag.
 */
class UpdateService$2$1 implements Runnable {

    final UpdateService$2 parent;

    UpdateService$2$1(UpdateService$2 listener) {
        parent = listener;
    }

    @Override
    public void run() {
        parent.service.updateLocation(parent.location, parent.retryTimes - 1, parent.forceUpdate);
    }
}
