/*
 * Shows the localized condition name for today's or tomorrow's weather, looked up by WeatherIcons
 * from the condition's weatherCode; the text color is handled by TextElement.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * A textview which displays the condition name for the weather
 */
public class ConditionIconTextElement extends TextElement implements ForecastMarker {
    private boolean useTomorrow;

    public ConditionIconTextElement(View view, boolean useTomorrow) {
        super(view);
        this.useTomorrow = useTomorrow;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather =  useTomorrow ? params.getWidgetInfo().getTomorrowWeather() : params.getWidgetInfo().getWeather();
        // The weather and its condition are used without a null check, so both must be present
        // when the text is built.
        return  WeatherIcons.conditionName(weather.condition.weatherCode, params.getContext());
    }
}
