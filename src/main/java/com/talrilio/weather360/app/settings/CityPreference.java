/*
 * Lists the saved locations in a single-choice city dialog and shows the default location's city
 * name as the summary. With saved locations the choices are filled at once; otherwise the default
 * location is requested and the choices are filled from the listener's callback. Entries and entry
 * values are both city names.
 */
package com.talrilio.weather360.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

public class CityPreference extends TitledListPreference {
    private WeatherForecast forecast;

    public CityPreference(Context context) {
        this(context, null);
    }

    public CityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        forecast = WeatherForecast.getInstance(context);
        // The summary stays unset until DefaultLocationListener reports the default location or an
        // error.
        forecast.getDefaultLocation(new DefaultLocationListener(this));
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

        ArrayList<Location> locations = forecast.getAllLocations();

        // A null or empty list falls back to a one-entry list built by LocationsDialogListener.
        if (locations == null || locations.isEmpty()) {
            forecast.getDefaultLocation(new LocationsDialogListener(this, builder));
        } else {
            showLocationChoices(builder, locations);
        }
    }


    /**
     * Entries are set before the superclass call, and the adapter is installed after it so its
     * rows replace the superclass's items, with row 0, the default location, checked.
     */
    final void showLocationChoices(AlertDialog.Builder builder, ArrayList<Location> locations) {
        String[] entries = new String[locations.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = locations.get(i).cityName;
        }
        setEntries(entries);
        setEntryValues(entries);

        super.onPrepareDialogBuilder(builder);
        builder.setSingleChoiceItems(new CityChoiceAdapter(locations, getContext()), 0, new CitySelectListener(this, locations));
    }

    @Override
    public void setValue(String value) {
        // notifyChanged refreshes the shown preference after the new value is stored.
        super.setValue(value);
        notifyChanged();
    }
}
