/*
 * Flips the clock format switch when its surrounding row is tapped, so the switch's own checked
 * listener applies the change.
 */
package com.talrilio.weather360.widget.config;

import android.view.View;
import android.widget.Switch;

class SwitchToggleClickListener implements View.OnClickListener {
    final MiscSettingsFragment fragment;
    final Switch modeSwitch;

    SwitchToggleClickListener(MiscSettingsFragment fragment, Switch modeSwitch) {
        this.fragment = fragment;
        this.modeSwitch = modeSwitch;
    }

    @Override
    public void onClick(View view) {
        modeSwitch.toggle();
    }
}
