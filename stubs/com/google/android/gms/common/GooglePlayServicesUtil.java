/*
 * Stand-in for Google Play services' GooglePlayServicesUtil, written from the app's call: this host
 * has no Play services app, so the check answers SERVICE_MISSING (1).
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return 1;
    }
}
