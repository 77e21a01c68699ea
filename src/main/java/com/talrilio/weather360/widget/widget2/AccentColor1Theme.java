/*
 * Theme for the first accent slot: colorOf reads conf.accColor1, and its key accColor1Key is what
 * ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class AccentColor1Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.accColor1;
    }

    @Override
    public int getLabelRes() {
        return R.string.accent_color_1;
    }

    @Override
    public String getKey() {
        return accColor1Key;
    }

}
