/*
 * Maps the clock switch to a ClockFormat: checked sends the 24-hour format and unchecked the
 * 12-hour format straight to the host activity's settings listener.
 */
package com.talrilio.weather360.widget.config;

import android.widget.CompoundButton;

import com.talrilio.weather360.widget.render.ClockFormat;

class DigitalClockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MiscSettingsFragment fragment;

    DigitalClockCheckedListener(MiscSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            fragment.listener.setClockFormat(ClockFormat._24H);
        } else {
            fragment.listener.setClockFormat(ClockFormat._12H);
        }
    }
}
