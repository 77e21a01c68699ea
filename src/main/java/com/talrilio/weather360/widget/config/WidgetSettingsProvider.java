package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Read access to the settings of the widget being configured. The host activity implements it;
 * fragments reach it through their onAttach casts.
 */
public interface WidgetSettingsProvider {

    /**
     * Is widget location enabled.
     *
     * @return true if location is enabled
     */
    public boolean isLocationEnabled();

    /**
     * Current settings for the widget.
     *
     * @return current settings for the widget
     */
    public WidgetLayout getWidgetPrefs();

    /**
     * Current layout index.
     *
     * @return current layout index.
     */
    public int getLayoutIndex(String layoutClassName);

    /**
     * Is digital clock shown
     *
     * @return true if digital clock is shown.
     */
    public boolean isDigitalClockShown();

    /**
     * Is date format shown
     *
     * @return true if date format is shown.
     */
    public boolean isDateFormatShown();

    /**
     * Is location shown
     *
     * @return true if location is shown.
     */
    public boolean isLocationShown();

    /**
     * Holds the stored layout class name, date format pattern and digital clock format that the
     * fragments read.
     */
    WidgetConfig getLayoutSettings();
}
