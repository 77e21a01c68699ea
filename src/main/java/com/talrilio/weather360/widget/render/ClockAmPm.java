/*
 * Records which AM/PM marker the digital clock last sent; NONE means 24-hour mode.
 */
package com.talrilio.weather360.widget.render;

enum ClockAmPm {
    NONE,
    AM,
    PM
}
