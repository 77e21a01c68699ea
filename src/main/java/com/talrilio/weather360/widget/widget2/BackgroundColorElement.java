/*
 * Paints the root view's background with a color from the widget settings. A ColorTheme is built
 * once, at construction, from the view's own background drawable under the key "txtColor1". Each
 * applyData call resolves that theme against the current settings.
 */
package com.talrilio.weather360.widget.widget2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

public class BackgroundColorElement extends WidgetBinder {
    private final ColorTheme colorStyle;

    public BackgroundColorElement(View rootView) {
        super(rootView);
        // Built once per element, so each render only does the settings lookup in colorOf.
        this.colorStyle = createColorStyle(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        widgetView.setInt(getViewId(), "setBackgroundColor", colorStyle.colorOf(params.getSettings()));
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {

    }

    private static ColorTheme createColorStyle(View rootView) {
        Drawable background = rootView.getBackground();
        return ColorTheme.fromValue(rootView.getContext(), background, "txtColor1");
    }
}
