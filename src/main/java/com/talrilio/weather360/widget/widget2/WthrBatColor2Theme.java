/*
 * Theme for the second weather-battery slot: colorOf reads conf.wthrBatColor2, and its key
 * wthrBatColor2Key is what ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class WthrBatColor2Theme extends ColorTheme {

    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.wthrBatColor2;
    }

    @Override
    public int getLabelRes() {
        return R.string.weather_battery_color_2;
    }

    @Override
    public String getKey() {
        return wthrBatColor2Key;
    }

}
