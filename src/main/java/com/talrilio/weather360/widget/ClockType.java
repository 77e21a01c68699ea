/*
 * Clock variants reported by WidgetLayout.getClockType; NONE means no clock.
 */
package com.talrilio.weather360.widget;

public enum ClockType {
    ANALOG, ANALOG_WITH_SECONDS, DIGITAL, NONE
}
