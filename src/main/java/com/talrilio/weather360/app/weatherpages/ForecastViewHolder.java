package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

/**
 * Holds the views of one forecast day row, looked up once here instead of on every bind.
 */
public class ForecastViewHolder extends RecyclerView.ViewHolder {
    final DailyForecastAdapter adapter;
    public TextView timeText;
    public TextView conditionText;
    public TextView minTempText;
    public TextView maxTempText;

    public ImageView iconView;

    // We also create a constructor that accepts the entire item row
    // and does the view lookups to find each subview
    public ForecastViewHolder(DailyForecastAdapter dailyForecastAdapter,View itemView) {
        // Stores the itemView in a public final member variable that can be used
        // to access the context from any ViewHolder instance.
        super(itemView);
        adapter=dailyForecastAdapter;
        // Each id must exist in daily_forecast_list_item. A missing one leaves its field null, and
        // onBindViewHolder then throws NullPointerException.
        timeText = (TextView) itemView.findViewById(R.id.time);
        conditionText = (TextView) itemView.findViewById(R.id.condition);
        minTempText = (TextView) itemView.findViewById(R.id.min_temperature);
        maxTempText = (TextView) itemView.findViewById(R.id.max_temperature);

        iconView = (ImageView) itemView.findViewById(R.id.weather_icon);

    }

}
