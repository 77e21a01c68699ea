/*
 * Caches the title, icon and color views of one icon set row so recycled rows skip view lookups.
 */
package com.talrilio.weather360.app.settings;

import android.widget.ImageView;
import android.widget.TextView;

class IconSetViewHolder {
    final IconSetAdapter adapter;
    TextView title;
    ImageView icon;
    ImageView colorIcon;

    IconSetViewHolder(IconSetAdapter adapter) {
        this.adapter = adapter;
    }
}
