/*
 * Base for the weather page fragments. bind stores a location and its weather before calling the
 * subclass's reloadData, so the redraw always sees the new values. Image requests are passed on to
 * the parent fragment that was captured at attach time.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

public abstract class BaseWeatherFragment extends Fragment {

    protected Location location;
    protected Weather weather;
    private WeatherTabsFragment imageLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the parent is not a WeatherTabsFragment, the cast exception is swallowed. With no
            // parent, the cast yields null. In both cases loadImage then does nothing.
            imageLoader = (WeatherTabsFragment) getParentFragment();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void loadImage(ImageView imageView, String imageName, int color) {
        if (imageLoader != null) {
            imageLoader.loadImage(imageView, imageName, color);
        }
    }


    public abstract void reloadData();

    public void bind(Location location, Weather weather) {
        this.weather = weather;
        this.location = location;
        reloadData();
    }


}
