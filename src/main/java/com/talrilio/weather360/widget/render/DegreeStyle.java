/*
 * Pairs each temperature display style with the string resource used to format it.
 */
package com.talrilio.weather360.widget.render;

import com.talrilio.weather360.R;

public enum DegreeStyle {
    NO_DEGREE(R.string.weather_temp),
    DEGREE(R.string.weather_temp_degree);

    public int textResId;

    DegreeStyle(int textResId) {
        this.textResId = textResId;
    }

}
