/*
 * Hosts the settings screen. It inflates the settings layout, hands its toolbar to the
 * MainActivity with the accent colour and settings title, and nests a WeatherPreferenceFragment in
 * the content container.
 */
package com.talrilio.weather360.app.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;

public class SettingsFragment extends Fragment {
    private final static String contentTag = "Settings_Content";

    @Override@Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        return inflater.inflate(R.layout.fragment_settings, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When getView() returns null, neither the toolbar nor the preference content is set up.
        if (getView() != null) {
            Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setToolbar(toolbar);
            toolbar.setBackgroundColor(ThemeHelper.getBlueAccentColor(getActivity()));
            ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.settings));
            // A new WeatherPreferenceFragment is created only when none is already present under contentTag.
            if (getChildFragmentManager().findFragmentByTag(contentTag) == null) {
                // After recreation the child fragment manager restores the earlier instance, so
                // the tag check keeps that instance instead of replacing it with a fresh one.
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_settings_content, new WeatherPreferenceFragment(), contentTag).commit();
            }
        }
    }
}
