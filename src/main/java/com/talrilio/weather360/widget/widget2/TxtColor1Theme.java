/*
 * Theme for the first text slot: colorOf reads conf.txtColor1, and its key txtColor1Key is what
 * ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class TxtColor1Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.txtColor1;
    }

    @Override
    public int getLabelRes() {
        return R.string.text_color_1;
    }

    @Override
    public String getKey() {
        return txtColor1Key;
    }

}
