/*
 * Theme for the second accent slot: colorOf reads conf.accColor2, and its key accColor2Key is what
 * ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class AccentColor2Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.accColor2;
    }

    @Override
    public int getLabelRes() {
        return R.string.accent_color_2;
    }

    @Override
    public String getKey() {
        return accColor2Key;
    }

}
