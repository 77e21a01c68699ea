/*
 * Shape options: rectangle, circle, or none, carrying no extra data.
 */
package com.talrilio.weather360.widget;

public enum WidgetShape {
    RECT, CIRCLE, NONE
}
