/*
 * Posted through a Handler by updateFragments. It hops to the UI thread to close the drawers, and
 * does nothing once onDestroy has cleared the activity.
 */
package com.talrilio.weather360.app.weatherpages;

class DelayedUpdateTask implements Runnable {
    final WeatherTabsFragment host;

    DelayedUpdateTask(WeatherTabsFragment weatherTabsFragment) {
        this.host = weatherTabsFragment;
    }

    @Override
    public void run() {
        if(host.activity!=null)
            host.activity.runOnUiThread(new UiUpdateTask(this));
    }
}
