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
import com.snappydb.SnappydbException;

public class InitializingFragment extends BaseFragment {

  private MainActivity mainActivity;
  private boolean canGetLocation = true;
  /**
   * One 7000 ms value drives both animations and the delay before proceedToMain.
   */
  private int delayMillis = 7000;
  private TwisterImageView skyImage;
  private TwisterImageView groundImage;
  /**
   * Set when a {@link WeatherUpdateEvent} arrives.
   */
  private boolean weatherUpdated = false;

  @Override
  public void a(Activity activity) {
    super.a(activity);
    mainActivity = (MainActivity) activity;
  }

  @Override
  public void a(@android.support.annotation.y Bundle savedInstanceState) {
    super.a(savedInstanceState);
    setThemeColor(ThemeHelper.getDayDarkColor(context));
    // Location availability is checked only here, once, when the fragment is created.
    canGetLocation = new CoordinationFinder(context, "wifi & gps")
        .canGetLocation();
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle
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

    // Proceeding is scheduled whether the move succeeds or throws SnappydbException, so the screen
    // always moves on.
    try {
      WTFBackward.moveFromOldLocationsToNewLocations(r());
      scheduleDelayedProceed();
    } catch (SnappydbException e) {
      scheduleDelayedProceed();
    }

    return contentView;
  }

  private void scheduleDelayedProceed() {
    // Handler() binds to the looper of the calling thread.
    new Handler().postDelayed(new ProceedRunnable(this), delayMillis);
  }

  public void onEventMainThread(WeatherUpdateEvent event) {
    // Only sets a flag; proceedToMain reads it when the delay ends.
    weatherUpdated = true;
  }

  final void proceedToMain() {
    mainActivity.unlockDrawer();
    // Any one of the three conditions is enough to show the main pages.
    if (WeatherForecast.getInstance(r()).hasLocation()
        || canGetLocation || weatherUpdated) {
      // If weatherForecast can provide a location, show the main pages.
      mainActivity.showMainPages();
      // Passes a null location.
      mainActivity.onLocationSelected((Location) null);
    } else {
      // If weatherForecast can't provide a location, start search
      mainActivity.showFragmentWithTransition(
          "action_show_search_dialog",
          R.anim.to_left_enter, R.anim.to_left_exit);
    }
  }

  @Override
  public void K() {
    super.K();
    // Paired with the call in L() on the same instance.
    c.a.a.c_2.a().a(this);
  }

  @Override
  public void L() {
    super.L();
    // Undoes the call in K(), and unlocks the drawer even if proceedToMain never ran.
    c.a.a.c_2.a().d(this);
    ((MainActivity) r()).unlockDrawer();
  }
}
