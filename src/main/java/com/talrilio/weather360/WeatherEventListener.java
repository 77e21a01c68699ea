package com.talrilio.weather360;

import com.talrilio.weatherforecast.model.data.Location;

/**
 * A listener interface that will be notified when application events occur.
 */
public interface WeatherEventListener {

  /**
   * Called when the user starts searching.
   */
  void onSearchStarted();

  /**
   * Called when the search is finished.
   */
  void onSearchFinished();

  /**
   * Called when a location has been added.
   */
  void onLocationAdded();

  /**
   * Called when a location is removed.
   */
  void onLocationRemoved();

  /**
   * Called when weather data has been loaded.
   */
  void onWeatherLoaded();

  /**
   * Called when loading weather data has failed.
   */
  void onWeatherFailed();

  /**
   * Called when refreshing weather data begins.
   */
  void onRefreshStarted();

  /**
   * Called when refreshing weather data has finished.
   */
  void onRefreshFinished();

  /**
   * Called when a location is selected
   *
   * @param location the new location
   */
  void onLocationSelected(Location location);

  /**
   * Called when user cancels a dialog
   */
  void onCancel();
}
