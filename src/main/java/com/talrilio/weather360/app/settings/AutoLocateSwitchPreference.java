/*
 * Drives the auto-locate switch in settings and also reacts to drawer open and close events. The
 * first setChecked call is treated as state restoration and is replaced by the value stored in
 * SettingsHelper. Later calls either start the location permission request in MainActivity when
 * turning on, or switch auto-locate off and return to the main pages. onDrawerOpened and
 * onDrawerClosed change the checked state through the superclass, so they skip that logic. The
 * context is cast to MainActivity, so this preference must be hosted by that activity.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.talrilio.weather360.DrawerStateListener;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.location.LocationReceiver;

public class AutoLocateSwitchPreference extends CustomSwitchPreference implements DrawerStateListener {
    private Switch switchWidget;

    /**
     * True only until the first setChecked call, which then reads the saved value instead of the
     * one passed in.
     */
    boolean restoringState = true;

    public AutoLocateSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoLocateSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLocateSwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        return super.onCreateView(parent);
    }

    @Override
    public void setChecked(boolean checked) {
        if (restoringState) {
            restoringState = false;
            super.setChecked(SettingsHelper.isAutoLocateEnabled(getContext()));
        } else {
            // Turning on never checks the switch here: with location services off everything is
            // reset through onDrawerClosed and a toast is shown, otherwise this object is handed
            // to MainActivity for the permission request.
            if (checked) {
                if (!LocationReceiver.isLocationEnabled(getContext())) {
                    onDrawerClosed();
                    Toast.makeText(getContext(), "Please turn on the location services", Toast.LENGTH_LONG).show();
                } else {
                    ((MainActivity) getContext()).requestLocationPermission(this);
                }
            } else {
                MainActivity activity = (MainActivity) getContext();
                SettingsHelper.setAutoLocate(getContext(), false, true);
                activity.showMainPages();
                super.setChecked(false);
            }
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Kept so onDrawerClosed can also uncheck the visible switch; it stays null until the view
        // is bound, hence the null check there.
        switchWidget = (Switch) view.findViewById(R.id.switchWidget);
    }

    @Override
    public void onDrawerOpened() {
        // Uses super.setChecked so the permission flow in setChecked is not run again; a current
        // location is added only when WeatherForecast has none yet.
        super.setChecked(true);
        WeatherForecast weatherForecast = WeatherForecast.getInstance(getContext());
        if (!weatherForecast.hasCurrentLocation()) {
            weatherForecast.addCurrentLocation(new AutoLocatePreferenceListener(this));
        }
    }

    @Override
    public void onDrawerClosed() {
        if (switchWidget != null)
            switchWidget.setChecked(false);
        super.setChecked(false);
        SettingsHelper.setAutoLocate(getContext(), false, true);
        MainActivity activity = (MainActivity) getContext();
        activity.showMainPages();
    }
}
