/*
 * Fantasy variant of the shared analog face: it passes a 0.225 factor, makes both panel text
 * paints white and sets second-hand ratios.
 */
package com.talrilio.weather360;

import android.graphics.Color;
import android.text.TextPaint;

public class FantasyAnalogWatchFace extends SimpleAnalogWatchFace {
    public FantasyAnalogWatchFace() {
        super("fantasy", 0.225f);

        TextPaint mainTextPaint = getPanelBasicTextPaint();
        mainTextPaint.setColor(Color.WHITE);
        TextPaint subTextPaint = getPanelBasicTextPaint();
        subTextPaint.setColor(Color.WHITE);
        setPanelsMainPaint(mainTextPaint);
        setPanelsSubPaint(subTextPaint);
        // These ratios work out to 0.046875 and 0.11875.
        setSecondHandRatio(3f / 64, 19f / 160);
    }
}
