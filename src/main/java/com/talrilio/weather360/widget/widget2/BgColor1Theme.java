/*
 * Theme for the first background slot: colorOf reads conf.bgColor1, and its key bgColor1Key is
 * what ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class BgColor1Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.bgColor1;
    }

    @Override
    public int getLabelRes() {
        return R.string.bg_color_1;
    }

    @Override
    public String getKey() {
        return bgColor1Key;
    }

}
