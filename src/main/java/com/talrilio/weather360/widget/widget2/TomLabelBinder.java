package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.DateFormatter;

/**
 * A textview which displays the weekday of a forecast day, dayIndex days after today.
 */
public class TomLabelBinder extends TextElement {
    private final int dayIndex;

    public TomLabelBinder(View rootView, int dayIndex) {
        super(rootView);
        this.dayIndex = dayIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return new DateFormatter().addDays(dayIndex).format("EEE");
    }
}
