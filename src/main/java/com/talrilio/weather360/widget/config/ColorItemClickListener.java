/*
 * Passes a click on a color button to the host, together with the color key the button was bound
 * to.
 */
package com.talrilio.weather360.widget.config;

import android.view.View;

import com.talrilio.weather360.utils.customviews.ColorSelectionButton;

class ColorItemClickListener implements View.OnClickListener {
    final AdvancedColorFragment fragment;
    final String colorName;

    ColorItemClickListener(AdvancedColorFragment fragment, String colorName) {
        this.fragment = fragment;
        this.colorName = colorName;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because the listener is attached only to ColorSelectionButton items.
        fragment.settingsListener.onColorItemClicked((ColorSelectionButton) v, colorName);
    }
}
