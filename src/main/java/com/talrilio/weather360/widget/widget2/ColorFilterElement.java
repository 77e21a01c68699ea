/*
 * Tints every ImageView under the root view by the color string in its tag, and applies the
 * background opacity from the settings. The constructor walks the view tree once and stores one
 * ColorEntry per ImageView. applyData replays those entries onto the RemoteViews, asking each
 * entry for its color against the current settings. Non-zero tag colors are also gathered as
 * ColorThemes for getColorStyles.
 */
package com.talrilio.weather360.widget.widget2;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * An element that looks for ImageViews and apply color,
 * by instructions encoded in their android:tag
 */
public class ColorFilterElement extends WidgetBinder {
    /**
     * One entry per ImageView, in depth-first tree order, and filled only while the constructor
     * runs.
     */
    private ArrayList<ColorEntry> colorEntries = new ArrayList<>();
    /**
     * A HashSet, so themes that compare equal are kept once.
     */
    private Collection<ColorTheme> colorStyles = new HashSet<>();

    public ColorFilterElement(View rootView) {
        super(rootView);
        registerImageViews(rootView);
    }

    @Override
    public void applyData(WidgetLayout params, RemoteViews widgetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setImageAlpha exists from Jelly Bean on; older releases use setAlpha with the same
            // opacity value.
            widgetView.setInt(R.id.widget_bg_shadow, "setImageAlpha", params.getSettings().bgOpacity);
        } else {
            widgetView.setInt(R.id.widget_bg_shadow, "setAlpha", params.getSettings().bgOpacity);
        }
        for (ColorEntry colorEntry : colorEntries) {
            // Views without an id (-1, View.NO_ID) can't be addressed through RemoteViews, so they
            // are skipped.
            if (colorEntry.viewId != -1) {
                // A color of 0, as ColorEntry returns when the tag held no color string, skips
                // setColorFilter; opacity is still applied below.
                if (colorEntry.getColor(params) != 0)
                    widgetView.setInt(colorEntry.viewId, "setColorFilter", colorEntry.getColor(params));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    widgetView.setInt(colorEntry.viewId, "setImageAlpha", params.getSettings().bgOpacity);
                } else {
                    widgetView.setInt(colorEntry.viewId, "setAlpha", params.getSettings().bgOpacity);
                }
            }
        }
    }

    private void registerImageViews(View view) {
        if (view instanceof ViewGroup) {
            // Recurses into each child; only leaf ImageViews are registered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                registerImageViews(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof ImageView) {
            ColorEntry entry = new ColorEntry(this, view);
            colorEntries.add(entry);
            if (entry.defaultColor != 0) {
                colorStyles.add(ColorTheme.fromColor(view.getContext(), entry.defaultColor));
            }
        }
    }

    @Override
    public void applyStyle(WidgetLayout params, RemoteViews widgetView) {

    }

    public Collection<? extends ColorTheme> getColorStyles() {
        return colorStyles;
    }

}
