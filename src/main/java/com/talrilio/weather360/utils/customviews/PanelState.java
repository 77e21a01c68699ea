/*
 * Names the collapse and expand states of a panel, each with and without animation, plus NONE.
 */
package com.talrilio.weather360.utils.customviews;

enum PanelState {
    COLLAPSE,
    COLLAPSE_WITH_ANIMATION,
    EXPAND,
    EXPAND_WITH_ANIMATION,
    NONE
}
