/*
 * Sets the grid to two columns by two rows once WidgetNew's constructor returns, and calls
 * initSize only after both are assigned.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public abstract class Widget2x2Base extends WidgetNew {

    protected Widget2x2Base(Context context, int id, WidgetConfig config) {
        super(context, id, config);
        columns = 2;
        rows = 2;
        initSize();
    }
}
