/*
 * Looks up the hourly entry at hourIndex in the weather from getWidgetInfo, then formats its local
 * time with the widget's context through WeatherIcons.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which displays the local time of one hourly forecast entry.
 */
public class HourLabelBinder extends TextElement implements ForecastMarker {
    /**
     * Fixed at construction, so a given binder always reads the same slot of the hourly forecast.
     */
    private final int hourIndex;

    public HourLabelBinder(View rootView, int hourIndex) {
        super(rootView);
        this.hourIndex = hourIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return WeatherIcons.formatLocalTime(params.getContext(),
                WeatherIcons.getHourForecast(params.getWidgetInfo().getWeather(), hourIndex));
    }
}
