/*
 * Names the Weather table and its columns: the id from BaseColumns, a text name, an INTEGER
 * colorable flag and 28 BLOB icon columns, one day and one night variant per condition.
 */
package com.talrilio.weather360.database;

import android.provider.BaseColumns;

public abstract class WeatherContract implements BaseColumns {
    /**
     * TABLE_NAME also names the asset folder. A weather theme's icons are read from
     * Weather/<id>/<column>.png, so theme 3's night fog icon comes from Weather/3/nt_fog.png.
     */
    public static final String TABLE_NAME = "Weather";
    public static final String NAME = "name";
    public static final String COLORABLE = "colorable";
    public static final String CLEAR = "clear";
    public static final String CLOUDY = "cloudy";
    public static final String FLURRIES = "flurries";
    public static final String FOG = "fog";
    public static final String HAZY = "hazy";
    public static final String MOSTLYCLOUDY = "mostlycloudy";
    public static final String MOSTLYSUNNY = "mostlysunny";
    public static final String PARTLYCLOUDY = "partlycloudy";
    public static final String PARTLYSUNNY = "partlysunny";
    public static final String SLEET = "sleet";
    public static final String RAIN = "rain";
    public static final String SNOW = "snow";
    public static final String TSTORMS = "tstorms";
    public static final String SUNNY = "sunny";
    /**
     * The nt_ columns mirror the fourteen day columns above in the same order. insertWeatherRows
     * lists all 28 and loads one PNG into each.
     */
    public static final String NT_CLEAR = "nt_clear";
    public static final String NT_CLOUDY = "nt_cloudy";
    public static final String NT_FLURRIES = "nt_flurries";
    public static final String NT_FOG = "nt_fog";
    public static final String NT_HAZY = "nt_hazy";
    public static final String NT_MOSTLYCLOUDY = "nt_mostlycloudy";
    public static final String NT_MOSTLYSUNNY = "nt_mostlysunny";
    public static final String NT_PARTLYCLOUDY = "nt_partlycloudy";
    public static final String NT_PARTLYSUNNY = "nt_partlysunny";
    public static final String NT_SLEET = "nt_sleet";
    public static final String NT_RAIN = "nt_rain";
    public static final String NT_SNOW = "nt_snow";
    public static final String NT_TSTORMS = "nt_tstorms";
    public static final String NT_SUNNY = "nt_sunny";
}
