/*
 * Caches the title, radio button and lock icon of one locked list row.
 */
package com.talrilio.weather360.app.settings;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class LockedRowViewHolder {
    public TextView title;
    public RadioButton radio;
    public ImageView lockIcon;
}
