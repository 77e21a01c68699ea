/*
 * Handles a pick in the city dialog: shows the picked city as the summary, moves that location to
 * the front of the added-locations list, where the choice list marks the default, and updates the
 * cached weather for the default location.
 */
package com.talrilio.weather360.app.settings;

import android.content.DialogInterface;

import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

class CitySelectListener implements DialogInterface.OnClickListener {
    final CityPreference owner;
    final ArrayList locations;

    CitySelectListener(CityPreference owner, ArrayList locations) {
        this.owner = owner;
        this.locations = locations;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.setSummary(((Location) locations.get(which)).cityName);
        ArrayList<Location> added = WeatherForecast.getInstance(owner.getContext()).getLocationManager().getAddedLocations();
        // The list is reordered and saved only when the picked location was found and removed;
        // otherwise it stays unchanged, but the weather update still runs.
        if (added.remove(locations.get(which))) {
            added.add(0, (Location) locations.get(which));
            WeatherForecast.getInstance(owner.getContext()).updateAddedLocations(added);
        }
        WeatherCacheUpdater.updateDefaultLocationWeather(owner.getContext());
    }
}
