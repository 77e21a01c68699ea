/*
 * Records one ImageView's id and the color written in its tag. resolveColor maps that color to the
 * widget's configured background color when it equals the bgColor1, bgColor2 or bgColor3 resource;
 * any other tag color is returned unchanged.
 */
package com.talrilio.weather360.widget.render;

import android.graphics.Color;
import android.view.View;

import com.talrilio.weather360.R;

class ViewTint {

    private static final int NO_COLOR = Color.TRANSPARENT;

    int viewId;
    private int baseColor;
    final ViewTinter owner;

    public ViewTint(ViewTinter owner, View view) {
        this.owner = owner;
        this.viewId = view.getId();
        this.baseColor = parseTagColor(view);
    }

    public int resolveColor() {
        if (baseColor == owner.context.getResources().getColor(R.color.bgColor1)) {
            return owner.widget.getSettings().bgColor1;
        } else if (baseColor == owner.context.getResources().getColor(R.color.bgColor2)) {
            return owner.widget.getSettings().bgColor2;
        } else if (baseColor == owner.context.getResources().getColor(R.color.bgColor3)) {
            return owner.widget.getSettings().bgColor3;
        }

        return baseColor;
    }

    private int parseTagColor(View view) {
        Object tag = view.getTag();
        // A view without a string tag gets NO_COLOR, and ViewTinter then leaves it unfiltered.
        return (tag instanceof String) ? Color.parseColor((String) tag) : NO_COLOR;
    }
}
