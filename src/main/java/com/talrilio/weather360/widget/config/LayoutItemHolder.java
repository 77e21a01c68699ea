/*
 * Holds the title and two icon views of one ConfigListAdapter row, together with a reference to
 * that adapter.
 */
package com.talrilio.weather360.widget.config;

import android.widget.ImageView;
import android.widget.TextView;

class LayoutItemHolder {
    final ConfigListAdapter adapter;
    TextView titleView;
    ImageView leftIconView;
    ImageView rightIconView;

    LayoutItemHolder(ConfigListAdapter adapter) {
        this.adapter = adapter;
    }
}
