/*
 * Opens the color picker in a side panel: colors are refreshed first, then the list is hidden and
 * the picker shown.
 */
package com.talrilio.weather360.utils.customviews;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final SidePanel panel;
    EditClickListener(SidePanel panel) {
        this.panel = panel;
    }

    @Override

    public void onClick(View v) {
        panel.updateColors();
        panel.colorList.setVisibility(View.GONE);
        panel.mainPicker.setVisibility(View.VISIBLE);
    }
}
