/*
 * White variant of the shared analog face.
 */
package com.talrilio.weather360;

import android.graphics.Color;
import android.text.TextPaint;

public class WhiteAnalogWatchFace extends SimpleAnalogWatchFace {

    public WhiteAnalogWatchFace() {
        super("white");


        // Only the panels' main text paint is changed, to gray; the sub paint keeps its default.
        TextPaint mainTextPaint = getPanelBasicTextPaint();
        mainTextPaint.setColor(Color.GRAY);
        setPanelsMainPaint(mainTextPaint);

    }

}
