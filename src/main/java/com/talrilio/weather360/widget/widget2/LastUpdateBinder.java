package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which displays when the weather of the first location was updated.
 */
public class LastUpdateBinder extends TextElement {

    public LastUpdateBinder(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getWidgetInfo().getWeather().getLastUpdateText();
    }
}
