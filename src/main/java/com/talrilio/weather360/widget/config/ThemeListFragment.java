/*
 * Lists every predefined theme as a selectable item and tells the host activity which one is
 * tapped. Items are built from ColorTheme.THEMES, with each index passed as the item's first
 * constructor argument. A tap highlights the row and then forwards the list id through
 * OnColorThemeSelectedListener.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrilio.weather360.R;

import java.util.ArrayList;

public class ThemeListFragment extends BaseClockListFragment {

    private ArrayList<ConfigItem> themes;

    OnColorThemeSelectedListener themeListener;

    private Context appContext;

    public ThemeListFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the application context is kept, not the activity itself.
        appContext = activity.getApplicationContext();

        try {
            // Like the other fragments here, this one refuses to attach to an activity that lacks
            // the callback interface.
            themeListener = (OnColorThemeSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnColorThemeSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The item list is built once per fragment instance and reused when the view is created
        // again.
        if (themes == null)
            themes = loadThemes();
        adapter = new ConfigListAdapter(this, themes, "ColorThemes", null);
        swapAdapter(adapter);
        return inflater.inflate(R.layout.fragment_widget_config_list, container, false);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter's selection is updated first, so the row appears highlighted before the host
        // handles the choice.
        adapter.setSelectedPosition(position);
        themeListener.onThemeSelected(id);
    }

    @Override
    public void refresh() {

    }

    public ArrayList<ConfigItem> loadThemes() {
        ArrayList<ConfigItem> newList = new ArrayList<>();
        for (int i = 0; i < ColorTheme.THEMES.size(); i++) {
            // Index i becomes the item's id and a one-based label; for example, i = 0 gives "Theme
            // No. 1".
            newList.add(new ConfigItem(i, "Theme No. " + (i + 1), true));
        }
        return newList;
    }

    @Override
    protected int getSelectedPosition() {
        return findPositionById(themes, 0);
    }
}
