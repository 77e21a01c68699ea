package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which displays the city of the widget's first location.
 */
public class LocationBinder extends TextElement {

    public LocationBinder(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getLocation().cityName;
    }
}
