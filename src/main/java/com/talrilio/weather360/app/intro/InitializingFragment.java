/*
 * Startup splash screen: it plays two rotating image animations for a fixed delay, then hands
 * control to MainActivity. onCreate picks the delay, and onCreateView starts the animations and
 * posts InitializingDelayRunnable. onResume re-posts that task and onPause cancels it, so
 * showNextScreen only fires while the fragment is visible. While the fragment is resumed, a
 * WeatherUpdateEvent arriving through EventBus marks the location as updated. showNextScreen
 * checks that mark when it chooses between the main pages and the search screen.
 */
package com.talrilio.weather360.app.intro;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.customviews.TwisterImageView;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.CoordinationFinder;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Location;

public class InitializingFragment extends BaseFragment {

    private TwisterImageView skyView;
    private TwisterImageView groundView;
    /**
     * How long the animations run and how long to wait before showNextScreen; onCreate sets it
     * once, to 5000 or 3000 ms.
     */
    private int delayMillis;

    private MainActivity mainActivity;
    private Handler handler;
    private Runnable delayRunnable;
    /**
     * Whether a location source can be queried, as reported by CoordinationFinder.canGetLocation
     * in onCreate.
     */
    private boolean locationAvailable = true;
    private boolean locationUpdated = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity, and any other activity throws
        // ClassCastException; showNextScreen depends on this reference.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.weather_primary_day_dark));
        CoordinationFinder locationFinder = new CoordinationFinder(context, "wifi & gps");
        locationAvailable = locationFinder.canGetLocation();

        // Wait longer when the current location still has to be found
        if (!WeatherForecast.getInstance(getActivity()).hasCurrentLocation() && locationAvailable) {
            delayMillis = 5000;
        } else {
            delayMillis = 3000;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_initializing, container, false);

        groundView = (TwisterImageView) contentView.findViewById(R.id.ground);
        // Both views start with delayMillis, the same value used for the handler post below.
        groundView.start(delayMillis, 15.0F);

        skyView = (TwisterImageView) contentView.findViewById(R.id.sky);
        skyView.start(delayMillis, -5.0F);

        handler = new Handler();
        delayRunnable = new InitializingDelayRunnable(this);
        handler.postDelayed(delayRunnable, delayMillis);

        return contentView;
    }

    /**
     * EventBus calls this on the main thread for each posted WeatherUpdateEvent, but only while
     * the fragment is registered, between onResume and onPause.
     */
    public void onEventMainThread(WeatherUpdateEvent event) {
        locationUpdated = true;
    }

    final void showNextScreen() {
        mainActivity.unlockDrawer();
        // The main pages open if any one of three holds: a location is stored, a source is
        // available, or an update event arrived. Only when all three are false does the search
        // screen open. For example, no saved location and no usable provider leads to search.
        if (WeatherForecast.getInstance(getActivity()).hasLocation() || locationAvailable || locationUpdated) {
            mainActivity.showMainPages();
            mainActivity.onLocationSelected((Location) null);
        } else {
            mainActivity.showFragmentWithTransition("action_show_search_dialog", R.anim.to_left_enter, R.anim.to_left_exit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        if (handler != null) {
            // Removing the pending post before re-posting keeps only one queued, so each resume
            // restarts the full delay. The handler is null only if the view was never created.
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, delayMillis);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(delayRunnable);
        }
    }
}
