/*
 * Shows the localized condition name for the forecast day at dayIndex; it always reads the current
 * weather, never tomorrow's.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * A textview which displays the condition name of a forecast day.
 */
public class DailyConditionIconTextElement extends TextElement implements ForecastMarker {
    private final int dayIndex;

    public DailyConditionIconTextElement(View rootView, int dayIndex) {
        super(rootView);
        this.dayIndex = dayIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather =  params.getWidgetInfo().getWeather();
        // With fewer than dayIndex + 1 days the text falls back to "--"; for example, two days and
        // dayIndex 2 give "--".
        return weather.dailyForecast.dailyConditions.size() > dayIndex
                ? WeatherIcons.conditionName(weather.dailyForecast.dailyConditions.get(dayIndex).weatherCode, params.getContext())
                : TextElement.placeholder;
    }
}
