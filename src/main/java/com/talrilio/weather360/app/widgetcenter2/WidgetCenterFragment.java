package com.talrilio.weather360.app.widgetcenter2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;

public class WidgetCenterFragment extends Fragment {
    private View rootView;
    private WidgetCenterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_widget_center, container, false);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.widget_center_recycle_view);

        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));

        recyclerView.a(new SpacingItemDecoration(this, 0));

        WidgetItemList widgetItemList = new WidgetItemList(getActivity());
        adapter = new WidgetCenterAdapter(widgetItemList.getItems(), this);
        recyclerView.setAdapter(adapter);

        return rootView;

    }
}
