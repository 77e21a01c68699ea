/*
 * Caches the two text views of one city choice row so recycled rows skip view lookups.
 */
package com.talrilio.weather360.app.settings;

import android.widget.TextView;

class CityChoiceViewHolder {
    final CityChoiceAdapter adapter;
    TextView cityName;
    TextView defaultLabel;

    CityChoiceViewHolder(CityChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
