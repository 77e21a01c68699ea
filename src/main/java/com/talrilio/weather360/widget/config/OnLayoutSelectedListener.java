/*
 * Host contract for LayoutPickerFragment, which receives the chosen layout class name.
 */
package com.talrilio.weather360.widget.config;

public interface OnLayoutSelectedListener extends WidgetSettingsProvider {
    public void onLayoutSelected(String layoutClassName);
}
