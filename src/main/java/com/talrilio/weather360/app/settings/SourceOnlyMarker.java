/*
 * Marker annotation with SOURCE retention, so it is dropped at compile time.
 */
package com.talrilio.weather360.app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
