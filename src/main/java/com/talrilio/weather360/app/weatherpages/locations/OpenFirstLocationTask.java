/*
 * Posted one second after the first location is added, this opens the first row's location in
 * MainActivity, and does nothing if the fragment has lost its activity by then.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.talrilio.weather360.MainActivity;

class OpenFirstLocationTask implements Runnable {

    final AddWeatherTask parent;

    OpenFirstLocationTask(AddWeatherTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.listener.fragment.getActivity() != null)
            ((MainActivity) parent.listener.fragment.getActivity()).onLocationSelected(parent.listener.fragment.locationItems.get(0).getLocation());
    }
}
