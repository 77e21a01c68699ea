package com.talrilio.weatherforecast.core;

import android.content.Context;
import android.location.LocationManager;

/**
 * Tells whether the device can give its position through the providers named in the given text:
 * "gps" for the GPS, "wifi" for the network provider, e.g. "wifi & gps" for both.
 */
public class CoordinationFinder {

    private Context mContext;
    private String mProvider;

    public CoordinationFinder(Context context, String provider) {
        mContext = context.getApplicationContext();
        mProvider = provider;
    }

    /**
     * True when any named provider is enabled.
     */
    public boolean canGetLocation() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return (mProvider.contains("gps") && lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
                || (mProvider.contains("wifi") && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
