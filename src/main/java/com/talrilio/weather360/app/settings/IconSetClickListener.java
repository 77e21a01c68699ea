/*
 * Saves a picked icon set: stores its database id under the icon-set id key and its label under
 * the preference's own key in the default shared preferences, closes the dialog and reloads the
 * preview image.
 */
package com.talrilio.weather360.app.settings;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.talrilio.weather360.widget.config.ConfigItem;

import java.util.ArrayList;

class IconSetClickListener implements DialogInterface.OnClickListener {
    final WeatherIconSetPreference preference;
    final ArrayList items;

    IconSetClickListener(WeatherIconSetPreference preference, ArrayList items) {
        this.preference = preference;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // commit writes synchronously and returns only after both values are stored.
        PreferenceManager.getDefaultSharedPreferences(preference.getContext()).edit()
                .putLong(WeatherIconSetPreference.ICON_SET_ID_KEY, ((ConfigItem) items.get(position)).id)
                .putString(preference.getKey(), ((ConfigItem) items.get(position)).label)
                .commit();
        dialog.dismiss();
        // previewView is assigned in onBindView, so the preference must have been bound before a
        // pick.
        preference.previewView.setImageBitmap(WeatherIconSetPreference.loadPreviewBitmap(preference.getContext(), ((ConfigItem) items.get(position)).id));
    }
}
