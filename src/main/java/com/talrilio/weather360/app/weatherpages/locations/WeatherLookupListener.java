/*
 * Receives the result of an address lookup and posts the work to the UI thread: AddWeatherTask on
 * success, ShowLookupErrorTask on failure.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.talrilio.weatherforecast.WeatherForecastListener;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

class WeatherLookupListener implements WeatherForecastListener {

    final LocationsFragment fragment;

    WeatherLookupListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeatherRetrieved(final Location location, final Weather weather) {
        // Results that arrive after the fragment has lost its activity are dropped.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new AddWeatherTask(this, location, weather));
    }

    @Override
    public void onWeatherError(Exception e) {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new ShowLookupErrorTask(this));
    }
}
