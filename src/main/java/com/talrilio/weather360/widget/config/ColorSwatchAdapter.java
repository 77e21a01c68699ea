/*
 * A ColorPanelAdapter that paints each swatch view's background, either from a color value or from
 * a drawable resource.
 */
package com.talrilio.weather360.widget.config;

import android.content.Context;
import android.view.View;

public class ColorSwatchAdapter extends ColorPanelAdapter {


    public ColorSwatchAdapter(Context context, int[] swatches) {
        super(context, swatches);
    }

    @Override
    protected void applyColor(View v, int color) {
        // Fills the whole view background with the given color.
        v.setBackgroundColor(color);
    }

    @Override
    protected void applyColor(View v, int swatchResId, boolean border) {
        // Uses the drawable resource id as the background.
        v.setBackgroundResource(swatchResId);
    }
}
