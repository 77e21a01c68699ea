/*
 * Holds the ic_launcher int constant; callers compile this value in, so changing it requires
 * recompiling them.
 */
package com.talrilio.weather360;

public final class MipmapResourceIds {

    public static final int ic_launcher = 2130903040;

}
