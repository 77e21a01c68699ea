/*
 * Handles the switch between simple theme selection and advanced per-color editing. It stores the
 * choice and puts the matching child fragment into the host fragment's container.
 */
package com.talrilio.weather360.widget.config;

import android.widget.CompoundButton;

import com.talrilio.weather360.R;

class ColorModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ColorSelectionFragment fragment;

    ColorModeSwitchListener(ColorSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The flag is stored first, so when ColorSelectionFragment recreates its view it picks the
        // same child that is shown here.
        fragment.host.getLayoutSettings().advancedColorSelection = isChecked;

        if (isChecked)
            fragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new AdvancedColorFragment())
                    .commit();
        else
            fragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new ThemeListFragment())
                    .commit();
    }
}
