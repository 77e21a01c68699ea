/*
 * Picks which of PageTransformer's five transition styles transformPage applies.
 */
package com.talrilio.weather360.app.pager.widgets;

public enum TransitionType {
    FLOW, DEPTH, ZOOM, SLIDE_OVER, FADE;
}
