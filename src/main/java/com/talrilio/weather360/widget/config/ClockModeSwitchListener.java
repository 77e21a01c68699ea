/*
 * Links ClockListFragment's mode switch to its two lists: checked shows the secondary clock list
 * and unchecked shows the primary one. Each call does nothing when that list is already shown.
 */
package com.talrilio.weather360.widget.config;

import android.widget.CompoundButton;

class ClockModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ClockListFragment fragment;

    ClockModeSwitchListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            fragment.useSecondaryPreview();
        } else {
            fragment.useDefaultPreview();
        }
    }
}
