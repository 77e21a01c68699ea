/*
 * Widget4x4Base supplies the 4-by-4 grid; this subclass returns layout widget4x4b1 and keeps the
 * public constructor WidgetLayout.instantiate calls reflectively.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget4x4b1 extends Widget4x4Base{

    public Widget4x4b1(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget4x4b1;
    }
}
