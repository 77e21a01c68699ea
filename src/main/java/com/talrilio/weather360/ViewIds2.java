/*
 * Holds 18 public static final int constants, 2131755008 to 2131755025, that rise by one per
 * declaration in ascending name order; readers get them copied in at compile time, and they can
 * serve as switch case labels.
 */
package com.talrilio.weather360;

public final class ViewIds2 {
    public static final int battery = 2131755008;
    public static final int drawer_view = 2131755009;
    public static final int error_dialog = 2131755010;
    public static final int iap_test = 2131755011;
    public static final int locations = 2131755012;
    public static final int locations_fragment_actions = 2131755013;
    public static final int menu_animation_test = 2131755014;
    public static final int menu_main = 2131755015;
    public static final int menu_my_widgets = 2131755016;
    public static final int menu_purchase = 2131755017;
    public static final int menu_splash = 2131755018;
    public static final int menu_test_weather_forecast = 2131755019;
    public static final int menu_weather_lib_test = 2131755020;
    public static final int my_widget = 2131755021;
    public static final int store = 2131755022;
    public static final int store_package = 2131755023;
    public static final int weather_pages = 2131755024;
    /**
     * At offset 17 from the first: 2131755008 + 17 = 2131755025.
     */
    public static final int widget_config = 2131755025;
}
