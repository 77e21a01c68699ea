/*
 * Theme for the second background slot: colorOf reads conf.bgColor2, and its key bgColor2Key is
 * what ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class BgColor2Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.bgColor2;
    }

    @Override
    public int getLabelRes() {
        return R.string.bg_color_2;
    }

    @Override
    public String getKey() {
        return bgColor2Key;
    }

}
