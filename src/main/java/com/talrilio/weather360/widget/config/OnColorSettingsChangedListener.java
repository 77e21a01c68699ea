package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.utils.customviews.ColorSelectionButton;

/**
 * Implemented by the host activity to receive color setting callbacks
 */
public interface OnColorSettingsChangedListener extends WidgetSettingsProvider {

    /**
     * A newAlpha of 0 means background opacity is switched off. Otherwise it is the seekbar
     * progress.
     */
    void onOpacityChanged(int newAlpha);

    void onColorReset(ColorSelectionButton button);

    void onColorItemClicked(ColorSelectionButton v, String colorName);
}
