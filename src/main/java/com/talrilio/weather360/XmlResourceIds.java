/*
 * Holds fixed integer ids for the app's XML resources, one per name, including widget info for
 * each of the seven widget sizes; callers pass them wherever an XML resource id is expected.
 */
package com.talrilio.weather360;

public final class XmlResourceIds {
  public static final int android_wear_micro_apk = 0x7f060000;
  public static final int app_widget_info_1x1 = 0x7f060001;
  public static final int app_widget_info_2x1 = 0x7f060002;
  public static final int app_widget_info_2x2 = 0x7f060003;
  public static final int app_widget_info_4x1 = 0x7f060004;
  public static final int app_widget_info_4x2 = 0x7f060005;
  public static final int app_widget_info_4x3 = 0x7f060006;
  public static final int app_widget_info_4x4 = 0x7f060007;
  public static final int global_tracker = 0x7f060008;
  public static final int preferences_international = 0x7f060009;
}
