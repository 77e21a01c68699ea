/*
 * Persists one cached JSON payload as a string plus the time it was written, in the StoreCache
 * preferences file that InitPrefs also uses under its own key. Writes use commit, so they finish
 * before the method returns.
 */
package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheStore {

  private static final String PREFS_NAME = "StoreCache";

  private static final String KEY_TIME = "StoreCacheTime";
  private static final String KEY_FILE = "StoreCacheFile";

  /**
   * This method is used to save the current time
   */
  public static void saveTimestamp(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    if (prefs != null) {
      prefs.edit().putLong(KEY_TIME, System.currentTimeMillis()).commit();
    }
  }

  public static void saveCacheFile(Context context, String cacheContent) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putString(KEY_FILE, cacheContent).commit();
  }

  public static JSONObject loadCacheFile(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    JSONObject jsonObject = null;
    try {
      // Returns null both when nothing was cached and when the stored text is not valid JSON.
      String cached = prefs.getString(KEY_FILE, null);
      if (cached != null) {
        jsonObject = new JSONObject(cached);
      }
    } catch (JSONException e) {
      // invalid cache content: return null
    }
    return jsonObject;
  }

  /**
   * This method is used to get last updated time
   */
  public static Long loadTimestamp(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    // Returns 0 if saveTimestamp has never run.
    return prefs.getLong(KEY_TIME, 0);
  }
}
