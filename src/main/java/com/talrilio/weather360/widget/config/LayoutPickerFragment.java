/*
 * Lists widget layouts by class name and reports the tapped one to the host activity. newInstance
 * stores the class names in the arguments, and onCreate reads them back before onCreateView
 * instantiates each layout to build the rows. List positions line up with layoutIds, so a tap
 * index maps straight to a class name, and getSelectedPosition looks up the stored layout in the
 * same list.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrilio.weather360.widget.WidgetLayout;

import java.util.ArrayList;

/**
 * Fragment listing layouts to choose from.
 */
public class LayoutPickerFragment extends BaseClockListFragment {

    private static final String KEY_LAYOUT_IDS = "layout_ids";

    private ArrayList<String> layoutIds;

    OnLayoutSelectedListener listener;

    public static Fragment newInstance(ArrayList<String> layoutIds) {
        LayoutPickerFragment fragment = new LayoutPickerFragment();
        Bundle args = new Bundle();

        args.putStringArrayList(KEY_LAYOUT_IDS, layoutIds);

        fragment.setArguments(args);
        return fragment;
    }

    public LayoutPickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Must run before onCreateView, which iterates this list to build the rows.
        layoutIds = bundle.getStringArrayList(KEY_LAYOUT_IDS);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnLayoutSelectedListener, otherwise attaching fails
            // with a ClassCastException.
            listener = (OnLayoutSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnLayoutSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<ConfigItem> items = new ArrayList<>();
        for (String layoutClassName : layoutIds) {
            // Each class name is instantiated only to read its layout id and title; the row keeps
            // the created object's class name.
            WidgetLayout layout = WidgetLayout.createFromClassName(getActivity(), layoutClassName);
            items.add(new ConfigItem(layout.getClass().getName(),
                    layout.getLayoutId(), layout.getTitle(), -1));
        }

        adapter = new ConfigListAdapter(this, items, ConfigListAdapter.layoutType, null);
        setListAdapter(adapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Highlights the tapped row, then reports the class name at the same index in layoutIds.
        adapter.setSelectedPosition(position);
        listener.onLayoutSelected(layoutIds.get(position));
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getSelectedPosition() {
        // Gives -1 through indexOf when the stored layout is not in this picker's list.
        return layoutIds.indexOf(listener.getLayoutSettings().layoutClassName);
    }
}
