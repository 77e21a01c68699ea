package com.talrilio.weather360.widget.widget2;

import android.graphics.Color;
import android.view.View;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A color entry is a logical holder of a single tint on a image view,
 * which is represented by the view id.
 * The view tag holds a color string e.g '#FF00FF'. If that color equals one of
 * the bgColor1, bgColor2 or bgColor3 resources, the matching color from the user
 * settings is used instead.
 */
class ColorEntry {
    final ColorFilterElement owner;
    int viewId;
    int defaultColor;
    private static final int noColor = 0;

    public ColorEntry(ColorFilterElement owner, View view) {
        this.owner = owner;
        this.viewId = view.getId();
        this.defaultColor = readTagColor(view);
    }

    /**
     * Checks bgColor1, bgColor2 and bgColor3 in that order, so if two resources share a value the
     * earlier one wins. Example: a tag "#FF00FF" equal to the bgColor2 resource returns
     * settings.bgColor2.
     */
    public int getColor(WidgetLayout widgetLayout) {
        int defLight = widgetLayout.getContext().getResources().getColor(R.color.bgColor1);
        int defMedium = widgetLayout.getContext().getResources().getColor(R.color.bgColor2);
        int defStrong = widgetLayout.getContext().getResources().getColor(R.color.bgColor3);
        if (defaultColor == defLight) {
            return widgetLayout.getSettings().bgColor1;
        } else if (defaultColor == defMedium) {
            return widgetLayout.getSettings().bgColor2;
        } else if (defaultColor == defStrong) {
            return widgetLayout.getSettings().bgColor3 ;
        } else {
            return defaultColor;
        }
    }

    /**
     * Reads the color data encoded in the tag.
     */
    private int readTagColor(View v) {
        Object data = v.getTag();
        // A null or non-string tag gives 0. A malformed string makes Color.parseColor throw
        // IllegalArgumentException, which fails the constructor.
        return data instanceof String ? Color.parseColor((String)data) : noColor;
    }

}
