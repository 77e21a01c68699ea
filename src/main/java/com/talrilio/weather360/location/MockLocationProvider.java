/*
 * Registers a test location provider under the given name and enables it as soon as it is
 * constructed; shutdown removes it again.
 */
package com.talrilio.weather360.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * A test location provider under the given name, enabled until shutdown.
 */
public class MockLocationProvider {
    private final String providerName;
    private final LocationManager locationManager;

    public MockLocationProvider(String name, Context context) {
        this.providerName = name;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The flags declare no network, satellite, cell or cost requirement, and support for
        // altitude, speed and bearing.
        locationManager.addTestProvider(providerName, false, false, false, false, true, true, true, 0, 5);
        locationManager.setTestProviderEnabled(providerName, true);
    }

    public void shutdown() {
        locationManager.removeTestProvider(providerName);
    }
}
