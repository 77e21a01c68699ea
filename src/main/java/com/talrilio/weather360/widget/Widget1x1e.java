/*
 * A 1x1 widget that only supplies R.layout.widget1x1e; grid size and setup come from Widget1x1Base
 * and WidgetNew.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget1x1e extends Widget1x1Base {

    public Widget1x1e(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget1x1e;
    }
}
