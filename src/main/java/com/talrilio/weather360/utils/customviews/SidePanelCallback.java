/*
 * Lets a side panel report item selections and read, set or reset a color.
 */
package com.talrilio.weather360.utils.customviews;

public interface SidePanelCallback {
    void onItemSelected(int index);
    int getColor();
    void setColor(int color);
    void reset();
}
