package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A text element whose text is set together with its color; applyStyle leaves it unchanged.
 */
public abstract class TextSubtitleElement extends TextElement {
    TextSubtitleElement(View rootView) {
        super(rootView);
    }

    /**
     * Unlike TextElement, the text is written here together with the color. The empty applyStyle
     * below keeps the style pass from rewriting it.
     */
    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        super.applyData(params, widgetView);
        widgetView.setTextViewText(getViewId(), getText(params));
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {

    }
}
