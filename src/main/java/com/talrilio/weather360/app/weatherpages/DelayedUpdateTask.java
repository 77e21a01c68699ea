package com.talrilio.weather360.app.weatherpages;

/**
 * Hops to the UI thread only while the host still has an activity; M() clears it.
 */
class DelayedUpdateTask implements Runnable {
    final WeatherHomeFragment2 host;

    DelayedUpdateTask(WeatherHomeFragment2 weatherHomeFragment2) {
        this.host = weatherHomeFragment2;
    }

    @Override
    public void run() {
        if(host.activity!=null)
            host.activity.runOnUiThread(new UiUpdateTask(this));
    }
}
