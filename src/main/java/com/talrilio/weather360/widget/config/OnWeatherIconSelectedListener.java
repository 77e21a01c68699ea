package com.talrilio.weather360.widget.config;

/**
 * Must be implemented by the activity or parent fragment that hosts
 * {@link ColorPanelFragment} to receive weather icon set selections.
 */
public interface OnWeatherIconSelectedListener extends WidgetSettingsProvider {

    /**
     * ColorPanelFragment passes the clicked row's id here unchanged.
     */
    public void setWeatherIconSetId(long id);

    public long getWeatherIconSetId();
}
