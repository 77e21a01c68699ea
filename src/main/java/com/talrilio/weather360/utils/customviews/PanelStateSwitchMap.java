/*
 * Builds a lookup from each PanelState ordinal to a case number from 1 to 4, so code can switch on
 * a fixed int instead of the enum itself.
 */
package com.talrilio.weather360.utils.customviews;

// Maps each panel state to its switch case index
class PanelStateSwitchMap {
    static final int[] $SwitchMap$com$talrilio$weather360$utils$customviews$PanelState = new int[PanelState.values().length];

    static {
        try {
            $SwitchMap$com$talrilio$weather360$utils$customviews$PanelState[PanelState.COLLAPSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$talrilio$weather360$utils$customviews$PanelState[PanelState.COLLAPSE_WITH_ANIMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$talrilio$weather360$utils$customviews$PanelState[PanelState.EXPAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$talrilio$weather360$utils$customviews$PanelState[PanelState.EXPAND_WITH_ANIMATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
