package com.talrilio.weather360.app.weatherpages;

import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;

/**
 * One row of the hourly list: a header, an hour or the buy banner.
 */
class HourlyItem {
    public ForecastHour forecastHour;
    public int bucket;
    public boolean isHeader;
    public boolean isBanner;
    final HourlyForecastAdapter adapter;

    /**
     * Creates an hour row.
     *
     * @param forecastHour
     */
    public HourlyItem(HourlyForecastAdapter hourlyForecastAdapter, ForecastHour forecastHour, int bucket) {
        this.adapter = hourlyForecastAdapter;
        this.isHeader = false;
        this.forecastHour = forecastHour;
        this.bucket = bucket;
    }

    /**
     * isBanner is always the opposite of isHeader here, so passing false creates the banner row.
     */
    public HourlyItem(HourlyForecastAdapter hourlyForecastAdapter, ForecastHour forecastHour, int bucket, boolean isHeader) {
        this.adapter = hourlyForecastAdapter;
        this.forecastHour = forecastHour;
        this.isHeader = isHeader;
        this.isBanner = !isHeader;
        this.bucket = bucket;
    }
}
