/*
 * Assigns the inherited WidgetNew fields columns=4 and rows=4 before calling initSize, so sizing
 * sees them; subclasses only choose a layout.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public abstract class Widget4x4Base extends WidgetNew {


    protected Widget4x4Base(Context context, int id, WidgetConfig config) {
        super(context, id, config);
        columns = 4;
        rows = 4;
        initSize();
    }
}
