/*
 * Fills a location subtitle in the settings fragment once the default location arrives. It parses
 * the stored primary or secondary address JSON and falls back to the default when that JSON is
 * missing or unparsable. When the stored location equals the default, the name is marked with the
 * subtitle text.
 */
package com.talrilio.weather360.widget.config;

import com.google.gson.Gson;
import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.model.data.Location;

class LocationRetrievedListener implements LocationManager.LocationListener {
    final MiscSettingsFragment fragment;
    final boolean isPrimary;
    final int subtitleViewId;

    LocationRetrievedListener(MiscSettingsFragment fragment, boolean isPrimary, int subtitleViewId) {
        this.fragment = fragment;
        this.isPrimary = isPrimary;
        this.subtitleViewId = subtitleViewId;
    }

    @Override
    public void onLocationRetrieved(Location location) {
        // Location stored in the widget settings
        Location storedLocation = null;
        try {
            if (isPrimary) {
                storedLocation = new Gson().fromJson(
                        fragment.getListener().getWidgetPrefs().getSettings().addressInfo,
                        Location.class);
            } else {
                storedLocation = new Gson().fromJson(
                        fragment.getListener().getWidgetPrefs().getSettings().addressInfo2,
                        Location.class);
            }
        } catch (Exception e) {
            // Unparsable address info falls back to the default location.
        }

        // Null here means the JSON was null or empty, or parsing threw.
        if (storedLocation == null) {
            storedLocation = location;
        }

        String cityName = storedLocation.cityName;
        String subtitle = fragment.getString(R.string.widget_settings_location_subtitle);
        // Example: a stored location equal to the default, with city name Rome, shows Rome
        // followed by the subtitle string in parentheses, with no space before them.
        final String cityDisplayName =
                storedLocation.equals(location) ? cityName + "(" + subtitle + ")" : cityName;
        // The text is posted with runOnUiThread because this callback may not run on the main
        // thread.
        fragment.getActivity().runOnUiThread(new SubtitleUpdateRunnable(this, cityDisplayName));
    }

    @Override
    public void onError(Exception e) {
    }
}
