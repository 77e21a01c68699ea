/*
 * Offers saved widget configurations for loading: ids from WidgetIdStore become a single-choice
 * list, and LoadWidgetClickListener loads the picked one. With no ids, only a toast is shown.
 */
package com.talrilio.weather360.widget.config;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.talrilio.weather360.WidgetIdStore;

import java.util.Set;

class LoadPrefsClickListener implements View.OnClickListener {
    final MiscSettingsFragment fragment;

    LoadPrefsClickListener(MiscSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Set<Integer> widgetSet = WidgetIdStore.getWidgetIds(fragment.getActivity());
        if (widgetSet.isEmpty())
            Toast.makeText(fragment.getActivity(), "No saved widgets found.", Toast.LENGTH_SHORT).show();
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("Load Widget");
            // Parallel arrays filled in one pass, so each label shares its index with its id; the
            // set's iteration order decides the list order.
            int[] widgetIds = new int[widgetSet.size()];
            String[] widgetStrings = new String[widgetSet.size()];
            int index = 0;
            for (Integer widgetId : widgetSet) {
                widgetIds[index] = widgetId;
                // The label shows the negated id, so a stored id of -3 reads as Saved widget #3.
                widgetStrings[index] = "Saved widget #" + (-widgetIds[index]);
                index++;
            }
            // -1 leaves no item preselected.
            builder.setSingleChoiceItems(widgetStrings, -1, new LoadWidgetClickListener(this, widgetIds));
            builder.show();
        }
    }
}
