/*
 * Abstract positional store behind the locations adapter, with a one-step undo: removeItem sets an
 * item aside and insertPendingItem restores it.
 */
package com.talrilio.weather360.app.weatherpages.locations;

public abstract class LocationSource {

    public abstract int getItemCount();

    public abstract LocationItem getItem(int position);

    public abstract int insertPendingItem();

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);
}
