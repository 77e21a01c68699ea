package com.talrilio.weather360;

import com.talrilio.weatherforecast.utils.Debug;

/**
 * The app's log calls, written on {@link Debug}: they print only while Debug.LOG is on.
 */
public final class AppLog {

    public static void log(String tag, String message) {
        Debug.log(tag, message);
    }

    public static void print(String message) {
        Debug.log(message);
    }
}
