/*
 * Posted with a delay by WelcomeFragment; leaves the welcome screen through proceedToMain, then
 * refreshes the default location's weather.
 */
package com.talrilio.weather360;

import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;

class ProceedRunnable implements Runnable {
  final WelcomeFragment fragment;

  ProceedRunnable(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.proceedToMain();
    WeatherCacheUpdater.updateDefaultLocationWeather(
        fragment.getContext());
  }
}
