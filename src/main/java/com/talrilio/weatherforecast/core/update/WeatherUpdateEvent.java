/*
 * EventBus message naming the location whose update has finished, posted after a successful fetch
 * or after its retries are used up.
 */
package com.talrilio.weatherforecast.core.update;

import com.talrilio.weatherforecast.model.data.Location;

public class WeatherUpdateEvent {

    public Location location;

    public WeatherUpdateEvent() {
    }

    public WeatherUpdateEvent(Location location) {
        this.location = location;
    }
}
