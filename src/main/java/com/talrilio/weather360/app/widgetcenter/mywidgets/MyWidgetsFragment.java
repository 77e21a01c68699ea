package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;

public class MyWidgetsFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_widget, container, false);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only
        // menu_my_widgets shows.
        menu.clear();
        inflater.inflate(R.menu.menu_my_widgets, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.a(item);
    }

    /**
     * Needs view to be set by a(...) first. The adapter takes the fragment so it can reach its
     * getActivity().
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.my_widgets_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MyWidgetsAdapter(this));
    }
}
