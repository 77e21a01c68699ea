/*
 * Shows the sunset time of the current weather, formatted by the weather's astronomy
 * getSunsetHHMM.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

public class SunsetTimeElement extends TextElement {

    public SunsetTimeElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getWidgetInfo().getWeather().astronomy.getSunsetHHMM();
    }
}
