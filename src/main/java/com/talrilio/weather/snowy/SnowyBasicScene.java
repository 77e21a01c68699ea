/*
 * Snowy scene variant that lights the shared snowfall with day colors.
 */
package com.talrilio.weather.snowy;

public class SnowyBasicScene extends SnowyScene {
    @Override
    protected void configureTheme(int theme) {
        applyDayColors(theme);
    }
}
