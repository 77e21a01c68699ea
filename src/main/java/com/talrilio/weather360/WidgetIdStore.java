/*
 * Keeps app widget ids in a private SharedPreferences file, one string set per widget size, with
 * the set chosen by the type of the Context passed in. addWidgetId and getWidgetIds touch one
 * size's set; getPreviousMinId scans the seven size sets together to derive an id below every
 * stored one. Ids are stored as decimal strings and parsed with Integer.valueOf, so a non-numeric
 * entry throws NumberFormatException.
 */
package com.talrilio.weather360;

import android.content.Context;

import com.talrilio.weather360.widget.config.WidgetConfig1x1;
import com.talrilio.weather360.widget.config.WidgetConfig2x1;
import com.talrilio.weather360.widget.config.WidgetConfig2x2;
import com.talrilio.weather360.widget.config.WidgetConfig4x1;
import com.talrilio.weather360.widget.config.WidgetConfig4x2;
import com.talrilio.weather360.widget.config.WidgetConfig4x3;
import com.talrilio.weather360.widget.config.WidgetConfig4x4;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WidgetIdStore {
  private static final String PREFS_NAME = "saved_widgets";
  /**
   * Fallback key for contexts that match none of the widget config classes; getAllIds does not
   * read it.
   */
  private static final String KEY_IDS = "ids";
  private static final String KEY_IDS_1X1 = "ids_1x1";
  private static final String KEY_IDS_2X1 = "ids_2x1";
  private static final String KEY_IDS_2X2 = "ids_2x2";
  private static final String KEY_IDS_4X1 = "ids_4x1";
  private static final String KEY_IDS_4X2 = "ids_4x2";
  private static final String KEY_IDS_4X3 = "ids_4x3";
  private static final String KEY_IDS_4X4 = "ids_4x4";

  /**
   * Returns one less than the smallest stored id, or -1 when none is stored: ids {12, 5} give 4. A
   * minimum of Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
   */
  public static int getPreviousMinId(Context context) {
    int minId = getMinId(context);
    return minId - 1;
  }

  private static int getMinId(Context context) {
    Set<Integer> allIds = getAllIds(context);
    // Collections.min throws on an empty set, hence the early return of 0.
    if (allIds.isEmpty())
      return 0;

    return Collections.min(allIds);
  }

  private static Set<Integer> getAllIds(Context context) {
    Set<String> allIds1X1 = new HashSet<>();
    // A set of keys, so the iteration order is unspecified; that is harmless because all results
    // merge into one set.
    Set<String> keys = new HashSet<>();
    keys.add(KEY_IDS_1X1);
    keys.add(KEY_IDS_2X1);
    keys.add(KEY_IDS_2X2);
    keys.add(KEY_IDS_4X1);
    keys.add(KEY_IDS_4X2);
    keys.add(KEY_IDS_4X3);
    keys.add(KEY_IDS_4X4);

    for (String key : keys) {
      Set<String> strings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
          .getStringSet(key, new HashSet<String>());
      // Merging into one set collapses the same id string stored under more than one size key.
      allIds1X1.addAll(strings);
    }

    Set<Integer> ids = new HashSet<>();
    for (String id : allIds1X1) {
      ids.add(Integer.valueOf(id));
    }

    return ids;
  }

  /**
   * Get all the widget ids related to the given context
   *
   * @return A set containing all the widget ids
   */
  public static Set<Integer> getWidgetIds(Context context) {
    final String prefAddress = getPrefsKey(context);
    // A context matching no config class reads the set under the fallback key; an absent key
    // yields an empty set.
    Set<String> set = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .getStringSet(prefAddress, new HashSet<>());

    Set<Integer> idSet = new HashSet<>();
    for (String s : set) {
      idSet.add(Integer.valueOf(s));
    }

    return idSet;
  }

  /**
   * Add new id to the widget ids related to the given context
   *
   * @param widgetId The widget id to be added
   */
  public static void addWidgetId(Context context, int widgetId) {
    final String prefAddress = getPrefsKey(context);
    // Copy the stored set, since the instance returned by the preferences must not be modified
    final Set<String> set = new HashSet<>(context.getSharedPreferences(PREFS_NAME, Context
        .MODE_PRIVATE).getStringSet(prefAddress, new HashSet<String>()));

    // Adding an id that is already present leaves the set unchanged.
    set.add(String.valueOf(widgetId));

    // commit() writes synchronously before returning.
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        .putStringSet(prefAddress, set).commit();
  }

  private static String getPrefsKey(Context context) {
    // The first matching instanceof check decides the key.
    if (context instanceof WidgetConfig1x1)
      return KEY_IDS_1X1;
    else if (context instanceof WidgetConfig2x1)
      return KEY_IDS_2X1;
    else if (context instanceof WidgetConfig2x2)
      return KEY_IDS_2X2;
    else if (context instanceof WidgetConfig4x1)
      return KEY_IDS_4X1;
    else if (context instanceof WidgetConfig4x2)
      return KEY_IDS_4X2;
    else if (context instanceof WidgetConfig4x3)
      return KEY_IDS_4X3;
    else if (context instanceof WidgetConfig4x4)
      return KEY_IDS_4X4;
    else
      return KEY_IDS;
  }
}
