/*
 * Supplies theme-related colors, navigation icon ids and header drawables, all resolved from app
 * resources. A theme int can be written to ThemePrefs with setTheme, but getTheme returns
 * THEME_DEFAULT without reading those preferences, so every color getter takes its non-dark
 * branch. Icon getters return plain resource ids and never read their context, while header
 * getters load Drawable objects through the context's resources.
 */
package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.talrilio.weather360.R;

/**
 * A helper class to provide the current selected theme
 */
public class ThemeHelper {
  private static final String PREFS_NAME = "ThemePrefs";
  private static final String KEY_THEME = "theme";

  /**
   * Values written under KEY_THEME; the color getters compare only against THEME_DARK.
   */
  public static final int THEME_DEFAULT = 0;
  public static final int THEME_DARK = 1;

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static int getTheme(Context context) {
    return THEME_DEFAULT;
  }

  public static void setTheme(Context context, int theme) {
    // Uses apply, so the write is queued and the method returns before it reaches disk.
    getPrefs(context).edit().putInt(KEY_THEME, theme).apply();
  }

  public static int getDayDarkColor(Context context) {
    // Returns a resolved color int from Resources.getColor, not a resource id; both branches name
    // weather_primary_day_dark, so the result is the same for either theme.
    return getTheme(context) == THEME_DARK ? context.getResources().getColor(R.color.weather_primary_day_dark)
            : context.getResources().getColor(R.color.weather_primary_day_dark);
  }

  public static int getNightColor(Context context) {
    // Same pattern as the day color, with weather_primary_night on both branches.
    return getTheme(context) == THEME_DARK ? context.getResources().getColor(R.color.weather_primary_night)
            : context.getResources().getColor(R.color.weather_primary_night);
  }

  public static int getDayColor(Context context) {
    return getTheme(context) == THEME_DARK ? context.getResources().getColor(R.color.weather_primary_day)
            : context.getResources().getColor(R.color.weather_primary_day);
  }

  public static int getNightDarkColor(Context context) {
    return getTheme(context) == THEME_DARK ? context.getResources().getColor(R.color.weather_primary_night_dark)
            : context.getResources().getColor(R.color.weather_primary_night_dark);
  }

  public static int getBlueAccentColor(Context context) {
    // Both branches resolve material_blue_500.
    return getTheme(context) == THEME_DARK ? context.getResources().getColor(R.color.material_blue_500)
            : context.getResources().getColor(R.color.material_blue_500);
  }

  //NavBar icons
  public static int getClearIcon(Context context) {
    // Returns the drawable resource id itself without touching the context; each night variant
    // below follows the same pattern with its _night resource.
    return R.drawable.nav_clear;
  }

  public static int getClearNightIcon(Context context) {
    return R.drawable.nav_clear_night;
  }

  public static int getCloudyIcon(Context context) {
    return R.drawable.nav_cloudy;
  }

  public static int getCloudyNightIcon(Context context) {
    return R.drawable.nav_cloudy_night;
  }

  public static int getDustyIcon(Context context) {
    return R.drawable.nav_dusty;
  }

  public static int getDustyNightIcon(Context context) {
    return R.drawable.nav_dusty_night;
  }

  public static int getSnowyIcon(Context context) {
    return R.drawable.nav_snowy;
  }

  public static int getSnowyNightIcon(Context context) {
    return R.drawable.nav_snowy_night;
  }

  public static int getFoggyIcon(Context context) {
    return R.drawable.nav_foggy;
  }

  public static int getFoggyNightIcon(Context context) {
    return R.drawable.nav_foggy_night;
  }

  public static int getRainyIcon(Context context) {
    return R.drawable.nav_rainy;
  }

  public static int getRainyNightIcon(Context context) {
    return R.drawable.nav_rainy_night;
  }

  public static int getStormyIcon(Context context) {
    return R.drawable.nav_stormy;
  }

  public static int getStormyNightIcon(Context context) {
    return R.drawable.nav_stormy_night;
  }


  //Daily
  public static Drawable getDailyMoonHeader(Context context) {
    // Loads a new Drawable from resources on each call, unlike the nav icon getters that hand back
    // ids.
    return context.getResources().getDrawable(R.drawable.daily_moon_header);
  }

  //Hourly
  public static Drawable getHourlyBuyBanner(Context context) {
    // Each hourly getter below loads its Drawable the same way as the daily header.
    return context.getResources().getDrawable(R.drawable.hourly_banner_buy_weather_info);
  }

  public static Drawable getHourlyMorningHeader(Context context) {
    return context.getResources().getDrawable(R.drawable.hourly_morning_header);
  }

  public static Drawable getHourlyAfternoonHeader(Context context) {
    return context.getResources().getDrawable(R.drawable.hourly_afternoon_header);
  }

  public static Drawable getHourlyNightHeader(Context context) {
    return context.getResources().getDrawable(R.drawable.hourly_night_header);
  }
}
