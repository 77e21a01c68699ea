/*
 * Keeps direct references to the views of one hour row, so binding does not search the layout
 * again. The casts assume the layout's view types; a mismatch throws ClassCastException at
 * creation. Wind, precipitation and humidity each live in a LinearLayout whose child at index 1 is
 * the value TextView, so the layout must keep that child order.
 */
package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;

public class HourlyViewHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView conditionText;
    public TextView temperatureText;
    public ImageView weatherIcon;
    public View divider;
    public TextView windSpeedText;
    public TextView precipitationText;
    public TextView humidityText;
    /**
     * The adapter that created this holder.
     */
    final HourlyForecastAdapter adapter;

    public HourlyViewHolder(HourlyForecastAdapter hourlyForecastAdapter, View view) {
        super(view);
        this.adapter = hourlyForecastAdapter;
        timeText = (TextView) view.findViewById(R.id.time);
        conditionText = (TextView) view.findViewById(R.id.condition);
        temperatureText = (TextView) view.findViewById(R.id.temperature);
        weatherIcon = (ImageView) view.findViewById(R.id.weather_icon);
        divider = view.findViewById(R.id.divider);

        LinearLayout windChild = (LinearLayout) view.findViewById(R.id.hourly_wind_speed);
        // Index 1 is the second child; the layout must place the value TextView there.
        windSpeedText = (TextView) windChild.getChildAt(1);

        // The container id is used exactly as the layout declares it.
        LinearLayout precipitationChild = (LinearLayout) view.findViewById(R.id.hourly_prescription);
        precipitationText = (TextView) precipitationChild.getChildAt(1);

        LinearLayout humidityChild = (LinearLayout) view.findViewById(R.id.hourly_humidity);
        humidityText = (TextView) humidityChild.getChildAt(1);
    }
}
