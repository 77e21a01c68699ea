/*
 * Receives the adapter's row callbacks and turns them into storage updates and navigation. A
 * removal deletes the location from the WeatherForecast store and schedules a save and main-page
 * refresh one second later. A move schedules RemoveLocationTask after 300 ms, and a click opens
 * the tapped row's location in MainActivity.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.os.Handler;
import android.view.View;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weatherforecast.WeatherForecast;

class LocationSwipeHandler implements AdapterListener {

    final LocationsFragment fragment;

    LocationSwipeHandler(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRemoved(LocationItem item, int position) {
        // delete from db
        WeatherForecast.getInstance(fragment.activityContext).removeLocation(item.getLocation());

        fragment.refreshLocationsDelayed();
    }

    @Override
    public void onItemPinned(int itemPosition) {

    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        new Handler().postDelayed(
                new RemoveLocationTask(this, fromPosition, toPosition),
                300);
    }

    @Override
    public void onItemClicked(View view, boolean isCurrentLocation, int itemPosition) {
        ((MainActivity) fragment.getActivity())
                .onLocationSelected(fragment.locationItems.get(itemPosition).getLocation());
    }
}
