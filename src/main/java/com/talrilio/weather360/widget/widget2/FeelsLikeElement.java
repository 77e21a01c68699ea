/*
 * Shows the feels-like value from the widget info as text, made into a string by joining it to an
 * empty string.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

public class FeelsLikeElement extends TextElement {

    public FeelsLikeElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return "" + params.getWidgetInfo().getFeelsLike();
    }
}
