package com.talrilio.weather360.notification;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.model.WidgetConfig;
import com.talrilio.weather360.utils.ThemeUtils;
import com.talrilio.weather360.utils.DimensionUtils;
import com.talrilio.weather360.widget.widget2.WidgetNew;

public class Notification1BigView extends WidgetNew {
    public Notification1BigView(Context context, int widgetId, WidgetConfig config) {
        super(context, widgetId, config);
        // Set after super so these replace the base values; 120 dp becomes 240 px at density 2.
        theme = ThemeUtils.getTheme(context);
        this.sizePx = DimensionUtils.dpToPx(context, 120.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification1_big_view;
    }

    @Override
    public String getDescription() {
        return "weather notification bar 2";
    }
}
