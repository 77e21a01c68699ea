/*
 * Theme for the first weather-battery slot: colorOf reads conf.wthrBatColor1, and its key
 * wthrBatColor1Key is what ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class WthrBatColor1Theme extends ColorTheme {

    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.wthrBatColor1;
    }

    @Override
    public int getLabelRes() {
        return R.string.weather_battery_color_1;
    }

    @Override
    public String getKey() {
        return wthrBatColor1Key;
    }

}
