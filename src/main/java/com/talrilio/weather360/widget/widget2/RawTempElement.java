/*
 * Shows the raw temperature of the hourly forecast entry that WeatherIcons.getHourForecast picks
 * from the current weather for dayIndex.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class RawTempElement extends TextElement implements ForecastMarker {
    private final int dayIndex;

    public RawTempElement(View view, int dayIndex) {
        super(view);
        this.dayIndex = dayIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather = params.getWidgetInfo().getWeather();
        // The returned entry is used without a null check, so it must exist for this dayIndex.
        return WeatherIcons.getHourForecast(weather, dayIndex).getTempRaw(params.getContext());
    }
}
