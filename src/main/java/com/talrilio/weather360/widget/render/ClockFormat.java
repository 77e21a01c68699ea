package com.talrilio.weather360.widget.render;

/**
 * Settings store ordinal(), so reordering these constants changes the meaning of saved values.
 */
public enum ClockFormat {
    _24H,   // Hours: 0-23
    _12H,   // Hours: 1-12; Am/Pm: True
}
