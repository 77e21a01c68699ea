/*
 * One row of the daily list, either a forecast day or a marker row. The marker constructor sets
 * isHeader from header and isBanner to its opposite. Day rows leave both flags false and kind at
 * 0.
 */
package com.talrilio.weather360.app.weatherpages;

import com.talrilio.weatherforecast.model.data.DailyForecast;

class DailyForecastItem
{
    final DailyForecastAdapter adapter;
    public DailyForecast.ForecastDay forecast;
    public boolean isHeader;
    public boolean isBanner;
    public int kind;

    public DailyForecastItem(DailyForecastAdapter adapter,DailyForecast.ForecastDay forecast)
    {
        this.adapter = adapter;
        isHeader=false;
        this.forecast = forecast;
    }

    public DailyForecastItem(DailyForecastAdapter adapter,boolean header,int kind)
    {
        this.adapter = adapter;
        this.kind = kind;
        isHeader = header;
        isBanner=!header;
    }
}
