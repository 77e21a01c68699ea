package com.talrilio.weatherforecast.core.location;

import com.talrilio.weatherforecast.model.data.Location;

/**
 * Callback for location lookups. Failures arrive through onError instead of being thrown.
 */
public abstract interface LocationManager$LocationListener {
    public abstract void onLocationRetrieved(Location location);

    public abstract void onError(Exception ex);
}
