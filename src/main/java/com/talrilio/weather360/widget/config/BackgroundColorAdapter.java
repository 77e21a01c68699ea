/*
 * Fills each swatch view in the color panel with a drawable that IconUtils builds from the
 * swatch's color; this is the background palette the side panel shows on a color reset.
 */
package com.talrilio.weather360.widget.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.talrilio.weather360.utils.IconUtils;

public class BackgroundColorAdapter extends ColorPanelAdapter {

    public BackgroundColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    protected void applyColor(View view, int color) {
        Drawable d = IconUtils.createColorDrawable(context, color);
        //noinspection deprecation
        view.setBackgroundDrawable(d);
    }

    /**
     * The header variant leaves the view unchanged; ColorPanelAdapter.getView only ever calls the
     * two-argument form.
     */
    @Override
    protected void applyColor(View view, int color, boolean isheader) {
        // nothing
    }
}
