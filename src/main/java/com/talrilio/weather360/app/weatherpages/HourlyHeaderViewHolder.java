package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrilio.weather360.R;

/**
 * Provide a reference to the views for each data item
 * Complex data items may need more than one view per item, and
 * you provide access to all the views for a data item in a view holder
 */
public class HourlyHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both the header and the banner layouts must contain R.id.header, since bindHeader sets its
     * background.
     */
    public View headerView;
    final HourlyForecastAdapter adapter;

    public HourlyHeaderViewHolder(HourlyForecastAdapter hourlyForecastAdapter, View view) {
        super(view);
        this.adapter = hourlyForecastAdapter;
        headerView = view.findViewById(R.id.header);

    }
}
