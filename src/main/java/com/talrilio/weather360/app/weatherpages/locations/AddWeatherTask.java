/*
 * Runs on the UI thread after an address lookup succeeds, posted there by WeatherLookupListener,
 * and appends the found location to the fragment's list unless it is already there. It refreshes
 * the default location's cached weather and builds a row from the fetched weather. It then
 * notifies the adapter, scrolls to the new row and persists the list. When the list was empty
 * before the add, it also schedules OpenFirstLocationTask to open that location one second later.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.os.Handler;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

class AddWeatherTask implements Runnable {

    final WeatherLookupListener listener;

    final Location location;

    final Weather weather;

    AddWeatherTask(WeatherLookupListener listener,
                   Location location,
                   Weather weather) {
        this.listener = listener;
        this.location = location;
        this.weather = weather;
    }

    @Override
    public void run() {

        // This runs before the duplicate check, so the refresh happens even when the location is
        // then rejected.
        WeatherCacheUpdater.updateDefaultLocationWeather(listener.fragment.getContext());

        // isDuplicateLocation shows the "location exists" toast itself when it returns true.
        if (!listener.fragment.isDuplicateLocation(location)) {

            // The new id follows the highest id in the list, continuing the 0..n-1 ids assigned at
            // load, so it stays unique after a removal: with rows 1 and 2 left, the new row gets 3.
            long id = 0;
            for (LocationItem row : listener.fragment.locationItems) {
                id = Math.max(id, row.getId() + 1);
            }
            final WeatherLocationItem item = new WeatherLocationItem(
                    id,
                    location,
                    WeatherIcons.weatherIconName(weather),
                    weather.condition.getTempText(listener.fragment.activityContext));
            listener.fragment.locationItems.add(item);
            // locationItems is the same list object the adapter's LocationList wraps, so a
            // data-set notification is enough for the new row to appear.
            listener.fragment.recyclerView.getAdapter().notifyDataSetChanged();
            listener.fragment.recyclerView.scrollToPosition(listener.fragment.locationItems.size() - 1);
            // Saving right after the add stores the new location together with the current row
            // order.
            listener.fragment.saveLocations();

            final MainActivity activity = (MainActivity) listener.fragment.getActivity();

            activity.showMainPages();

            // open the first added location
            if (listener.fragment.locationItems.size() == 1) {
                new Handler().postDelayed(new OpenFirstLocationTask(this), 1000);
            }
        }
    }
}
