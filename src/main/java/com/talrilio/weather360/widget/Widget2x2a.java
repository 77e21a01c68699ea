/*
 * Passes context, id and config straight to Widget2x2Base and answers getLayoutId with
 * R.layout.widget2x2a, which is its only own behaviour.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget2x2a extends Widget2x2Base {

    public Widget2x2a(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget2x2a;
    }
}
