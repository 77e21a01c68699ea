/*
 * Forwards list item taps to the side panel's callback by position, but ignores them while the
 * color picker is showing, so a tap behind the open picker selects nothing.
 */
package com.talrilio.weather360.utils.customviews;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SidePanel panel;
    final SidePanelCallback callback;

    ItemClickListener(SidePanel panel, SidePanelCallback callback) {
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (panel.mainPicker.getVisibility() != View.VISIBLE) {
            callback.onItemSelected(position);
        }
    }
}
