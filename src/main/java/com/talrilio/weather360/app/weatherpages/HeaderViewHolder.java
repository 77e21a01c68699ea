package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrilio.weather360.R;

/**
 * Holds a header or banner row. Both layouts must contain a view with id header, because
 * onBindViewHolder sets its background. Otherwise headerView is null.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    final DailyForecastAdapter adapter;
    public View headerView;

    // We also create a constructor that accepts the entire item row
    // and does the view lookups to find each subview
    public HeaderViewHolder(DailyForecastAdapter dailyForecastAdapter, View itemView) {
        // Stores the itemView in a public final member variable that can be used
        // to access the context from any ViewHolder instance.
        super(itemView);
        adapter = dailyForecastAdapter;
        headerView = itemView.findViewById(R.id.header);
    }

}
