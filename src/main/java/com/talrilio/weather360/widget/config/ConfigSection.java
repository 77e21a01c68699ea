package com.talrilio.weather360.widget.config;

/**
 * Enum which describes every configurable part of the widget.
 */
public enum ConfigSection {
    // Color configuration
    BACKGROUND, TEXTS,

    // Clock configuration
    ANALOG_CLOCK, ANALOG_CLOCK2, DIGITAL_CLOCK, DIGITAL_CLOCK2,

    // Weather configuration
    WEATHER_ICON, WEATHER_BATTERY_COLOR,

    // Misc configuration
    LOCALE, LOCALE2, THEME, DATE;
}
