/*
 * Fills the drawer's list from MainActivity's locations and weathers lists, reading both by
 * position, and adds one final item for the add card. Each card's click goes back to MainActivity.
 * A city card closes the drawers and selects its location. The add card opens the search dialog.
 */
package com.talrilio.weather360;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.animation.AnimationSelector;
import com.talrilio.weatherforecast.model.data.DailyForecast;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * The drawer's row of places: one card per saved location with its cached weather, and a last
 * card that opens the location search.
 */
class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final int TYPE_CITY = 0;
    private static final int TYPE_ADD = 1;

    final MainActivity activity;

    DrawerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of locations, to make room for the add card. With
        // 3 locations there are 4 items: positions 0 to 2 are cities and position 3 is the add
        // card.
        return activity.locations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < activity.locations.size() ? TYPE_CITY : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_CITY
                ? R.layout.nav_header_city_item : R.layout.nav_header_add_item, parent, false);
        // This adapter is the single listener for every card. It tells the cards apart by the
        // position tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is set before the add card's early return, so onClick can read a position from
        // every card, the last one included.
        holder.itemView.setTag(position);
        if (getItemViewType(position) == TYPE_ADD) {
            return;
        }
        Location location = activity.locations.get(position);
        // The weathers list may hold fewer entries than locations. A city without an entry is
        // drawn with a null weather, which leaves all three temperature texts empty.
        Weather weather = position < activity.weathers.size() ? activity.weathers.get(position) : null;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.nav_city_name)).setText(location.cityName);
        ((ImageView) view.findViewById(R.id.nav_city_background)).setImageResource(
                AnimationSelector.selectBackgroundResource(activity, weather));
        String temperature = "";
        String max = "";
        String min = "";
        if (weather != null) {
            temperature = weather.condition.getTempText(activity);
            // Max and min come from the first daily forecast entry. If there are no daily entries,
            // they stay empty while the current temperature still shows.
            if (!weather.dailyForecast.dailyConditions.isEmpty()) {
                DailyForecast.ForecastDay today = weather.dailyForecast.dailyConditions.get(0);
                max = today.getMaxTempText(activity);
                min = today.getMinTempText(activity);
            }
        }
        ((TextView) view.findViewById(R.id.nav_city_temperature)).setText(temperature);
        ((TextView) view.findViewById(R.id.nav_city_temperature_max)).setText(max);
        ((TextView) view.findViewById(R.id.nav_city_temperature_min)).setText(min);
    }

    @Override
    public void onClick(View v) {
        // A position at or past the locations count is the add card, so it opens search instead of
        // selecting a location.
        int position = (int) v.getTag();
        if (position < activity.locations.size()) {
            activity.drawerLayout.closeDrawers();
            activity.onLocationSelected(activity.locations.get(position));
        } else {
            activity.showSearchDialog();
        }
    }
}
