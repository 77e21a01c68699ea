/*
 * Passes context, id and config straight to Widget2x1Base and answers getLayoutId with
 * R.layout.widget2x1c, which is its only own behaviour.
 */
package com.talrilio.weather360.widget;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public class Widget2x1c extends Widget2x1Base {

    public Widget2x1c(Context context, int id, WidgetConfig config) {
        super(context, id, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget2x1c;
    }
}
