/*
 * Builds the rows of the city choice dialog from a list of locations, one row per entry, and
 * reuses row views through a holder stored as the view tag. The first entry is marked with a
 * visible default label, and every other row hides it.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;

public class CityChoiceAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, so the count and rows follow later changes to it once
     * the view refreshes.
     */
    private ArrayList<Location> locations;
    private Context context;

    public CityChoiceAdapter(ArrayList<Location> locations, Context context) {
        this.locations = locations;
        this.context = context;

    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions, so an id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityChoiceViewHolder holder;
        // A new row is inflated and its two text views looked up once; recycled rows get the
        // holder back from their tag.
        if (convertView == null) {
            holder = new CityChoiceViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.city_choice_row, parent, false);


            holder.cityName = (TextView) convertView.findViewById(R.id.cityChoiceCityTextView);
            holder.defaultLabel = (TextView) convertView.findViewById(R.id.defaultLocationTextView);

            convertView.setTag(holder);
        } else {
            holder = (CityChoiceViewHolder) convertView.getTag();
        }
        // Position 0 is the default location, so only that row shows the label; setting GONE on
        // other rows also clears a label left on a recycled first row.
        if (position == 0) {
            holder.cityName.setText(locations.get(position).cityName);
            holder.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.cityName.setText(locations.get(position).cityName);
            holder.defaultLabel.setVisibility(View.GONE);
        }
        return convertView;
    }
}
