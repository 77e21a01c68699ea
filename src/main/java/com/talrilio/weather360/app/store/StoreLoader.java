/*
 * A StoreLoader is built for one store page with that page's JSON array. fetch parses the array
 * synchronously and reports to the StoreCallback. On success it passes the full list of
 * StoreThemes. On any JSON error it calls onError and passes no list.
 */
package com.talrilio.weather360.app.store;

import android.app.Activity;
import android.content.Context;

import com.talrilio.weather360.database.AnalogClockContract;
import com.talrilio.weather360.database.DigitalClockContract;
import com.talrilio.weather360.database.WeatherContract;
import com.talrilio.weather360.database.WidgetDao;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.download.DownloadStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Set;

/**
 * Turns the JSON items of one store page into StoreThemes; an item whose id is already in its
 * table of the widget database counts as downloaded.
 */
public class StoreLoader {
    private final Context context;
    private final int pageTitle;
    private final String json;

    public StoreLoader(Context context, int pageTitle, String json) {
        this.context = context;
        this.pageTitle = pageTitle;
        this.json = json;
    }

    public void fetch(StoreCallback callback) {
        ArrayList<StoreTheme> themes = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(json);
            WidgetDao dao = new WidgetDao(WidgetDatabaseHelper.getInstance(context).getReadableDatabase());
            // The downloaded ids are read once, from the table for the first item's type, and that
            // set is used for every item on the page. An empty array makes no query and yields an
            // empty list.
            Set<Long> downloaded = null;
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (downloaded == null) {
                    downloaded = dao.queryIds(tableOf(item.getString("type")), null);
                }
                // An item whose _id is in that set gets the DOWNLOADED status value; every other
                // item gets NOT_DOWNLOADED.
                themes.add(new StoreTheme(item, downloaded.contains(item.getLong("_id"))
                        ? DownloadStatus.DOWNLOADED.value : DownloadStatus.NOT_DOWNLOADED.value));
            }
        } catch (JSONException e) {
            // The context given to the constructor must be an Activity for this cast. Themes built
            // before the error are dropped.
            callback.onError((Activity) context);
            return;
        }
        callback.onItemsLoaded(themes);
    }

    /**
     * The widget-database table that PackageInstaller fills for a store category.
     */
    static String tableOf(String category) {
        // Types are matched by substring, with the analog check first. "analog_clock" gives the
        // analog table and "digital_clock" gives the digital table. Any other type, "weather"
        // included, gives the weather table.
        return category.contains("analog_clock") ? AnalogClockContract.TABLE_NAME
                : category.contains("digital_clock") ? DigitalClockContract.TABLE_NAME : WeatherContract.TABLE_NAME;
    }
}
