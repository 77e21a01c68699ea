/*
 * Names the AnalogClock table and its columns: a theme name plus five image BLOBs, each column
 * name also being the stem of the PNG asset loaded into it.
 */
package com.talrilio.weather360.database;

import android.provider.BaseColumns;

public abstract class AnalogClockContract implements BaseColumns {

    public static final String TABLE_NAME = "AnalogClock";
    public static final String NAME = "name";

    public static final String DIAL = "dial";
    public static final String HOUR = "hour";
    public static final String MIN = "min";
    public static final String SEC = "sec";
    public static final String PREVIEW = "preview";
}
