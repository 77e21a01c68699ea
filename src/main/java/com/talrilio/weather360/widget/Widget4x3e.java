/*
 * Widget4x3Base fixes the 4-by-3 grid; this class only returns layout widget4x3e, and
 * WidgetLayout.instantiate reflects on its public three-argument constructor.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget4x3e extends Widget4x3Base {

    public Widget4x3e(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget4x3e;
    }
}
