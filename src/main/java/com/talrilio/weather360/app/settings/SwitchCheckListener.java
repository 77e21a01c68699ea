/*
 * Copies a switch widget's checked state into the custom switch preference each time the widget
 * toggles, so the stored value follows the view.
 */
package com.talrilio.weather360.app.settings;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomSwitchPreference preference;

    SwitchCheckListener(CustomSwitchPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        preference.setChecked(isChecked);
    }
}
