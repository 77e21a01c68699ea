/*
 * Base of the 2x1 widgets: after the WidgetNew constructor runs, it sets two columns and one row,
 * then calls initSize.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public abstract class Widget2x1Base extends WidgetNew {

    protected Widget2x1Base(Context context, int id, WidgetConfig config) {
        super(context, id, config);
        columns = 2;
        rows = 1;
        initSize();
    }
}
