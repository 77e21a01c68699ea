/*
 * Bundles the current condition, the daily and hourly forecasts and the astronomy data with an
 * update time in epoch seconds. A lastUpdateSecs of 0 is the default, and it is also what
 * WeatherDatabaseUtils leaves when the cursor has no row; it marks the object as placeholder data.
 */
package com.talrilio.weatherforecast.model.data;

import com.talrilio.weatherforecast.utils.Presentation;

/**
 * A class that contains various meteorologic and astronomic values
 */
public class Weather {

    public long lastUpdateSecs = 0;
    public Condition condition = new Condition();
    public DailyForecast dailyForecast = new DailyForecast();
    public HourlyForecast hourlyForecast = new HourlyForecast();
    public Astronomy astronomy = new Astronomy();

    public boolean isFake() {
        return lastUpdateSecs == 0;
    }

    public String getLastUpdateText() {
        return Presentation.formatDate(lastUpdateSecs);
    }

    /**
     * Converts seconds to milliseconds in long arithmetic, so 1,000 s gives 1,000,000 ms.
     */
    public long getLastUpdateMillis() {
        return lastUpdateSecs * 1000;
    }

    @Override
    public String toString() {
        return "Weather{" +
                "lastUpdateSecs=" + lastUpdateSecs +
                ", condition=" + condition +
                ", dailyForecast=" + dailyForecast +
                ", hourlyForecast=" + hourlyForecast +
                ", astronomy=" + astronomy +
                '}';
    }
}
