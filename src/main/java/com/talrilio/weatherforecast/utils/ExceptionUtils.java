/*
 * Throws a NullPointerException with the message "<objectName> cannot be null" when the given
 * object is null, and otherwise does nothing.
 */
package com.talrilio.weatherforecast.utils;

public final class ExceptionUtils {

    public static void nullCheck(Object object, String objectName) {
        if (object == null)
            throw new NullPointerException(objectName + " cannot be null");
    }

}
