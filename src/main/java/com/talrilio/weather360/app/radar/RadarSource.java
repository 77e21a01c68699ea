/*
 * Pairs each radar source constant with a short code string kept in a public field.
 */
package com.talrilio.weather360.app.radar;

/**
 * Provides source names
 */
public enum RadarSource {
    WINDYTY("windyty"), OPEN_WEATHER_MAP("owp");

    public String code;

    RadarSource(String name) {
        this.code = name;
    }
}
