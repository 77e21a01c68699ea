/*
 * Switch preference whose on and off summaries are the first and second entries of the
 * clock-format string array, so that array needs at least two items; the shorter constructors
 * chain to the three-argument one so every instance sets them.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.talrilio.weather360.R;

public class ClockSwitchPreference extends CustomSwitchPreference {

    public ClockSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        String[] clocks = context.getResources().getStringArray(R.array.entries_clock_format);
        setSummaryOn(clocks[0]);
        setSummaryOff(clocks[1]);

    }

    public ClockSwitchPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockSwitchPreference(Context context) {
        this(context, null);
    }

}
