/*
 * Lists weather icon sets read from the Weather table, records which ones are colorable, and
 * reports the chosen set id to a host listener. The host is the parent fragment when there is one,
 * otherwise the activity. The host also says whether location is enabled and which id is currently
 * selected. A disabler overlay covers the list when the layout shows no weather, and tapping the
 * overlay shows a toast.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.database.WidgetDatabaseHelper;

import java.util.ArrayList;

public class ColorPanelFragment extends BaseClockListFragment {

    /**
     * Set in onAttach; every host query and every selection in this fragment goes through it
     * without a null check.
     */
    OnWeatherIconSelectedListener listener;
    private ArrayList<ConfigItem> colorItems;
    private View disablerView;
    /**
     * Ids whose colorable column is non-zero; they are handed to the adapter as its purchased ids.
     */
    private ArrayList<Long> colorableIds = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        Fragment parent = getParentFragment();
        // Resolves the host on each attach. A host without the interface fails here with a
        // ClassCastException that names it, rather than failing later at first use.
        if (parent == null) {
            try {
                listener = (OnWeatherIconSelectedListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnWeatheIconSelectedListener");
            }
        } else {
            try {
                listener = (OnWeatherIconSelectedListener) parent;
            } catch (ClassCastException e) {
                throw new ClassCastException(parent.toString()
                        + " must implement OnWeatheIconSelectedListener");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Items are loaded only on the first view creation; a recreated view reuses the list, and
        // refreshColorItems reloads it on demand.
        if (colorItems == null)
            colorItems = loadColorItems();

        adapter = new ConfigListAdapter(this, colorItems, "Weather", "rain");
        adapter.setPurchasedIds(colorableIds);

        View v = inflater.inflate(R.layout.fragment_widget_config_list, container, false);
        disablerView = v.findViewById(R.id.disabler);
        disablerView.setOnClickListener(new DisabledClickListener(this));
        // When WidgetConfigActivity is the host, isLocationEnabled and refresh's showsWeather
        // check both come from widgetManager.showsWeather, so the two places agree.
        if (listener.isLocationEnabled()) {
            disablerView.setVisibility(View.GONE);
        } else {
            disablerView.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        addShopFooter();
        setListAdapter(adapter);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Highlights the row locally, then sends the row's adapter id to the host;
        // WidgetConfigActivity stores it as weatherIconSetId and starts a preview load for the
        // WEATHER_ICON section.
        adapter.setSelectedPosition(position);
        listener.setWeatherIconSetId(id);
    }

    public void refreshColorItems() {
        // Does nothing before onCreateView has built the adapter, so a reload requested that early
        // is dropped.
        if (adapter != null) {
            // Kept in colorItems too, where getSelectedPosition looks the stored id up.
            colorItems = loadColorItems();
            adapter.setItems(colorItems);
        }
    }

    public ArrayList<ConfigItem> loadColorItems() {
        ArrayList<ConfigItem> items = new ArrayList<>();
        colorableIds.clear();
        // Reads every row of the Weather table in query order; an empty table yields an empty list
        // and leaves colorableIds empty.
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(getActivity()).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT _id, name, colorable FROM Weather", null);

        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("name");
        int colorableIndex = cursor.getColumnIndex("colorable");

        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String name = cursor.getString(nameIndex);
            items.add(new ConfigItem(id, name));
            // Any non-zero colorable value adds the id. colorableIds is only rebuilt here.
            if (cursor.getInt(colorableIndex) != 0) {
                colorableIds.add(id);
            }
        }
        cursor.close();
        return items;
    }

    @Override
    protected int getSelectedPosition() {
        // Maps the host's stored set id to a list position with findPositionById, searching
        // colorItems as last loaded.
        return findPositionById(colorItems, listener.getWeatherIconSetId());
    }

    @Override
    public void refresh() {
        // Touches disablerView, so it must not run before onCreateView has created the view.
        if (listener.getWidgetPrefs().showsWeather()) {
            disablerView.setVisibility(View.GONE);
        } else {
            disablerView.setVisibility(View.VISIBLE);
        }
    }
}
