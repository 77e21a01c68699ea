/*
 * Keeps one pattern button selected: it clears selection across the container's children, then
 * selects the clicked button.
 */
package com.talrilio.weather360.app.settings;

import android.view.View;

class PatternClickListener implements View.OnClickListener {
    final PatternChooserPreference owner;

    PatternClickListener(PatternChooserPreference owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.container.dispatchSetSelected(false);
        v.setSelected(true);
    }
}
