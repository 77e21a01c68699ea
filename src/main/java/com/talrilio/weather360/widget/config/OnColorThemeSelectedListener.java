/*
 * Callback through which the host activity learns the id of the theme chosen in the theme list.
 */
package com.talrilio.weather360.widget.config;

public interface OnColorThemeSelectedListener extends WidgetSettingsProvider {
    void onThemeSelected(long id);
}
