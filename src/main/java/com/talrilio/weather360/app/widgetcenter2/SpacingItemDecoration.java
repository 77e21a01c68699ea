/*
 * Grid item decoration that pads each card by the spacing on the left and right, twice the spacing
 * below, and the spacing above for the top row only.
 */
package com.talrilio.weather360.app.widgetcenter2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    final WidgetCenterFragment fragment;
    private int spacing;

    public SpacingItemDecoration(WidgetCenterFragment fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = 2 * spacing;

        // Positions 0 and 1 are the first row of the two-column grid built in
        // WidgetCenterFragment, e.g. spacing 8 gives them 8 on top while the other cards keep 0.
        if (parent.getChildAdapterPosition(view) == 0
                || parent.getChildAdapterPosition(view) == 1) // top item
            outRect.top = spacing;
    }
}
