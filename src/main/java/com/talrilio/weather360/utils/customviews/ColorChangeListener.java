/*
 * Pushes each color the picker reports straight into the side panel's color source, so the preview
 * follows the picker as it moves.
 */
package com.talrilio.weather360.utils.customviews;

import com.larswerkman.holocolorpicker.ColorPicker;

class ColorChangeListener implements ColorPicker.OnColorChangedListener {
    final SidePanel panel;
    ColorChangeListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onColorChanged(int color) {
        panel.colorSource.setColor(panel.colorPicker.getColor());
    }
}
