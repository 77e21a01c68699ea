/*
 * Shows the clock, date format, location and saved-widget settings and wires each control to a
 * small listener object. onAttach binds the host activity as listener, onCreateView inflates the
 * layout and calls setupViews, and refresh reruns setupViews. The listener classes reach back in
 * through rootView, listener and getChildFragmentManager.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.render.ClockFormat;
import com.talrilio.weather360.widget.render.DateFormatter;
import com.talrilio.weatherforecast.WeatherForecast;

/**
 * Show list of settings for a layout.
 */
public class MiscSettingsFragment extends Fragment implements ViewRefreshable {

    /**
     * Set in onCreateView; SubtitleUpdateRunnable and the setup methods look up views through it,
     * so it must exist before they run.
     */
    View rootView;
    /**
     * Host activity, used both to read current settings and to write changes.
     */
    OnMiscSettingsChangedListener listener;

    public MiscSettingsFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Attaching fails with a ClassCastException if the activity does not implement
            // OnMiscSettingsChangedListener.
            listener = (OnMiscSettingsChangedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMiscSettingsChangedListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_misc_settings, container, false);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        setupDigitalClock();
        setupDateFormat();
        setupLocationButton(R.id.btn_location, true);
        setupLocationButton(R.id.btn_location2, false);
        bindLoadPrefsButton();
    }

    private void bindLoadPrefsButton() {
        View loadPrefs = rootView.findViewById(R.id.btn_load_prefs);
        loadPrefs.setOnClickListener(new LoadPrefsClickListener(this));
    }

    private void setupDigitalClock() {
        View digitalClockButton = rootView.findViewById(R.id.digital_clock_format);
        Switch modeSwitch = (Switch) rootView.findViewById(R.id.mode_switch);
        digitalClockButton.setVisibility(listener.isLocationShown() ? View.VISIBLE : View.GONE);
        // The switch starts checked when the stored clock format equals the 24-hour ordinal.
        modeSwitch.setChecked(listener.getLayoutSettings().digitalClockFormat == ClockFormat._24H.ordinal());
        // Tapping the whole row flips the switch, which then fires DigitalClockCheckedListener.
        digitalClockButton.setOnClickListener(new SwitchToggleClickListener(this, modeSwitch));
        // On first setup the listener is attached after setChecked, so restoring the stored value
        // does not report a change.
        modeSwitch.setOnCheckedChangeListener(new DigitalClockCheckedListener(this));
    }


    private void setupDateFormat() {
        View setDateFormat = rootView.findViewById(R.id.btn_date_format);
        setDateFormatSummary(listener.getLayoutSettings().dateFormat);
        setDateFormat.setVisibility(listener.getWidgetPrefs().isRefreshing() ? View.VISIBLE : View.GONE);
        setDateFormat.setOnClickListener(new DateFormatOpenClickListener(this));
    }

    /**
     * Called during setup and by DateFormatClickListener after a pick; it formats through
     * DateFormatter so the summary matches the dialog's labels.
     */
    public void setDateFormatSummary(String dateFormat) {
        TextView summary = (TextView) rootView.findViewById(R.id.widget_settings_date_format_summary);
        DateFormatter formatter = new DateFormatter();
        summary.setText(formatter.format(dateFormat));
    }

    private void setupLocationButton(int id, boolean isPrimary) {
        View setLocation = rootView.findViewById(id);
        setLocation.setOnClickListener(new LocationPickerClickListener(this, isPrimary));
        // Only the secondary button's visibility changes here, following isLight; the primary
        // button is left as the layout defines it.
        if (!isPrimary) {
            if (listener.getWidgetPrefs().isLight())
                setLocation.setVisibility(View.VISIBLE);
            else setLocation.setVisibility(View.GONE);
        }
        // Both buttons request their subtitle, visible or not.
        updateLocationSubtitle(isPrimary);
    }

    public void updateLocationSubtitle(boolean isPrimary) {
        int viewId = isPrimary ?
                R.id.SettingItemSubTitleTextView :
                R.id.SettingItemSubTitleTextView2;
        // Skips the location request when no TextView has this id, so a missing subtitle view
        // triggers no lookup.
        Object view = rootView.findViewById(viewId);
        if (view instanceof TextView) {
            WeatherForecast.getInstance(getActivity()).getDefaultLocation(
                    new LocationRetrievedListener(this, isPrimary, viewId));
        }
    }

    public OnMiscSettingsChangedListener getListener() {
        return listener;
    }

    @Override
    public void refresh() {
        // Re-binds every control and re-reads settings; new listener objects replace the old ones.
        setupViews();
    }
}
