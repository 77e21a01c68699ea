/*
 * Shows the maximum temperature text for one forecast day, chosen by dayIndex from today's or
 * tomorrow's weather.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.DailyForecast;
import com.talrilio.weatherforecast.model.data.Weather;

import java.util.ArrayList;

public class DailyMaxTempElement extends TextElement implements ForecastMarker {
    private int dayIndex;
    private boolean useTomorrow;

    public DailyMaxTempElement(View view, int dayIndex, boolean useTomorrow) {
        super(view);
        this.dayIndex = dayIndex;
        this.useTomorrow = useTomorrow;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        Weather weather = useTomorrow ? params.getWidgetInfo().getTomorrowWeather() : params.getWidgetInfo().getWeather();
        ArrayList<DailyForecast.ForecastDay> daily = weather.dailyForecast.dailyConditions;
        // Returns "--" when the list is too short: with five days, any dayIndex from 5 up gives
        // the placeholder, and 0 to 4 give the formatted value from getMaxTempRaw.
        return daily.size() > dayIndex ? daily.get(dayIndex).getMaxTempRaw(params.getContext()) : TextElement.placeholder;
    }
}
