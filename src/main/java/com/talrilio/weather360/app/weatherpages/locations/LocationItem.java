/*
 * Abstract row of the locations list: its stable id, the location it shows, the icon name and
 * temperature text drawn for it, and the drag, swipe and pinned state the adapter reads.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.talrilio.weatherforecast.model.data.Location;

public abstract class LocationItem {

    public abstract long getId();

    public abstract int getDragFlags();

    public abstract boolean isSwipeable();

    public abstract Location getLocation();

    public abstract int getSwipeReactionType();

    public abstract String getWeatherIcon();

    public abstract String getTemperatureText();

    public abstract boolean isPinned();

    public abstract void setPinned(boolean pinned);

}
