/*
 * Shows the daily forecast in a RecyclerView and keeps it in step with the bound weather and the
 * purchase state. The unlocked flag is read in onCreate and again on each reloadData, and the
 * adapter reads it together with the weather when building items. The adapter is created on the
 * first refresh; later refreshes rebuild its items and notify.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.PurchaseActivity;

public class DailyForecastFragment extends BaseWeatherFragment {

    private static final String TAG = "WeatherDailyFragment";
    Context context;

    private RecyclerView recyclerView;
    private DailyForecastAdapter adapter;
    boolean unlocked = false;

    public static DailyForecastFragment newInstance() {
        DailyForecastFragment fragment = new DailyForecastFragment();
        return fragment;
    }

    public DailyForecastFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored here; the adapter uses it for text, images and the
        // purchase intent.
        context = getActivity().getApplicationContext();
        unlocked = PurchaseActivity.isUnlocked(context,"unlock_weather");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weather_recyclerview, container,
                false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        // If weather was bound before the view existed, the list is drawn now.
        if (weather != null) {
            refreshList();
        }


        // reloadData casts getView() to RecyclerView, so the view returned here must stay a
        // RecyclerView.
        return recyclerView;
    }

    @Override
    public void reloadData() {
        AppLog.log(TAG, "update");
        if(context != null){
            // Re-reading the flag here lets a completed purchase lift the 10-day cap on the next
            // bind. context is null before onCreate.
            unlocked = PurchaseActivity.isUnlocked(context,"unlock_weather");
        }
        // getView is null before onCreateView, and then only the fields are updated.
        recyclerView = (RecyclerView) getView();
        if (recyclerView != null) {
            refreshList();
        }
    }

    private void refreshList() {
        // Needs recyclerView to be set. The adapter's constructor already builds its items, so
        // only an existing adapter needs buildItems before notifyDataSetChanged.
        if (recyclerView.getAdapter() != null) {
            adapter.buildItems();
            recyclerView.getAdapter().notifyDataSetChanged();

        } else {
            setupRecyclerView(recyclerView);
        }
    }


    private void setupRecyclerView(RecyclerView recyclerView) {
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new DailyForecastAdapter(this);
        recyclerView.setAdapter(adapter);
    }


}
