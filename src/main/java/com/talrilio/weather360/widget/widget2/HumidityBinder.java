package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which displays today's humidity.
 */
public class HumidityBinder extends TextElement implements ForecastMarker {

    /**
     * Shows as-is the humidity text that the current condition of getWidgetInfo's weather
     * supplies, with no formatting of its own.
     */
    public HumidityBinder(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getWidgetInfo().getWeather().condition.getHumidityText();
    }
}
