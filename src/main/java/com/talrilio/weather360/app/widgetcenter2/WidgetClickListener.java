/*
 * Opens the configuration activity of the tapped widget type, passing a widget id taken from
 * WidgetIdStore.
 */
package com.talrilio.weather360.app.widgetcenter2;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.WidgetIdStore;

class WidgetClickListener implements View.OnClickListener {
    final WidgetCenterAdapter adapter;
    final WidgetItem item;

    WidgetClickListener(WidgetCenterAdapter adapter, WidgetItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The id from WidgetIdStore.getPreviousMinId is sent under EXTRA_APPWIDGET_ID, the
        // standard extra key for app widget ids.
        int id = WidgetIdStore.getPreviousMinId(adapter.fragment.getActivity());

        Intent intent = new Intent(adapter.fragment.getActivity(), item.configClass);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        adapter.fragment.startActivity(intent);
    }

}
