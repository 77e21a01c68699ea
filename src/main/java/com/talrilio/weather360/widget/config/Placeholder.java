/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talrilio.weather360.widget.config;

class Placeholder {

}
