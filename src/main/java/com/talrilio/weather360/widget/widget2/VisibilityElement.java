/*
 * Shows the visibility text of the current weather condition, formatted by the condition's
 * getVisibilityText with the app context.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class VisibilityElement extends TextElement implements ForecastMarker{
    public VisibilityElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather =  params.getWidgetInfo().getWeather();
        return weather.condition.getVisibilityText(params.getContext());
    }
}
