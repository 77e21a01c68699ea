/*
 * Declares an empty package-private class with no members.
 */
package com.talrilio.weather360.widget.widget2;

class WidgetHelper {
}
