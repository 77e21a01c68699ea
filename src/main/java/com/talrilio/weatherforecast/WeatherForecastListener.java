package com.talrilio.weatherforecast;

import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * Receives the weather of a place, or the error that kept it from coming.
 */
public interface WeatherForecastListener {
    void onWeatherRetrieved(Location location, Weather weather);

    void onWeatherError(Exception e);
}
