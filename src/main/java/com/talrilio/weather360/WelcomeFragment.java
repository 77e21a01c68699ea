/*
 * Shows an upgrade screen with two animated images, moves stored locations to the new format, then
 * hands control to MainActivity after a delay. onCreateView schedules a ProceedRunnable on a
 * Handler; onResume cancels and reposts it and onPause cancels it, so the wait only elapses while
 * the fragment is resumed. A WeatherUpdateEvent from EventBus sets a flag that proceedToMain
 * weighs, with stored or obtainable location, to choose between the main pages and the search
 * dialog.
 */
package com.talrilio.weather360;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.TwisterImageView;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.b.WTFBackward;
import com.talrilio.weatherforecast.core.CoordinationFinder;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Location;

import de.greenrobot.event.EventBus;

public class WelcomeFragment extends BaseFragment {

  private MainActivity mainActivity;
  private boolean canGetLocation = true;
  /**
   * Passed to both image animations and also used as the wait in milliseconds before proceeding.
   */
  private int delayMillis = 7000;
  private TwisterImageView skyImage;
  private TwisterImageView groundImage;
  /**
   * Set when a {@link WeatherUpdateEvent} arrives.
   */
  private boolean weatherUpdated = false;
  private Handler handler;
  private Runnable proceedRunnable;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be a MainActivity, or this cast throws ClassCastException.
    mainActivity = (MainActivity) activity;
  }

  @Override
  public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyStatusBarColor(ThemeHelper.getDayDarkColor(context));
    // Checked once at creation; if location access changes later, proceedToMain still sees this
    // value.
    canGetLocation = new CoordinationFinder(context, "wifi & gps")
        .canGetLocation();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    contentView = inflater.inflate(
        R.layout.fragment_initializing, container, false);
    // Prompt users
    TextView textView = (TextView) contentView.findViewById(R.id.initializing);
    textView.setText("Upgrading to the new version...");

    groundImage = (TwisterImageView) contentView.findViewById(R.id.ground);
    groundImage.start(delayMillis, 15f);
    skyImage = (TwisterImageView) contentView.findViewById(R.id.sky);
    skyImage.start(delayMillis, -5f);

    // Proceeding is scheduled whether the move succeeds or throws, so the screen always moves on.
    try {
      WTFBackward.moveFromOldLocationsToNewLocations(getActivity());
      scheduleDelayedProceed();
    } catch (RuntimeException e) {
      scheduleDelayedProceed();
    }

    return contentView;
  }

  private void scheduleDelayedProceed() {
    // The Handler binds to the calling thread's looper; handler and runnable are kept in fields so
    // onResume and onPause can cancel and repost the same runnable.
    handler = new Handler();
    proceedRunnable = new ProceedRunnable(this);
    handler.postDelayed(proceedRunnable, delayMillis);
  }

  /**
   * EventBus calls this on the main thread while the fragment is registered, between onResume and
   * onPause; it only sets the flag that proceedToMain reads.
   */
  public void onEventMainThread(WeatherUpdateEvent event) {
    weatherUpdated = true;
  }

  final void proceedToMain() {
    mainActivity.unlockDrawer();
    // Any one condition is enough: with no stored location and no location access, a weather
    // update that has arrived still leads to the main pages.
    if (WeatherForecast.getInstance(getActivity()).hasLocation()
        || canGetLocation || weatherUpdated) {
      // If weatherForecast can provide a location, show the main pages.
      mainActivity.showMainPages();
      mainActivity.onLocationSelected((Location) null);
    } else {
      // If weatherForecast can't provide a location, start search
      mainActivity.showFragmentWithTransition(
          "action_show_search_dialog",
          R.anim.to_left_enter, R.anim.to_left_exit);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the call in onPause() on the same instance.
    EventBus.getDefault().register(this);
    if (handler != null) {
      // Removing first keeps a single pending post; since onResume follows onCreateView, the full
      // delay counts from each resume, not from creation.
      handler.removeCallbacks(proceedRunnable);
      handler.postDelayed(proceedRunnable, delayMillis);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Undoes the call in onResume(), and unlocks the drawer even if proceedToMain never ran.
    EventBus.getDefault().unregister(this);
    if (handler != null) {
      handler.removeCallbacks(proceedRunnable);
    }
    ((MainActivity) getActivity()).unlockDrawer();
  }
}
