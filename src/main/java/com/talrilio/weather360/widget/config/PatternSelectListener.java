/*
 * Side-panel callback for choosing a pattern: a selected position only changes the pattern shown
 * on the button. Nothing is written to the widget options or persisted, the color methods do
 * nothing, and getColor always returns 0.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.utils.customviews.ColorSelectionButton;
import com.talrilio.weather360.utils.customviews.SidePanelCallback;

class PatternSelectListener implements SidePanelCallback {
    final ColorSelectionButton patternView;
    final WidgetConfigActivity activity;

    PatternSelectListener(WidgetConfigActivity activity, ColorSelectionButton patternView) {
        this.activity = activity;
        this.patternView = patternView;
    }

    @Override
    public void onItemSelected(int position) {
        patternView.setSelectedPattern(position);
    }

    @Override
    public void setColor(int index) {
    }

    @Override
    public void reset() {
    }

    @Override
    public int getColor() {
        return 0;
    }
}
