package com.talrilio.weather360.utils.customviews;

import com.larswerkman.holocolorpicker.b_2;

class ColorChangeListener implements b_2 {
    final SidePanel panel;
    ColorChangeListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void a(int color) {
        // Reads colorPicker directly rather than using the passed color.
        panel.colorSource.setColor(panel.colorPicker.getColor());
    }
}
