/*
 * Holds the data for one row: an id, the location, and an icon name and temperature text taken
 * from the weather when the row is built. The row keeps showing that snapshot until the list is
 * rebuilt, and only the pinned flag changes afterwards.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.talrilio.weatherforecast.model.data.Location;

public class WeatherLocationItem extends LocationItem {

    /**
     * The fragment assigns ids: 0..n-1 at load, then one past the highest existing id for each
     * added row.
     */
    private final long id;

    /**
     * Holds the icon name, which getWeatherIcon returns.
     */
    private final String background;

    private final String tempText;

    private final int dragFlags;

    private final int swipeFlags;

    private boolean pinned;

    private Location location;

    WeatherLocationItem(long id,
                        Location location,
                        final String background,
                        String temp) {

        this.id = id;
        this.location = location;
        this.background = background;
        this.tempText = temp;
        this.swipeFlags = 0;
        // Both flag values are fixed here and returned unchanged by their getters.
        this.dragFlags = SwipeableItemConstants.REACTION_CAN_SWIPE_RIGHT;
    }

    @Override
    public boolean isSwipeable() {
        // Every row reports swiping as off.
        return false;
    }

    @Override
    public int getSwipeReactionType() {
        return swipeFlags;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getDragFlags() {
        return dragFlags;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public String getWeatherIcon() {
        return background;
    }

    @Override
    public String getTemperatureText() {
        return tempText;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
