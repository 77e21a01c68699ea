/*
 * Holds forty array resource ids as int literals rather than references to the generated R class.
 * As compile-time constants, they are copied into every class that reads them, so changing one
 * here takes effect elsewhere only after those classes are recompiled. The values run
 * consecutively in declaration order, one number per constant.
 */
package com.talrilio.weather360;

/**
 * This class contains the application's array resource Ids.
 */
public final class ResourceIds {

    //arrays
    public static final int entries_clock_format = 2131296256;
    public static final int entries_moon_phase = 2131296257;
    public static final int entries_speed_unit = 2131296258;
    public static final int entries_update_interval = 2131296259;
    public static final int entries_weather_condition = 2131296260;
    public static final int new_features = 2131296261;
    public static final int store_service_dialog_features_full_version =
            2131296262;
    public static final int store_service_dialog_features_full_weather_info =
            2131296263;
    public static final int store_service_dialog_features_unlock_all_store_items =
            2131296264;
    public static final int store_service_dialog_features_unlock_all_widget_layouts =
            2131296265;
    /**
     * The city arrays come as names in two languages plus latitude and longitude lists, each with
     * its own id.
     */
    public static final int city_array_en = 2131296266;
    public static final int city_array_fa = 2131296267;
    public static final int city_array_latitude = 2131296268;
    public static final int city_array_longitude = 2131296269;
    public static final int demo_entries_weather_condition = 2131296270;
    public static final int entries_language = 2131296271;
    public static final int entries_radar_provider = 2131296272;
    public static final int entries_temp_unit = 2131296273;
    public static final int entries_weather_notif = 2131296274;
    public static final int entries_weather_provider = 2131296275;
    public static final int entries_weather_temperature_type =
            2131296276;
    public static final int google_colors = 2131296277;
    public static final int ms9_ambient_shadow_drawables_z18 =
            2131296278;
    public static final int ms9_ambient_shadow_drawables_z6 =
            2131296279;
    public static final int ms9_ambient_shadow_drawables_z9 =
            2131296280;
    public static final int ms9_composite_shadow_drawables_z6 =
            2131296281;
    public static final int ms9_composite_shadow_drawables_z9 =
            2131296282;
    public static final int ms9_spot_shadow_drawables_z18 = 2131296283;
    public static final int ms9_spot_shadow_drawables_z6 = 2131296284;
    public static final int ms9_spot_shadow_drawables_z9 = 2131296285;
    /**
     * The values_ ids follow the entries_, city, color and shadow arrays and continue the same run
     * up to the last constant.
     */
    public static final int values_clock_format = 2131296286;
    public static final int values_date_format = 2131296287;
    public static final int values_language = 2131296288;
    public static final int values_radar_provider = 2131296289;
    public static final int values_speed_unit = 2131296290;
    public static final int values_temp_unit = 2131296291;
    public static final int values_update_interval = 2131296292;
    public static final int values_weather_notif = 2131296293;
    public static final int values_weather_provider = 2131296294;
    public static final int values_weather_temperature_type =
            2131296295;
}
