/*
 * Builds the fixed list of seven widget types, from 1x1 to 4x4, that the widget center grid shows.
 * Each entry pairs a short title string, a preview drawable, a color resolved from resources at
 * construction time and the configuration activity for that size. The order of additions is the
 * order of cards in the grid, so the 1x1 and 2x1 entries form the top row.
 */
package com.talrilio.weather360.app.widgetcenter2;

import android.content.Context;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.config.WidgetConfig1x1;
import com.talrilio.weather360.widget.config.WidgetConfig2x1;
import com.talrilio.weather360.widget.config.WidgetConfig2x2;
import com.talrilio.weather360.widget.config.WidgetConfig4x1;
import com.talrilio.weather360.widget.config.WidgetConfig4x2;
import com.talrilio.weather360.widget.config.WidgetConfig4x3;
import com.talrilio.weather360.widget.config.WidgetConfig4x4;

import java.util.ArrayList;

public class WidgetItemList {
    /**
     * Filled once in the constructor; getItems hands out this same list, not a copy, so changes
     * made through it reach the adapter.
     */
    private final ArrayList<WidgetItem> items = new ArrayList<>();

    public WidgetItemList(Context context) {
        // Colors are resolved to ints here, so each item carries a final color value rather than a
        // resource id.
        items.add(new WidgetItem(this, R.string.uw1x1_short, R.drawable.widget_1x1_preview,
                                 context.getResources().getColor(R.color.uw1x1),
                                 WidgetConfig1x1.class));
        items.add(new WidgetItem(this, R.string.uw2x1_short, R.drawable.widget_2x1_preview,
                                 context.getResources().getColor(R.color.uw2x1),
                                 WidgetConfig2x1.class));

        items.add(new WidgetItem(this, R.string.uw2x2_short, R.drawable.widget_2x2_preview,
                                 context.getResources().getColor(R.color.uw2x2),
                                 WidgetConfig2x2.class));

        items.add(new WidgetItem(this, R.string.uw4x1_short, R.drawable.widget_4x1_preview,
                                 context.getResources().getColor(R.color.uw4x1),
                                 WidgetConfig4x1.class));

        items.add(new WidgetItem(this, R.string.uw4x2_short, R.drawable.widget_4x2_preview,
                                 context.getResources().getColor(R.color.uw4x2),
                                 WidgetConfig4x2.class));

        items.add(new WidgetItem(this, R.string.uw4x3_short, R.drawable.widget_4x3_preview,
                                 context.getResources().getColor(R.color.uw4x3),
                                 WidgetConfig4x3.class));

        items.add(new WidgetItem(this, R.string.uw4x4_short, R.drawable.widget_4x4_preview,
                                 context.getResources().getColor(R.color.uw4x4),
                                 WidgetConfig4x4.class));
    }

    /**
     * Returns the live list; the adapter keeps it and reads its size for the item count.
     */
    public ArrayList<WidgetItem> getItems() {
        return items;
    }
}
