/*
 * Contract the host activity of MiscSettingsFragment must meet: its setters receive the switch's
 * clock format and a loaded saved configuration, alongside the getters of WidgetSettingsProvider.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.render.ClockFormat;
import com.talrilio.weatherforecast.model.data.Location;

/**
 * Listener for changes in other settings
 */
public interface OnMiscSettingsChangedListener extends WidgetSettingsProvider {
    public void setLayoutSettings(WidgetConfig settings);

    public void setClockFormat(ClockFormat format);

    public void setPrimaryLocation(Location location);

    public void setSecondaryLocation(Location location);

}
