/*
 * Mutable holder for a start color and an end color, as ints.
 */
package com.talrilio.weather360.utils;

public class ColorPair {
    public int startColor;
    public int endColor;

    public ColorPair(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
