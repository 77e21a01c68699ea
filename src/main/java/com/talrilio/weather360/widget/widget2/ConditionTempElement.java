/*
 * Shows the condition temperature text for today's weather, or for tomorrow's when useTomorrow is
 * set; the formatting is left to the condition's getTempText.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class ConditionTempElement extends TextElement implements ForecastMarker {
    private boolean useTomorrow;

    public ConditionTempElement(View view, boolean useTomorrow) {
        super(view);
        this.useTomorrow = useTomorrow;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        // useTomorrow is fixed at construction, so one instance always reads the same day.
        Weather weather = useTomorrow ? params.getWidgetInfo().getTomorrowWeather() : params.getWidgetInfo().getWeather();
        return weather.condition.getTempText(params.getContext());
    }
}
