/*
 * Dot-style page indicator in which the current page's dot is white and the rest are grey.
 * createView must run first, because it stores the context and the container that setPageCount
 * fills. setPageCount replaces any earlier dots with count new ones and marks page 0.
 * setCurrentPage recolours every dot.
 */
package com.talrilio.weather360.app.pager.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrilio.weather360.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultIndicator implements PageIndicator {

    private static final int DEFAULT_INDEX = 0;
    private String tag = getClass().getName();
    private Context context;
    private LinearLayout container;
    private List<ImageView> dots;
    /**
     * Number of dots made by the last setPageCount. setCurrentPage loops up to it, so before any
     * setPageCount it is 0 and setCurrentPage does nothing.
     */
    private int count;

    @Override
    public View createView(@NonNull Context context) {
        this.context = context;
        // Inflate view
        container = (LinearLayout) View.inflate(context,
                R.layout.default_indicator, null);
        return container;
    }

    @Override
    public void setPageCount(int count) {
        // Removes only the dots made earlier, so other children of the inflated layout stay. dots
        // is null before the first call.
        if (dots != null) {
            for (ImageView old : dots) {
                container.removeView(old);
            }
        }
        dots = new ArrayList<>();
        this.count = count;
        // Create dots
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            // Set default drawable (gray)
            dot.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.indicator_dot_grey));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Remove dot from other parents (if any)
            if (dot.getParent() != null) {
                ((ViewGroup) dot.getParent()).removeView(dot);
            }
            container.addView(dot, params);
            dots.add(dot);
        }
        setCurrentPage(DEFAULT_INDEX);
    }

    @Override
    public void setCurrentPage(int index) {
        // Example: with count 3, index 1 gives grey, white, grey. An index outside 0..count-1
        // leaves all dots grey.
        for (int i = 0; i < count; i++) {
            // Set active (white) drawable
            int drawableId = (i == index) ? R.drawable.indicator_dot_white
                    : R.drawable.indicator_dot_grey;
            Drawable drawable = context.getResources().getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }
}
