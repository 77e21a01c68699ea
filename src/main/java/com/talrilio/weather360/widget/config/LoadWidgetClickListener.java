/*
 * Loads the saved configuration for the clicked entry, hands it to the settings fragment's
 * listener as the current layout settings, then closes the dialog.
 */
package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;

class LoadWidgetClickListener implements DialogInterface.OnClickListener {
    final LoadPrefsClickListener owner;
    final int[] widgetIds;

    LoadWidgetClickListener(LoadPrefsClickListener owner, int[] widgetIds) {
        this.owner = owner;
        this.widgetIds = widgetIds;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // widgetIds shares indices with the labels built by LoadPrefsClickListener, so i selects
        // the matching id.
        WidgetConfig config = new WidgetConfigStore(
                owner.fragment.getActivity(), widgetIds[i]).loadConfig();
        owner.fragment.getListener().setLayoutSettings(config);
        dialogInterface.dismiss();
    }
}
