/*
 * Builds a single-choice dialog of saved locations for the widget's primary or secondary location.
 * onCreate reads which one from the arguments. onCreateDialog lists core.getAllLocations() with
 * the current one preselected. When no locations are saved, the builder is passed to
 * LocationDialogListener through a default location request instead of being filled here.
 */
package com.talrilio.weather360.widget.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.CityChoiceAdapter;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

/**
 * Dialog used to changed widget location.
 */
public class LocationPickerDialog extends DialogFragment {

    private static final String KEY_IS_PRIMARY = "is_primary";

    boolean isPrimary;

    public static LocationPickerDialog newInstance(boolean isPrimary) {
        LocationPickerDialog fragment = new LocationPickerDialog();
        Bundle args = new Bundle();

        args.putBoolean(KEY_IS_PRIMARY, isPrimary);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Must be read before onCreateDialog, whose preselection depends on it.
        isPrimary = bundle.getBoolean(KEY_IS_PRIMARY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WeatherForecast core = WeatherForecast.getInstance(getContext());
        ArrayList<Location> locations = core.getAllLocations();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setCustomTitle below replaces this plain title in the built dialog.
        builder.setTitle(R.string.widget_settings_location_title);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customTitle = inflater.inflate(R.layout.dialog_title_view, null);
        ((TextView) customTitle.findViewById(R.id.dialogTitleTextView)).setText(R.string.widget_settings_location_title);
        builder.setCustomTitle(customTitle);

        if (locations == null || locations.isEmpty()) {
            // With a null or empty list no items are added here; only the title and the builder
            // reach the listener.
            core.getDefaultLocation(new LocationDialogListener(this, builder));
        } else {
            addLocationChoices(builder, locations);
        }

        AlertDialog dialog = builder.create();
        // DialogButtonStyler runs once the dialog is shown.
        dialog.setOnShowListener(new DialogButtonStyler(this, dialog));

        return dialog;
    }

    void addLocationChoices(
AlertDialog.Builder builder, ArrayList<Location> locations) {
        // Defaults to the first location when none matches.
        int selectedIndex = 0;
        for (int i = 0; i < locations.size(); i++) {
            // Requires the host to be a WidgetConfigActivity. Both checks run for every location,
            // but isPrimary lets only one apply: the primary picker matches getLocation and the
            // secondary picker matches getHomeLocation. With several matches, the last index wins.
            selectedIndex = locations.get(i).equals(((WidgetConfigActivity) getActivity()).getWidgetPrefs().getLocation()) &&
                    isPrimary ? i : selectedIndex;
            selectedIndex = locations.get(i).equals(((WidgetConfigActivity) getActivity()).getWidgetPrefs().getHomeLocation()) &&
                    !isPrimary ? i : selectedIndex;
        }
        // LocationChoiceListener receives the same list, so a clicked position indexes into it.
        builder.setSingleChoiceItems(new CityChoiceAdapter(locations, getActivity()), selectedIndex, new LocationChoiceListener(this, locations));
        // The neutral button goes to LocationsButtonListener for adding a location.
        builder.setNeutralButton(R.string.add_location, new LocationsButtonListener(this));
    }
}
