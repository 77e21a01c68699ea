/*
 * Connection-event callbacks. Each one only logs its own event name at error level under a fixed
 * tag and ignores its argument.
 */
package com.talrilio.weather360.adapters;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class TalkCallbackAdapter {

    private static final String TAG = "TalkCallbackAdapter";

    public void onConnected( Bundle connectionHint ) {
        Log.e( TAG, "onConnected" );
    }

    public void onConnectionSuspended( int cause ) {
        Log.e( TAG, "onConnectionSuspended" );
    }

    public void onConnectionFailed( ConnectionResult result ) {
        Log.e( TAG, "onConnectionFailed" );
    }

}
