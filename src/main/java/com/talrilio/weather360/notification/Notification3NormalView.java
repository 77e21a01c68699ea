/*
 * Provides the collapsed notification view that uses the notification3 layout. It is a WidgetNew
 * subclass that overrides only the layout resource.
 */
package com.talrilio.weather360.notification;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public class Notification3NormalView extends WidgetNew {
    public Notification3NormalView(Context context, int widgetId, WidgetConfig config) {
        super(context, widgetId, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification3_normal_view;
    }
}
