/*
 * Lets a screen rebuild its views from current settings; MiscSettingsFragment does so by rerunning
 * its setup.
 */
package com.talrilio.weather360.widget.config;

public interface ViewRefreshable {

    public void refresh();

}
