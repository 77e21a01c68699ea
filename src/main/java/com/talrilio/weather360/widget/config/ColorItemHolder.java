/*
 * Caches a panel row's root and color views; it is stored as the row's tag for reuse.
 */
package com.talrilio.weather360.widget.config;

import android.view.View;

class ColorItemHolder {

    final ColorPanelAdapter owner;
    View itemView;
    View colorView;

    ColorItemHolder(ColorPanelAdapter owner) {
        this.owner = owner;
    }
}
