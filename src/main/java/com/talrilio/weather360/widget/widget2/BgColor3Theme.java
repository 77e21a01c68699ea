/*
 * Theme for the third background slot: colorOf reads conf.bgColor3, and its key bgColor3Key is
 * what ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class BgColor3Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.bgColor3;
    }

    @Override
    public int getLabelRes() {
        return R.string.bg_color_3;
    }

    @Override
    public String getKey() {
        return bgColor3Key;
    }

}
