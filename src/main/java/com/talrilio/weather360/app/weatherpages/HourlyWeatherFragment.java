/*
 * Shows the hourly forecast list for the weather held by the base fragment. onCreateView inflates
 * the RecyclerView, captures the activity and the unlock state, and attaches or refreshes the
 * adapter only if weather is already present. reloadData re-reads the unlock state and refreshes
 * the list whenever a view exists. getDrawerCallbacks creates the adapter the first time, and on
 * later calls rebuilds its rows and notifies it.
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

/**
 * Shows the hourly forecast as a list.
 */
public class HourlyWeatherFragment extends BaseWeatherFragment {

    private static final String TAG = "WeatherHourlyFragment";
    /**
     * The activity, captured in onCreateView. The adapter uses it for text, themes and the
     * purchase intent; it is null until then.
     */
    Context context4;
    private RecyclerView recyclerView;
    private int hourlyOffset;

    /**
     * Read by the adapter's buildItems to choose between the 12-hour cap with banner and the full
     * list.
     */
    boolean isUnlocked = false;

    public static HourlyWeatherFragment newInstance() {
        return new HourlyWeatherFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_weather_recyclerview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);


        context4 = getActivity();
        isUnlocked = PurchaseActivity.isUnlocked(context4, "unlock_weather");

        // Without weather no adapter is attached yet; a later reloadData attaches one.
        if (weather != null) {
            getDrawerCallbacks();
        }

        return view;
    }

    @Override
    public void reloadData() {
        AppLog.log(TAG, "update");
        if (context4 != null) {
            // Re-read so the next rebuild uses the current unlock state.
            isUnlocked = PurchaseActivity.isUnlocked(context4, "unlock_weather");
        }

        View fragmentView = getView();

        if (fragmentView != null) {
            // Looked up again from the current view, since the view may have been recreated since
            // onCreateView.
            recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                getDrawerCallbacks();
            }
        }
    }


    private void getDrawerCallbacks() {
        // buildItems must run before notifyDataSetChanged, so the adapter reports the new row
        // count.
        if (recyclerView.getAdapter() != null) {
            ((HourlyForecastAdapter) recyclerView.getAdapter()).buildItems();
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            setupRecyclerView(recyclerView);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new HourlyForecastAdapter(this);

        recyclerView.setAdapter(adapter);
    }


}
