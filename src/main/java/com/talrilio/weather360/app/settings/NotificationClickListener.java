/*
 * Opens the notification customization screen when the preference it is attached to is clicked,
 * starting it from the activity that hosts the given preference fragment.
 */
package com.talrilio.weather360.app.settings;

import android.content.Intent;
import android.preference.Preference;

import com.talrilio.weather360.notification.NotificationCustomizationActivity;

class NotificationClickListener implements Preference.OnPreferenceClickListener {
    
    final WeatherPreferenceFragment fragment;
    
    NotificationClickListener(WeatherPreferenceFragment weatherPreferenceFragment) {
        this.fragment = weatherPreferenceFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(fragment.getActivity(), NotificationCustomizationActivity.class);
        fragment.getActivity().startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
