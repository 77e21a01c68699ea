/*
 * Passes context, id and config straight to Widget4x2Base and answers getLayoutId with
 * R.layout.widget4x2g, which is its only own behaviour.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget4x2g extends Widget4x2Base {

    public Widget4x2g(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget4x2g;
    }
}
