/*
 * Stores two independent on/off switches, battery and weather, in the private StorePackage file.
 * Each setter writes only its own key with commit, so the write finishes before it returns, and
 * each getter reads false until its setter has run.
 */
package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PackagePrefs {

  private static final String PREFS_NAME = "StorePackage";
  private static final String KEY_BATTERY = "Battery";
  private static final String KEY_WEATHER = "Weather";

  public static void setBatteryEnabled(Context context, boolean isEnabled) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putBoolean(KEY_BATTERY, isEnabled).commit();
  }

  public static void setWeatherEnabled(Context context, boolean isEnabled) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putBoolean(KEY_WEATHER, isEnabled).commit();
  }

  public static boolean isBatteryEnabled(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    return prefs.getBoolean(KEY_BATTERY, false);
  }

  public static boolean isWeatherEnabled(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    return prefs.getBoolean(KEY_WEATHER, false);
  }
}
