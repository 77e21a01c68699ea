package com.talrilio.weather360.widget.widget2;

/**
 * Marker for elements that show forecast data.
 */
public interface ForecastMarker {

}
