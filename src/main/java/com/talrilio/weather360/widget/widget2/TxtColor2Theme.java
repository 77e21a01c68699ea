/*
 * Theme for the second text slot: colorOf reads conf.txtColor2, and its key txtColor2Key is what
 * ColorTheme.fromKey maps back to this class.
 */
package com.talrilio.weather360.widget.widget2;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

class TxtColor2Theme extends ColorTheme {
    @Override
    public int colorOf(WidgetConfig conf) {
        return conf.txtColor2;
    }

    @Override
    public int getLabelRes() {
        return R.string.text_color_2;
    }

    @Override
    public String getKey() {
        return txtColor2Key;
    }

}
