/*
 * Holds a one-time init flag in the StoreCache file shared with CacheStore.
 */
package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class InitPrefs {
  private static final String PREFS_NAME = "StoreCache";

  private static SharedPreferences getPrefs(final Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static boolean consumeFirstTimeFlag(final Context context) {
    final SharedPreferences prefs = getPrefs(context);
    // First call returns false and stores true; every call also overwrites AppPrefs' versionCode.
    final boolean result = prefs.getBoolean("app_init_first_time", false);
    if (!result) {
      prefs.edit().putBoolean("app_init_first_time", true).apply();
    }
    AppPrefs.saveVersionCode(context);
    return result;
  }
}
