/*
 * Caches the logo, name and card views of a data-provider row. The adapter sets the logo from
 * iconRes and the name from title, and makes the whole card open the row's url.
 */
package com.talrilio.weather360.app.credits;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

class WeatherViewHolder extends RecyclerView.ViewHolder {
    ImageView photo;
    TextView text;
    CardView card;

    public WeatherViewHolder(View itemView) {
        super(itemView);
        photo = (ImageView) itemView.findViewById(R.id.item_photo);
        text = (TextView) itemView.findViewById(R.id.item_text);
        card = (CardView) itemView.findViewById(R.id.weather_parent);
    }
}
