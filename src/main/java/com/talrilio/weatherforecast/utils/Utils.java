/*
 * Reports whether a service whose fully qualified class name equals the given class's name appears
 * in the system's list of running services. The list is requested with no practical size limit.
 */
package com.talrilio.weatherforecast.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class Utils {

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
