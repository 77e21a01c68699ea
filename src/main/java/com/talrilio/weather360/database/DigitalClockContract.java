/*
 * Names the DigitalClock table and its columns. WidgetDatabaseHelper creates bg, fg, am, pm and
 * preview as BLOB images, font as a font file name, a REAL size ratio and two INTEGER colors, and
 * uses the image names as PNG file stems.
 */
package com.talrilio.weather360.database;

import android.provider.BaseColumns;

public abstract class DigitalClockContract implements BaseColumns {

    public static final String TABLE_NAME = "DigitalClock";
    public static final String NAME = "name";

    public static final String BG = "bg";
    public static final String FG = "fg";
    public static final String AM = "am";
    public static final String PM = "pm";
    public static final String PREVIEW = "preview";
    public static final String FONT = "font";
    public static final String FONT_SIZE_RATIO = "font_size_ratio";
    public static final String HOURS_COLOR = "hours_color";
    public static final String MINUTES_COLOR = "minutes_color";
}
