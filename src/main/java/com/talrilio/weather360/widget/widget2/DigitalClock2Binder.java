package com.talrilio.weather360.widget.widget2;

import android.view.View;

/**
 * The second digital clock, shown at the second location's time.
 */
public class DigitalClock2Binder extends DigitalClockBinder {

    public DigitalClock2Binder(View rootView) {
        super(rootView, false);
    }
}
