/*
 * Base for text views whose text and color are filled in at render time. The constructor reads the
 * view's current text color into a ColorTheme under "txtColor1". applyData sets that color,
 * resolved against the settings. applyStyle sets the text the subclass returns from getText.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Base class for text elements, the common colors stuff is handled here
 */
public abstract class TextElement extends WidgetBinder implements ThemeProvider {
    private final ColorTheme textColor;
    /**
     * Used by subclasses in place of a value they can't produce, such as a forecast day beyond the
     * end of the list.
     */
    protected static final String placeholder = "--";

    protected abstract CharSequence getText(WidgetLayout params);

    public TextElement(View rootView) {
        super(rootView);
        textColor = createColorStyle(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        widgetView.setTextColor(getViewId(), textColor.colorOf(params.getSettings()));
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {
        widgetView.setTextViewText(getViewId(), getText(params));
    }

    private static ColorTheme createColorStyle(View rootView) {
        // The root view must be a TextView, or this cast fails during construction.
        int color = ((TextView) rootView).getCurrentTextColor();
        return ColorTheme.fromColor(rootView.getContext(), color, "txtColor1");
    }

    @Override
    public ColorTheme getTheme() {
        return textColor;
    }
}
