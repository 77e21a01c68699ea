/*
 * Reads every row id of the analog clock, digital clock or weather table into a long array; each
 * public method names one table and shares queryIds for the lookup.
 */
package com.talrilio.weather360.utils;

import android.content.Context;

import com.talrilio.weather360.database.AnalogClockContract;
import com.talrilio.weather360.database.DigitalClockContract;
import com.talrilio.weather360.database.WeatherContract;
import com.talrilio.weather360.database.WidgetDao;
import com.talrilio.weather360.database.WidgetDatabaseHelper;

import java.util.Set;

/**
 * Row ids of the clock and weather icon tables of the widget database, the pools the widget
 * configurator picks random options from.
 */
public final class WidgetIds {

    public static long[] getAnalogClockIds(Context context) {
        return queryIds(context, AnalogClockContract.TABLE_NAME);
    }

    public static long[] getDigitalClockIds(Context context) {
        return queryIds(context, DigitalClockContract.TABLE_NAME);
    }

    public static long[] getWeatherIds(Context context) {
        return queryIds(context, WeatherContract.TABLE_NAME);
    }

    private static long[] queryIds(Context context, String tableName) {
        // Builds a new WidgetDao on each call, over the readable database of
        // WidgetDatabaseHelper.getInstance.
        WidgetDao dao = new WidgetDao(WidgetDatabaseHelper.getInstance(context).getReadableDatabase());
        Set<Long> ids = dao.queryIds(tableName, null);
        // The array is sized from the set, so an empty table gives an empty array, and ids keep
        // the set's iteration order.
        long[] result = new long[ids.size()];
        int i = 0;
        for (Long id : ids) {
            result[i++] = id;
        }
        return result;
    }
}
