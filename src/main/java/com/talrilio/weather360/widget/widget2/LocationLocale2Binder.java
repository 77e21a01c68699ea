package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which displays the city of the widget's second location.
 */
public class LocationLocale2Binder extends TextElement {

    public LocationLocale2Binder(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getHomeLocation().cityName;
    }
}
