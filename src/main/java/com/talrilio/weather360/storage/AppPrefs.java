/*
 * Keeps app-level flags and version bookkeeping in the private "app" preferences file, comparing
 * stored values with the installed package's versionCode. Two independent keys track versions:
 * clAppVersion is used only by hasVersionIncreased, while versionCode is read by
 * getStoredVersionCode and overwritten by saveVersionCode. The one-shot flag methods return the
 * old value and then flip it, so only the first call sees the initial state.
 * checkLegacyAndSaveVersion depends on order, reading the stored code before saving the new one.
 */
package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talrilio.weatherforecast.utils.Debug;

public class AppPrefs {
  private static final String PREFS_NAME = "app";

  private static SharedPreferences getPrefs(final Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static boolean hasVersionIncreased(final Context context) {
    final SharedPreferences prefs = getPrefs(context);
    // A missing key reads as 0, so a first run with installed code 10012 stores 10012 and returns
    // true; a second call then returns false.
    final int prefsVersion = prefs.getInt("clAppVersion", 0);

    try {
      final PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      final int appVersion = manager.versionCode;
      if (appVersion > prefsVersion) {
        prefs.edit().putInt("clAppVersion", appVersion).apply();
        return true;
      }
    } catch (final PackageManager.NameNotFoundException e) {
      // own package not found: treat the version as unchanged
    }

    return false;
  }

  public static boolean consumeTutorialFlag(final Context context) {
    final SharedPreferences prefs = getPrefs(context);
    // Defaults to true, so the first call returns true and stores false, and every later call
    // returns false.
    final boolean value = prefs.getBoolean("show_tutorial", true);
    if (value) {
      prefs.edit().putBoolean("show_tutorial", false).apply();
    }
    return value;
  }

  public static boolean markBetaVersion(final Context context) {
    final SharedPreferences prefs = getPrefs(context);
    // Returns the previous value: false on the first call, which also stores true, and true
    // afterwards.
    final boolean value = prefs.getBoolean("betaVersion", false);
    if (!value) {
      prefs.edit().putBoolean("betaVersion", true).apply();
    }
    return value;
  }

  public static int getStoredVersionCode(Context context) {
    SharedPreferences prefs = getPrefs(context);
    // Used only if the package lookup throws; with no versionCode key stored, the installed code
    // (e.g. 10020) is returned instead.
    int defaultVersionCode = 10009;
    try {
      PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      defaultVersionCode = manager.versionCode;
    } catch (final PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return prefs.getInt("versionCode", defaultVersionCode);
  }

  public static void saveVersionCode(Context context) {
    SharedPreferences prefs = getPrefs(context);
    try {
      final PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      prefs.edit().putInt("versionCode", manager.versionCode).apply();
    } catch (final PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

  }

  public static boolean isLegacyVersion(Context context) {
    return getStoredVersionCode(context) <= 10008;
  }

  public static boolean checkLegacyAndSaveVersion(Context context) {
    // Must be read before saveVersionCode overwrites the key: with 10005 stored this returns true,
    // and the next call sees the installed code.
    boolean result = getStoredVersionCode(context) <= 10008;
    Debug.log("BACK", result + " " + getStoredVersionCode(context));
    saveVersionCode(context);
    return result;
  }

}
