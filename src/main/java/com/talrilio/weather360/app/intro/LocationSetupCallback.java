/*
 * Callback passed with the intro's location permission request. Its opened callback asks
 * WeatherForecast to add the current location and report back to a LocationRetrieveListener. Its
 * closed callback turns auto-locate off straight away.
 */
package com.talrilio.weather360.app.intro;

import com.talrilio.weather360.DrawerStateListener;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weatherforecast.WeatherForecast;

class LocationSetupCallback implements DrawerStateListener{

    final IntroContainerFragment introFragment;

    LocationSetupCallback(IntroContainerFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public void onDrawerOpened() {
        WeatherForecast.getInstance(introFragment.context).addCurrentLocation(new LocationRetrieveListener(this));
    }

    @Override
    public void onDrawerClosed() {
        SettingsHelper.setAutoLocate(introFragment.context, false, false);
    }
}
