/*
 * Names the five tabs of the widget configuration screen.
 */
package com.talrilio.weather360.widget.config;

public enum ConfigTab {
    LAYOUT, CLOCK, WEATHER, COLOR, MISC
}
