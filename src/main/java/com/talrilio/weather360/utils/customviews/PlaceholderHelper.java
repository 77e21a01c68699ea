/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talrilio.weather360.utils.customviews;

class PlaceholderHelper {
}
