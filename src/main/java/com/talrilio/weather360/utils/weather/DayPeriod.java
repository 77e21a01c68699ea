/*
 * Three parts of the day that a local time falls into when compared with sunrise, noon and sunset.
 */
package com.talrilio.weather360.utils.weather;

public enum DayPeriod {
    MORNING, AFTERNOON, NIGHT
}
