/*
 * Static, non-instantiable helper for month short names taken from a string-array resource.
 */
package com.talrilio.weather360.utils;

import android.content.res.Resources;

import com.talrilio.weather360.R;

public class Common {
    private Common(){

    }


    public static String getMonthShortName(Resources resources, int index) {
        String[] months = resources.getStringArray(R.array.months);
        // An index past the end returns "--", e.g. index 12 with 12 entries. Negative indexes are
        // not checked.
        return (index < months.length) ? months[index] : "--";
    }
}
