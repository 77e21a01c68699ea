package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.DateFormatter;

/**
 * A textview which displays today's date in the date format of the widget settings.
 */
public class DateWidgetItem extends TextElement {

    public DateWidgetItem(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return new DateFormatter().format(params.getSettings().dateFormat);
    }
}
