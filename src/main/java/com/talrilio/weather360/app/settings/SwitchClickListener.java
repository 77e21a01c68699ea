/*
 * Turns a click on the preference row into a toggle of its switch by setting the switch to the
 * opposite of the preference's stored state; setChecked fires change listeners only when the state
 * changes.
 */
package com.talrilio.weather360.app.settings;

import android.view.View;
import android.widget.Switch;

class SwitchClickListener implements View.OnClickListener {
    final CustomSwitchPreference preference;
    final Switch switchView;

    SwitchClickListener(CustomSwitchPreference preference, Switch switchView) {
        this.preference = preference;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        switchView.setChecked(!preference.isChecked());
    }
}
