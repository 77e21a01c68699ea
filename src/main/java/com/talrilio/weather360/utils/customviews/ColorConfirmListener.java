/*
 * Confirms a color choice in a side panel: the picker's color is committed only while the picker
 * is open, then the picker and panel close and the list shows again.
 */
package com.talrilio.weather360.utils.customviews;

import android.view.View;

class ColorConfirmListener implements View.OnClickListener {
    final SidePanel panel;
    ColorConfirmListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.mainPicker.getVisibility() == View.VISIBLE) {
            panel.colorSource.setColor(panel.colorPicker.getColor());
        }
        panel.mainPicker.setVisibility(View.GONE);
        panel.hide();
        panel.colorList.setVisibility(View.VISIBLE);
    }
}
