/*
 * Shows the highest hourly chance of precipitation within one part of the day. The part is the
 * slot index that PopLabelBinder.slotIndex returns for dayIndex. Slot 0 covers local hours 5 to
 * 12, slot 1 covers 13 to 20, and any other slot covers 21 to 28, where hours 0 to 4 count as 24
 * to 28.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Weather;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;

public class RainChanceElement extends TextElement implements ForecastMarker {

    private final int dayIndex;

    public RainChanceElement(View rootView, int dayIndex) {
        super(rootView);
        this.dayIndex = dayIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        int part = PopLabelBinder.slotIndex(params, dayIndex);
        if (part == 0) {
            return maxPrecipitation(params, 5, 12);
        } else if (part == 1) {
            return maxPrecipitation(params, 13, 20);
        } else {
            return maxPrecipitation(params, 21, 28);
        }
    }

    private String maxPrecipitation(WidgetLayout params, int startHour, int endHour) {
        Weather weather = params.getWidgetInfo().getWeather();
        ArrayList<HourlyForecast.ForecastHour> forecastHours = weather.hourlyForecast.hourlyConditions;
        // Starts at 0, so a window with no matching hours shows "0 %".
        int max = 0;
        for (int i = 0; i < forecastHours.size(); i++) {
            DateTime dateTime = new DateTime(forecastHours.get(i).epoch, DateTimeZone.UTC);
            // The epoch is read as milliseconds in UTC and shifted by the hour's own offset; for
            // example, 03:00 local becomes 27 below and lands in the 21–28 window.
            int hour = dateTime.withZone(DateTimeZone.forOffsetMillis(forecastHours.get(i).getUtcOffsetMillis())).getHourOfDay();
            // hours before 5 belong to the end of the previous day
            if (hour < 5)
                hour += 24;
            if (hour >= startHour && hour <= endHour) {
                // parseInt throws NumberFormatException when the value isn't a plain integer.
                if (Integer.parseInt(forecastHours.get(i).probabilityOfPrecipitation) > max)
                    max = Integer.parseInt(forecastHours.get(i).probabilityOfPrecipitation);
            }
        }
        return max + " %";
    }
}
