/*
 * Holds two int constants, android_wear_micro_apk and gtm_analytics, which the compiler inlines
 * into every referencing class.
 */
package com.talrilio.weather360;

public final class RawResourceIds {

    public static final int android_wear_micro_apk = 2131165184;
    public static final int gtm_analytics = 2131165185;

}
