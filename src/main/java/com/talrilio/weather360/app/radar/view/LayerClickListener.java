/*
 * Tap handler for one layer button: it stores a tile type, a title and an optional legend drawable
 * id, and passes all three to RadarFragment.changeTileType on each click.
 */
package com.talrilio.weather360.app.radar.view;

import android.support.annotation.Nullable;
import android.view.View;

public class LayerClickListener implements View.OnClickListener {

    private String tileType;
    private String title;
    /**
     * Null means the layer has no legend; updateLegend then clears the legend image.
     */
    @Nullable
    private Integer legendRes;
    private RadarFragment fragment;

    LayerClickListener(RadarFragment fragment,
                       final String tileType,
                       final String title,
                       Integer legendRes) {
        this.fragment = fragment;
        this.tileType = tileType;
        this.title = title;
        this.legendRes = legendRes;
    }

    @Override
    public void onClick(View v) {
        fragment.changeTileType(tileType, title, legendRes);
    }


}
