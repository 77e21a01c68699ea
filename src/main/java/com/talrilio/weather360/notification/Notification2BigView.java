/*
 * Provides the expanded notification view that uses the notification2 layout. Its constructor
 * reads the theme from ThemeHelper and stores 160 dp, converted to pixels, in sizePx.
 */
package com.talrilio.weather360.notification;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.DisplayUtils;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public class Notification2BigView extends WidgetNew {
    public Notification2BigView(Context context, int widgetId, WidgetConfig config) {
        super(context, widgetId, config);
        // This is assigned only after super(...) has run, so the superclass constructor cannot use
        // this theme or size.
        theme = ThemeHelper.getTheme(context);
        this.sizePx = DisplayUtils.dpToPx(context, 160.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification2_big_view;
    }

    @Override
    public String getDescription() {
        return "weather notification bar 1";
    }
}
