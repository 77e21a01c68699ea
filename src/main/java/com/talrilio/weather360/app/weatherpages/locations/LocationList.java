/*
 * Keeps the rows in a list and holds at most one removed row so it can be put back. removeItem
 * stores the removed row and its position. insertPendingItem restores it there, or appends it when
 * that position is no longer valid, and returns the position used, or -1 when nothing was pending.
 * A second removal replaces the first pending row.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import java.util.LinkedList;
import java.util.List;

public class LocationList extends LocationSource {

    /**
     * The list is used as given, not copied, so every change here also shows in the caller's list;
     * LocationsFragment relies on this.
     */
    private List<LocationItem> items;

    private LocationItem pendingItem;

    /**
     * -1 means no remembered position, and insertPendingItem then appends.
     */
    private int pendingIndex = -1;

    public LocationList(List<LocationItem> items) {

        if (items != null) {
            this.items = items;
        } else {
            this.items = new LinkedList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LocationItem getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            throw new IndexOutOfBoundsException("index = " + position);
        }

        return items.get(position);
    }

    @Override
    public int insertPendingItem() {

        int result = -1;

        if (pendingItem != null) {
            int insertPosition;
            // Example: removing position 2 from [A,B,C,D] leaves [A,B,D], and this step puts C
            // back at 2 and returns 2.
            if (pendingIndex >= 0 && pendingIndex < items.size()) {
                insertPosition = pendingIndex;
            } else {
                insertPosition = items.size();
            }

            items.add(insertPosition, pendingItem);

            result = insertPosition;

            pendingItem = null;
            pendingIndex = -1;
        }

        return result;
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        final LocationItem item = items.remove(fromPosition);

        items.add(toPosition, item);
        // After a move the remembered index no longer marks where the removed row was, so a
        // pending row is appended instead.
        pendingIndex = -1;
    }

    @Override
    public void removeItem(int position) {
        pendingItem = items.remove(position);
        pendingIndex = position;
    }

}
