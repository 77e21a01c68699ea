/*
 * Shows the wind speed text of the current weather condition, formatted by the condition's
 * getWindSpeedText with the app context.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class WindSpeedElement extends TextElement implements ForecastMarker {
    public WindSpeedElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather =  params.getWidgetInfo().getWeather();
        return weather.condition.getWindSpeedText(params.getContext());
    }
}
