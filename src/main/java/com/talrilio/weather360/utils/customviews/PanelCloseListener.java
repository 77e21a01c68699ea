/*
 * Cancels a color edit in a side panel: the color source is reset, the picker and panel hidden,
 * and the list shown again.
 */
package com.talrilio.weather360.utils.customviews;

import android.view.View;

class PanelCloseListener implements View.OnClickListener {
    final SidePanel panel;
    PanelCloseListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.colorSource.reset();
        panel.mainPicker.setVisibility(View.GONE);
        panel.hide();
        panel.colorList.setVisibility(View.VISIBLE);
    }
}
