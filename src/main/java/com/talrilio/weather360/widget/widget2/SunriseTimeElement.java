/*
 * Shows the sunrise time of the current weather, formatted by the weather's astronomy
 * getSunriseHHMM.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

public class SunriseTimeElement extends TextElement {

    public SunriseTimeElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getWidgetInfo().getWeather().astronomy.getSunriseHHMM();
    }
}
