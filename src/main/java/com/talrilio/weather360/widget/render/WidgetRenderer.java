/*
 * Reads weather icons for the widget's icon set from table Weather and keeps each decoded bitmap
 * in a map for later calls. It also holds the widget's loaded and transparent flags, which
 * setWidget refreshes, and whether the set is colorable, which is read once in the constructor.
 * The id arrays list the icon, label and temperature views of the eight hourly slots, in slot
 * order.
 */
package com.talrilio.weather360.widget.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrilio.weather360.R;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.widget.WidgetLayout;

import java.util.HashMap;

public class WidgetRenderer {

    private static final String TAG = WidgetRenderer.class.getSimpleName();

    /**
     * Index i in this array and in the two arrays below refers to the same hourly slot, with 0 for
     * hour 1.
     */
    private static final int[] HOUR_ICON_IDS = {
        R.id.widget_weather_hour1_image,
        R.id.widget_weather_hour2_image,
        R.id.widget_weather_hour3_image,
        R.id.widget_weather_hour4_image,
        R.id.widget_weather_hour5_image,
        R.id.widget_weather_hour6_image,
        R.id.widget_weather_hour7_image,
        R.id.widget_weather_hour8_image,
    };
    private static final int[] HOUR_LABEL_IDS = {
        R.id.widget_hour1_label,
        R.id.widget_hour2_label,
        R.id.widget_hour3_label,
        R.id.widget_hour4_label,
        R.id.widget_hour5_label,
        R.id.widget_hour6_label,
        R.id.widget_hour7_label,
        R.id.widget_hour8_label,
    };
    private static final int[] HOUR_TEMP_IDS = {
        R.id.widget_hour1_temp,
        R.id.widget_hour2_temp,
        R.id.widget_hour3_temp,
        R.id.widget_hour4_temp,
        R.id.widget_hour5_temp,
        R.id.widget_hour6_temp,
        R.id.widget_hour7_temp,
        R.id.widget_hour8_temp,
    };

    private Context context;
    private WidgetLayout widget;

    private boolean colorable;
    private DegreeStyle degreeStyle = DegreeStyle.NO_DEGREE;
    private DegreeStyle altDegreeStyle = DegreeStyle.NO_DEGREE;

    /**
     * Keyed by icon set id and column name, so a change of the widget's set reads the new set.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    private boolean transparent = false;
    private boolean loaded = true;

    public WidgetRenderer(Context appContext, WidgetLayout widget) {
        this.context = appContext;
        // setWidget must run first, because queryColorable reads the widget's settings.
        setWidget(widget);
        colorable = queryColorable();
    }

    private boolean queryColorable() {
        String query = "SELECT colorable FROM Weather WHERE _id=" + widget.getSettings().weatherIconSetId;
        Cursor cursor = WidgetDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery(query, null);
        boolean colorable = false;
        if (cursor.moveToFirst()) {
            // Any nonzero value counts as colorable. If there is no row, colorable stays false.
            colorable = (cursor.getInt(cursor.getColumnIndex("colorable")) != 0);
        }
        cursor.close();
        return colorable;
    }

    public void setWidget(WidgetLayout widget) {
        this.widget = widget;
        loaded = widget.isLoaded();
        transparent = widget.isTransparent();
    }

    /**
     * The icon of the widget's icon set named name, read from table Weather once and then cached.
     */
    public Bitmap getIcon(String name) {
        return loadWeatherIcon(name, colorable);
    }

    @SuppressLint("InlinedApi")
    private Bitmap loadWeatherIcon(String name, boolean colorable) {
        Bitmap bitmap = null;
        if (name != null) {
            // Column names drop "chance", so "chancerain" reads the same column as "rain".
            name = name.replace("chance", "");
            // For example, icon set 3 and name "rain" give the key "3rain".
            String key = widget.getSettings().weatherIconSetId + name;
            // A missing entry, or one stored as null after a failed decode, starts a fresh query.
            if (bitmapCache.get(key) == null) {
                String query = "SELECT " + name + " FROM Weather WHERE _id=" + widget.getSettings().weatherIconSetId;
                Cursor cursor = WidgetDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(name);
                    byte[] blob = cursor.getBlob(columnIndex);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The scale is relative to 480 dpi. 480 and 320 dpi give 1 (320 truncates from
                    // 1.5), 240 gives 2, and 160 gives 3, which the decoder rounds down to 2. A
                    // result of 0 on denser screens decodes at full size.
                    options.inSampleSize = (int) (480f / context.getResources().getDisplayMetrics().densityDpi);
                    Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length, options);
                    bitmapCache.put(key, bmp);
                }
                cursor.close();
            }
            // If there was no row, nothing was cached, so null is returned and the next call
            // queries again.
            bitmap = bitmapCache.get(key);
        }

        return bitmap;
    }
}
