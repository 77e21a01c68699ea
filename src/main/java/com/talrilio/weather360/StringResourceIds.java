/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance fields and
 * no mutable state. The 471 constants use every value from 2131230720 through 2131231190 exactly
 * once, so no two names share a value. Declarations run in name order (uppercase letters, then
 * underscore, then lowercase, as in character codes), not in value order, so neighbouring lines
 * often jump between separate numeric runs. Each field is a compile-time constant, so the compiler
 * copies its value into any class that reads it, and those classes hold the old number until they
 * are recompiled after a value here changes.
 */
package com.talrilio.weather360;

/**
 * Being final, the class cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry nothing of its own and every member is
 * reached through the class name. Every field has the same type int, so the compiler cannot catch
 * one constant passed where another was meant; only the numbers tell them apart.
 */
public final class StringResourceIds {
    /**
     * The seven BH_ constants take consecutive values 2131230769 through 2131230775 in the same
     * order as their names, so BH_Cold + 6 equals BH_Unspec. Code that steps through them by
     * adding to BH_Cold depends on that run staying unbroken. 2131230769 is also the first value
     * after the lowest run, which ends at 2131230768 with status_bar_notification_info_overflow.
     */
    public static final int BH_Cold = 2131230769;
    public static final int BH_Dead = 2131230770;
    public static final int BH_Good = 2131230771;
    public static final int BH_OverVoltage = 2131230772;
    public static final int BH_Overheat = 2131230773;
    public static final int BH_Unknown = 2131230774;
    public static final int BH_Unspec = 2131230775;
    /**
     * Hours (2131230776) and Minutes (2131230777) follow BH_Unspec by one and two. They are listed
     * above the underscore and lowercase names only because uppercase letters sort first, not
     * because of their values.
     */
    public static final int Hours = 2131230776;
    public static final int Minutes = 2131230777;
    /**
     * ST_Charging through ST_Unknown take 2131230778 to 2131230782, five consecutive values in
     * name order, directly after Minutes.
     */
    public static final int ST_Charging = 2131230778;
    public static final int ST_Discharging = 2131230779;
    public static final int ST_Full = 2131230780;
    public static final int ST_Not_Charging = 2131230781;
    public static final int ST_Unknown = 2131230782;
    /**
     * A Java identifier may begin with an underscore. Since '_' sorts after the uppercase letters
     * and before the lowercase ones, _hours_ago (2131230783) and _onbattery (2131230784) end the
     * uppercase run, and the lowercase names continue at accent_color_1 with 2131230785.
     */
    public static final int _hours_ago = 2131230783;
    public static final int _onbattery = 2131230784;
    /**
     * The abc_ constants hold 2131230720 through 2131230736, the lowest values in the table, even
     * though they are listed after names with larger values. Together with the common_ group (737
     * to 765 in the last three digits), the two place_autocomplete_ entries (766, 767) and
     * status_bar_notification_info_overflow (768), they fill a run of 49 values that sits entirely
     * below BH_Cold.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_search_hint = 2131230728;
    public static final int abc_searchview_description_clear = 2131230729;
    public static final int abc_searchview_description_query = 2131230730;
    public static final int abc_searchview_description_search = 2131230731;
    public static final int abc_searchview_description_submit = 2131230732;
    public static final int abc_searchview_description_voice = 2131230733;
    public static final int abc_shareactionprovider_share_with = 2131230734;
    public static final int abc_shareactionprovider_share_with_application = 2131230735;
    public static final int abc_toolbar_collapse_description = 2131230736;
    /**
     * accent_color_1 through advance step by one from 2131230785 to 2131230796, continuing the
     * main run. That run is in name order and goes up to wind_speed at 2131231057.
     */
    public static final int accent_color_1 = 2131230785;
    public static final int accent_color_2 = 2131230786;
    public static final int aclock = 2131230787;
    public static final int aclock_battery = 2131230788;
    public static final int aclock_battery_weather = 2131230789;
    public static final int aclock_weather = 2131230790;
    public static final int action_settings = 2131230791;
    public static final int add_location = 2131230792;
    public static final int add_more = 2131230793;
    public static final int add_widget = 2131230794;
    public static final int adding_location = 2131230795;
    public static final int advance = 2131230796;
    /**
     * am (2131231082) opens the upper run, which ends at wind_tile_type (2131231190). That run
     * also follows name order, so its values rise by one per entry: am 1082,
     * appbar_scrolling_view_behavior 1083, and so on, counting only the last four digits.
     */
    public static final int am = 2131231082;
    /**
     * appUsage comes before app_name because 'U' (85) sorts before '_' (95). app_name (2131230798)
     * in turn comes before appbar_scrolling_view_behavior because '_' sorts before 'b'.
     */
    public static final int appUsage = 2131230797;
    public static final int app_name = 2131230798;
    /**
     * These four constants (1083 to 1086) continue the upper run. battery then drops back to the
     * main run at 2131230799, one above app_name.
     */
    public static final int appbar_scrolling_view_behavior = 2131231083;
    public static final int auth_google_play_services_client_facebook_display_name = 2131231084;
    public static final int auth_google_play_services_client_google_display_name = 2131231085;
    public static final int back_button_label = 2131231086;
    /**
     * battery through calculating occupy 2131230799 to 2131230814 with no gaps, including the
     * three bg_color_ entries at 809, 810 and 811.
     */
    public static final int battery = 2131230799;
    public static final int battery_analyser = 2131230800;
    public static final int battery_condition = 2131230801;
    public static final int battery_history = 2131230802;
    public static final int battery_info = 2131230803;
    public static final int battery_percentage = 2131230804;
    public static final int battery_stats = 2131230805;
    public static final int battery_temperature = 2131230806;
    public static final int batterylabel = 2131230807;
    public static final int batterylabelpercentage = 2131230808;
    public static final int bg_color_1 = 2131230809;
    public static final int bg_color_2 = 2131230810;
    public static final int bg_color_3 = 2131230811;
    public static final int bought = 2131230812;
    public static final int buy = 2131230813;
    public static final int calculating = 2131230814;
    /**
     * calender (2131231087) comes straight after back_button_label (2131231086) in the upper run.
     * It is not near the cancel and calculating values beside it in the listing.
     */
    public static final int calender = 2131231087;
    /**
     * cancel through chart_time_label resume the main run at 2131230815, one after calculating's
     * 2131230814.
     */
    public static final int cancel = 2131230815;
    public static final int change_widget_settings = 2131230816;
    public static final int charging = 2131230817;
    public static final int chart_time_label = 2131230818;
    /**
     * city through clouds_tile_type (2131231088 to 2131231092) are five consecutive upper-run
     * values. clocktimeh is one below clocktimem because 'h' sorts before 'm'.
     */
    public static final int city = 2131231088;
    public static final int city_country = 2131231089;
    public static final int clocktimeh = 2131231090;
    public static final int clocktimem = 2131231091;
    public static final int clouds_tile_type = 2131231092;
    /**
     * The 29 common_ constants run from 2131230737 to 2131230765 without gaps, starting one above
     * abc_toolbar_collapse_description. So this group and the abc_ group form one unbroken low
     * range even though other names separate them in the listing.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131230737;
    public static final int common_google_play_services_enable_button = 2131230738;
    public static final int common_google_play_services_enable_text = 2131230739;
    public static final int common_google_play_services_enable_title = 2131230740;
    public static final int common_google_play_services_install_button = 2131230741;
    public static final int common_google_play_services_install_text_phone = 2131230742;
    public static final int common_google_play_services_install_text_tablet = 2131230743;
    public static final int common_google_play_services_install_title = 2131230744;
    public static final int common_google_play_services_invalid_account_text = 2131230745;
    public static final int common_google_play_services_invalid_account_title = 2131230746;
    public static final int common_google_play_services_network_error_text = 2131230747;
    public static final int common_google_play_services_network_error_title = 2131230748;
    public static final int common_google_play_services_notification_ticker = 2131230749;
    public static final int common_google_play_services_restricted_profile_text = 2131230750;
    public static final int common_google_play_services_restricted_profile_title = 2131230751;
    public static final int common_google_play_services_sign_in_failed_text = 2131230752;
    public static final int common_google_play_services_sign_in_failed_title = 2131230753;
    public static final int common_google_play_services_unknown_issue = 2131230754;
    public static final int common_google_play_services_unsupported_text = 2131230755;
    public static final int common_google_play_services_unsupported_title = 2131230756;
    public static final int common_google_play_services_update_button = 2131230757;
    public static final int common_google_play_services_update_text = 2131230758;
    public static final int common_google_play_services_update_title = 2131230759;
    public static final int common_google_play_services_updating_text = 2131230760;
    public static final int common_google_play_services_updating_title = 2131230761;
    public static final int common_google_play_services_wear_update_text = 2131230762;
    public static final int common_open_on_phone = 2131230763;
    public static final int common_signin_button_text = 2131230764;
    public static final int common_signin_button_text_long = 2131230765;
    /**
     * condition (2131231093) follows clouds_tile_type in the upper run. connection_error below it
     * resumes the main run at 2131230819.
     */
    public static final int condition = 2131231093;
    public static final int connection_error = 2131230819;
    public static final int continued = 2131230820;
    /**
     * countryName is 2131231094 in the upper run, while its neighbours continued (2131230820) and
     * credits (2131230821) are in the main run and differ from each other by only one.
     */
    public static final int countryName = 2131231094;
    public static final int credits = 2131230821;
    /**
     * The 14 cube_ constants fill 2131231068 to 2131231081 in name order. This run sits between
     * title_auto_locate (2131231067) and am (2131231082), so it is the last stretch before the
     * upper run begins.
     */
    public static final int cube_mints_exit_tip = 2131231068;
    public static final int cube_ptr_hours_ago = 2131231069;
    public static final int cube_ptr_last_update = 2131231070;
    public static final int cube_ptr_minutes_ago = 2131231071;
    public static final int cube_ptr_pull_down = 2131231072;
    public static final int cube_ptr_pull_down_to_refresh = 2131231073;
    public static final int cube_ptr_refresh_complete = 2131231074;
    public static final int cube_ptr_refreshing = 2131231075;
    public static final int cube_ptr_release_to_refresh = 2131231076;
    public static final int cube_ptr_seconds_ago = 2131231077;
    public static final int cube_views_load_more_click_to_load_more = 2131231078;
    public static final int cube_views_load_more_loaded_empty = 2131231079;
    public static final int cube_views_load_more_loaded_no_more = 2131231080;
    public static final int cube_views_load_more_loading = 2131231081;
    /**
     * current is 2131231065, one above initializing (2131231064). In this four-value run
     * (initializing, current, summary_auto_locate, title_auto_locate = 1064 to 1067) the values do
     * not follow name order, so code must not assume alphabetical order predicts the value.
     */
    public static final int current = 2131231065;
    /**
     * currentLocation (2131230822) belongs to the main run and is 243 below current (2131231065),
     * even though the two names differ only by a suffix.
     */
    public static final int currentLocation = 2131230822;
    public static final int dailyForecastTitle = 2131230823;
    /**
     * The four dclock constants take 2131230824 to 2131230827 and follow the same suffix order as
     * the four aclock constants at 2131230787 to 2131230790. Each pair with the same suffix
     * differs by 37.
     */
    public static final int dclock = 2131230824;
    public static final int dclock_battery = 2131230825;
    public static final int dclock_battery_weather = 2131230826;
    public static final int dclock_weather = 2131230827;
    public static final int default_location = 2131230828;
    public static final int default_location_title = 2131230829;
    /**
     * degree (2131231095) is in the upper run. The demo and dialog_ constants around it are in the
     * main run at 2131230830 to 2131230836.
     */
    public static final int degree = 2131231095;
    public static final int demo = 2131230830;
    public static final int dialog_package_download_error_content = 2131230831;
    public static final int dialog_package_download_error_negetive_button = 2131230832;
    public static final int dialog_package_download_error_positive_button = 2131230833;
    public static final int dialog_title_finding_loation = 2131230834;
    public static final int dialog_title_location_is_off = 2131230835;
    public static final int dialog_update_title = 2131230836;
    /**
     * done_button is 2131231096. The next upper value, 2131231097, belongs to google_maps_key, and
     * the main-run names between them run on from dont_show_again at 2131230837.
     */
    public static final int done_button = 2131231096;
    public static final int dont_show_again = 2131230837;
    public static final int download = 2131230838;
    public static final int downloaded = 2131230839;
    public static final int downloading = 2131230840;
    public static final int dual = 2131230841;
    public static final int earth = 2131230842;
    public static final int english_units_description = 2131230843;
    public static final int error_bar_text = 2131230844;
    public static final int evening = 2131230845;
    public static final int exitMessage = 2131230846;
    public static final int feels_like = 2131230847;
    public static final int fetching = 2131230848;
    public static final int find_location = 2131230849;
    public static final int free_pacakge = 2131230850;
    public static final int full_moon = 2131230851;
    public static final int full_weather_info = 2131230852;
    /**
     * google_maps_key holds the plain int 2131231097 like every other field here. Reading it gives
     * only that number, not any text.
     */
    public static final int google_maps_key = 2131231097;
    public static final int goto_add_location = 2131230853;
    public static final int goto_location_services = 2131230854;
    /**
     * hello_world (2131231098) and iab_not_available (2131231099) keep the upper run going by one
     * each across the main-run help and humidity entries.
     */
    public static final int hello_world = 2131231098;
    public static final int help = 2131230855;
    public static final int help_header_slide1 = 2131230856;
    public static final int help_header_slide6 = 2131230857;
    public static final int help_header_slide7 = 2131230858;
    public static final int help_header_slides2to5 = 2131230859;
    public static final int help_text_locations_bottom = 2131230860;
    public static final int help_text_locations_top = 2131230861;
    public static final int highest_degree = 2131230862;
    public static final int homeTitle = 2131230863;
    public static final int hourlyForecastTitle = 2131230864;
    public static final int humidity = 2131230865;
    public static final int iab_not_available = 2131231099;
    /**
     * initialization (2131230866) and initializing (2131231064) have nearly identical names but
     * values 198 apart, in different runs. Since both are int, swapping one for the other compiles
     * without warning.
     */
    public static final int initialization = 2131230866;
    public static final int initializing = 2131231064;
    public static final int internet = 2131230867;
    public static final int internetAndLocationConnectMessage = 2131230868;
    public static final int internet_availability = 2131230869;
    public static final int intro_1_subtitle = 2131230870;
    public static final int intro_1_title = 2131230871;
    public static final int intro_2_subtitle = 2131230872;
    public static final int intro_2_title = 2131230873;
    public static final int intro_3_subtitle = 2131230874;
    public static final int intro_3_title = 2131230875;
    public static final int intro_4_subtitle = 2131230876;
    public static final int intro_4_title = 2131230877;
    public static final int intro_5_subtitle = 2131230878;
    public static final int intro_5_title = 2131230879;
    public static final int intro_6_subtitle = 2131230880;
    public static final int intro_6_title = 2131230881;
    public static final int intro_7_subtitle = 2131230882;
    public static final int intro_7_title = 2131230883;
    public static final int introduction = 2131230884;
    /**
     * The key_ constants are not one contiguous range. key_auto_locate through
     * key_radar_provider_type are 2131231100 to 2131231107, key_speed_unit drops to 2131230885,
     * and key_update_interval through key_weather_temperature_type resume at 2131231108 to
     * 2131231113. A range test from 1100 to 1113 would therefore miss key_speed_unit.
     */
    public static final int key_auto_locate = 2131231100;
    public static final int key_clock_format = 2131231101;
    public static final int key_date_format = 2131231102;
    public static final int key_default_locale = 2131231103;
    public static final int key_language = 2131231104;
    public static final int key_locale_finding_method = 2131231105;
    public static final int key_measurement_units = 2131231106;
    public static final int key_radar_provider_type = 2131231107;
    /**
     * key_speed_unit's 2131230885 fits between introduction (2131230884) and last_charged
     * (2131230886) in the main run.
     */
    public static final int key_speed_unit = 2131230885;
    public static final int key_update_interval = 2131231108;
    public static final int key_weather_notif_bar = 2131231109;
    public static final int key_weather_notif_customization = 2131231110;
    public static final int key_weather_pages_iconset = 2131231111;
    public static final int key_weather_provider_type = 2131231112;
    public static final int key_weather_temperature_type = 2131231113;
    public static final int last_charged = 2131230886;
    public static final int last_update = 2131230887;
    public static final int loading = 2131230888;
    public static final int locationSearchNothingFound = 2131230889;
    public static final int locationSettings = 2131230890;
    public static final int location_add_dialog_title = 2131230891;
    public static final int location_exists = 2131230892;
    public static final int location_manager_no_weather_data = 2131230893;
    public static final int location_max_is_3 = 2131230894;
    public static final int location_not_found = 2131230895;
    /**
     * location_page_on_error (2131231058) is the first value after wind_speed's 2131231057. It is
     * followed by rate_dialog_cancel through rate_dialog_title at 2131231059 to 2131231063.
     */
    public static final int location_page_on_error = 2131231058;
    public static final int locations = 2131230896;
    public static final int lowest_degree = 2131230897;
    public static final int manage_locations = 2131230898;
    public static final int manually_entering_location = 2131230899;
    public static final int metric_units_description = 2131230900;
    public static final int moonPhaseTitle = 2131230901;
    public static final int morning = 2131230902;
    public static final int music = 2131230903;
    public static final int must_be_connected_message = 2131230904;
    public static final int must_select_default_location = 2131230905;
    public static final int my_locations = 2131230906;
    public static final int my_widgets = 2131230907;
    public static final int my_widgets_help_msg = 2131230908;
    public static final int my_widgets_no_widget_msg = 2131230909;
    /**
     * The twelve navigation_drawer_ constants run from 2131231114 to 2131231125 with no gaps,
     * directly after key_weather_temperature_type (2131231113).
     */
    public static final int navigation_drawer_add_more = 2131231114;
    public static final int navigation_drawer_battery = 2131231115;
    public static final int navigation_drawer_demo = 2131231116;
    public static final int navigation_drawer_my_locations = 2131231117;
    public static final int navigation_drawer_my_widgets = 2131231118;
    public static final int navigation_drawer_radar_view = 2131231119;
    public static final int navigation_drawer_store = 2131231120;
    public static final int navigation_drawer_sub_credits = 2131231121;
    public static final int navigation_drawer_sub_intro = 2131231122;
    public static final int navigation_drawer_sub_settings = 2131231123;
    public static final int navigation_drawer_weather_home = 2131231124;
    public static final int navigation_drawer_widget_center = 2131231125;
    public static final int new_moon = 2131230910;
    public static final int next_button_label = 2131231126;
    public static final int night = 2131230911;
    public static final int not_enough_samples = 2131230912;
    public static final int notif_bg_color = 2131230913;
    public static final int notif_icon_color = 2131230914;
    public static final int notif_text_color = 2131230915;
    public static final int notification_store_package_descripion = 2131230916;
    public static final int notification_store_package_erroe = 2131230917;
    public static final int notification_store_package_finish = 2131230918;
    public static final int option_not_available_for_widget = 2131230919;
    /**
     * parse_application_key and parse_client_key are ints 2131231127 and 2131231128 in the upper
     * run, one after next_button_label.
     */
    public static final int parse_application_key = 2131231127;
    public static final int parse_client_key = 2131231128;
    public static final int percent = 2131230920;
    public static final int phone = 2131230921;
    /**
     * The two place_autocomplete_ constants (2131230766 and 2131230767) come from the lowest run,
     * just after the last common_ value, 2131230765.
     */
    public static final int place_autocomplete_clear_button = 2131230766;
    public static final int place_autocomplete_search_hint = 2131230767;
    public static final int please_turn_wifi_and_loc_on = 2131230922;
    /**
     * pm is 2131231129 and am is 2131231082, 47 apart, so neither can be found from the other by
     * adding a fixed small offset.
     */
    public static final int pm = 2131231129;
    /**
     * The fourteen power_widget entries (power_widget plus thirteen suffixed names) fill
     * 2131230923 to 2131230936 in name order.
     */
    public static final int power_widget = 2131230923;
    public static final int power_widget_airplane_mode = 2131230924;
    public static final int power_widget_autorotate = 2131230925;
    public static final int power_widget_battery = 2131230926;
    public static final int power_widget_bluetooth = 2131230927;
    public static final int power_widget_booster = 2131230928;
    public static final int power_widget_camera = 2131230929;
    public static final int power_widget_flashlight = 2131230930;
    public static final int power_widget_hotspot = 2131230931;
    public static final int power_widget_lcoation = 2131230932;
    public static final int power_widget_mobile_data = 2131230933;
    public static final int power_widget_nfc = 2131230934;
    public static final int power_widget_sound = 2131230935;
    public static final int power_widget_wifi = 2131230936;
    public static final int prec_tile_type = 2131231130;
    public static final int precipitation = 2131230937;
    public static final int primary = 2131230938;
    public static final int primary_clock = 2131230939;
    public static final int purchase_success_message = 2131230940;
    public static final int radar = 2131230941;
    /**
     * The eight radar_ constants span 2131231131 to 2131231138, while radar itself is 2131230941
     * in the main run. A test for the radar_ range therefore excludes it.
     */
    public static final int radar_clouds_layer_type_name = 2131231131;
    public static final int radar_loading = 2131231132;
    public static final int radar_precipitations_layer_type_name = 2131231133;
    public static final int radar_rain_layer_type_name = 2131231134;
    public static final int radar_sea_layer_type_name = 2131231135;
    public static final int radar_snow_layer_type_name = 2131231136;
    public static final int radar_temp_layer_type_name = 2131231137;
    public static final int radar_wind_layer_type_name = 2131231138;
    /**
     * rate_dialog_ask is 2131231139 in the upper run, apart from the other five rate_dialog_
     * constants at 2131231059 to 2131231063. A range from rate_dialog_cancel to rate_dialog_title
     * does not contain it.
     */
    public static final int rate_dialog_ask = 2131231139;
    public static final int rate_dialog_cancel = 2131231059;
    public static final int rate_dialog_message = 2131231060;
    public static final int rate_dialog_no = 2131231061;
    public static final int rate_dialog_ok = 2131231062;
    public static final int rate_dialog_title = 2131231063;
    /**
     * The six rateme__ constants follow rate_dialog_ask, at 2131231140 to 2131231145. Double
     * underscores are ordinary identifier characters and sort after rate_dialog_ because '_' comes
     * before 'm' at the fifth character.
     */
    public static final int rateme__dialog_feedback_message = 2131231140;
    public static final int rateme__dialog_first_button_rate = 2131231141;
    public static final int rateme__dialog_first_message = 2131231142;
    public static final int rateme__dialog_first_title = 2131231143;
    public static final int rateme__email_subject = 2131231144;
    public static final int rateme__icon_content_description = 2131231145;
    public static final int remaining_battery = 2131230942;
    public static final int remaining_hours = 2131230943;
    public static final int retry = 2131230944;
    public static final int retry_downloading = 2131230945;
    public static final int rightArrow = 2131231146;
    public static final int sea_press_tile_type = 2131231147;
    public static final int searchLocationHint = 2131230946;
    public static final int searchLocationMessage = 2131230947;
    public static final int secondary = 2131230948;
    public static final int secondary_clock = 2131230949;
    public static final int set_alarm = 2131230950;
    public static final int settings = 2131230951;
    public static final int settings_temperature_type_feels_like_description = 2131231148;
    public static final int settings_temperature_type_real_description = 2131231149;
    public static final int shop_app = 2131230952;
    public static final int simple = 2131230953;
    public static final int skip_button = 2131231150;
    public static final int skip_button_label = 2131231151;
    /**
     * slide1desc through slide7desc, with slide1desc2 second, take 2131230954 to 2131230961 in
     * name order. So slide2desc is 2131230956, not slide1desc + 1.
     */
    public static final int slide1desc = 2131230954;
    public static final int slide1desc2 = 2131230955;
    public static final int slide2desc = 2131230956;
    public static final int slide3desc = 2131230957;
    public static final int slide4desc = 2131230958;
    public static final int slide5desc = 2131230959;
    public static final int slide6desc = 2131230960;
    public static final int slide7desc = 2131230961;
    public static final int sms = 2131230962;
    public static final int standby = 2131230963;
    public static final int status = 2131230964;
    /**
     * status_bar_notification_info_overflow (2131230768) is the highest value of the lowest run
     * and sits exactly one below BH_Cold.
     */
    public static final int status_bar_notification_info_overflow = 2131230768;
    public static final int store_analog_clock_theme = 2131230965;
    public static final int store_analog_packages = 2131230966;
    public static final int store_bought_pacakge = 2131230967;
    public static final int store_digital_clock_theme = 2131230968;
    public static final int store_digital_packages = 2131230969;
    public static final int store_download_in_progress = 2131230970;
    public static final int store_downloaded_actionbar = 2131230971;
    public static final int store_no_internet_connection = 2131230972;
    public static final int store_price_taken_package_with_error = 2131230973;
    /**
     * The store_service_N_ main and sub text constants take 2131231152 to 2131231159 in the upper
     * run. The store_service_dialog_ constants below them sit in the main run at 2131230974 to
     * 2131230977.
     */
    public static final int store_service_1_main_text = 2131231152;
    public static final int store_service_1_sub_text = 2131231153;
    public static final int store_service_2_main_text = 2131231154;
    public static final int store_service_2_sub_text = 2131231155;
    public static final int store_service_3_main_text = 2131231156;
    public static final int store_service_3_sub_text = 2131231157;
    public static final int store_service_4_main_text = 2131231158;
    public static final int store_service_4_sub_text = 2131231159;
    public static final int store_service_dialog_features_full_version = 2131230974;
    public static final int store_service_dialog_features_full_weather_info = 2131230975;
    public static final int store_service_dialog_features_unlock_all_store_items = 2131230976;
    public static final int store_service_dialog_features_unlock_all_widget_layouts = 2131230977;
    public static final int store_services = 2131230978;
    public static final int store_weather_pacakges = 2131230979;
    public static final int store_weather_theme = 2131230980;
    /**
     * summary_auto_locate (2131231066) and title_auto_locate (2131231067) are consecutive in the
     * small four-value run starting at initializing. The other summary_ and title_ names spread
     * across the main and upper runs.
     */
    public static final int summary_auto_locate = 2131231066;
    public static final int summary_default_locale = 2131230981;
    public static final int summary_weather_notif_bar = 2131230982;
    public static final int summary_weather_notif_customization = 2131230983;
    /**
     * The _off and _on constants are 2131231160 and 2131231161, with off one below on, following
     * name order.
     */
    public static final int summary_weather_notif_use_number_off = 2131231160;
    public static final int summary_weather_notif_use_number_on = 2131231161;
    public static final int summary_weather_pages_iconset = 2131230984;
    public static final int sunrise = 2131230985;
    public static final int sunset = 2131230986;
    public static final int temp_tile_type = 2131231162;
    public static final int temperature = 2131231163;
    public static final int text_color_1 = 2131230987;
    public static final int text_color_2 = 2131230988;
    public static final int theme_store = 2131230989;
    public static final int title_activity_app_widget_configure = 2131230990;
    public static final int title_activity_locations = 2131230991;
    public static final int title_activity_store = 2131230992;
    public static final int title_auto_locate = 2131231067;
    public static final int title_clock_and_date_category = 2131230993;
    public static final int title_clock_format = 2131230994;
    public static final int title_date_format = 2131230995;
    public static final int title_language = 2131230996;
    public static final int title_locale_category = 2131230997;
    public static final int title_measurement_units = 2131230998;
    public static final int title_pakcage_fragment = 2131230999;
    public static final int title_radar_provider = 2131231164;
    public static final int title_speed_unit = 2131231000;
    public static final int title_update_interval = 2131231001;
    public static final int title_weather_category = 2131231002;
    public static final int title_weather_notif_bar = 2131231003;
    public static final int title_weather_notif_customization = 2131231004;
    public static final int title_weather_notif_use_number = 2131231165;
    public static final int title_weather_pages_iconset = 2131231005;
    public static final int title_weather_provider = 2131231006;
    public static final int title_weather_temperature_type = 2131231166;
    /**
     * today through updated form an unbroken main-run block from 2131231007 to 2131231021.
     */
    public static final int today = 2131231007;
    public static final int today_s_weather = 2131231008;
    public static final int today_short = 2131231009;
    public static final int tomorrow = 2131231010;
    public static final int tomorrow2 = 2131231011;
    public static final int tomorrow2_short = 2131231012;
    public static final int tomorrow_short = 2131231013;
    public static final int too_few_patterns = 2131231014;
    public static final int turn_locations_on = 2131231015;
    public static final int turn_wifi_on = 2131231016;
    public static final int tutorialTitle = 2131231017;
    public static final int undo_button_text = 2131231018;
    public static final int undo_message_text_suffix = 2131231019;
    public static final int until_sunrise = 2131231020;
    public static final int updated = 2131231021;
    /**
     * The nine uw..._short constants span 2131231167 to 2131231175, and the nine widget constants
     * with the same size suffixes span 2131231178 to 2131231186 in the same order. Each pair
     * differs by exactly 11; for example, widget4x4 minus uw4x4_short is 2131231186 minus
     * 2131231175.
     */
    public static final int uw1x1_short = 2131231167;
    public static final int uw1x1pw_short = 2131231168;
    public static final int uw2x1_short = 2131231169;
    public static final int uw2x2_short = 2131231170;
    public static final int uw4x1_short = 2131231171;
    public static final int uw4x1pw_short = 2131231172;
    public static final int uw4x2_short = 2131231173;
    public static final int uw4x3_short = 2131231174;
    public static final int uw4x4_short = 2131231175;
    public static final int visibility = 2131231022;
    public static final int voltage = 2131231023;
    public static final int weather = 2131231024;
    public static final int weather_battery_color_1 = 2131231025;
    public static final int weather_battery_color_2 = 2131231026;
    public static final int weather_heavy_prefix = 2131231027;
    public static final int weather_home = 2131231028;
    public static final int weather_light_prefix = 2131231029;
    /**
     * weather_temp (2131231176) and weather_temp_degree (2131231177) sit in the upper run between
     * uw4x4_short and widget1x1.
     */
    public static final int weather_temp = 2131231176;
    public static final int weather_temp_degree = 2131231177;
    public static final int widget1x1 = 2131231178;
    public static final int widget1x1pw = 2131231179;
    public static final int widget2x1 = 2131231180;
    public static final int widget2x2 = 2131231181;
    public static final int widget4x1 = 2131231182;
    public static final int widget4x1pw = 2131231183;
    public static final int widget4x2 = 2131231184;
    public static final int widget4x3 = 2131231185;
    public static final int widget4x4 = 2131231186;
    /**
     * widget_center through widget_settings_location_title2 run from 2131231030 to 2131231053 in
     * the main run. Only widget_maxtemp and widget_mintemp (1187, 1188) among them fall in the
     * upper run.
     */
    public static final int widget_center = 2131231030;
    public static final int widget_center_add_title = 2131231031;
    public static final int widget_center_dialog_message = 2131231032;
    public static final int widget_center_title = 2131231033;
    public static final int widget_click_dialog_title = 2131231034;
    public static final int widget_config_list_footer_shop = 2131231035;
    public static final int widget_label_city = 2131231036;
    public static final int widget_label_date = 2131231037;
    public static final int widget_label_now = 2131231038;
    public static final int widget_label_today = 2131231039;
    public static final int widget_label_tom = 2131231040;
    public static final int widget_label_tom2 = 2131231041;
    public static final int widget_label_tomorrow = 2131231042;
    public static final int widget_maxtemp = 2131231187;
    public static final int widget_mintemp = 2131231188;
    public static final int widget_saved = 2131231043;
    public static final int widget_settings_bg_opacity_title = 2131231044;
    public static final int widget_settings_clock_12_or_24_toggle_subtitle = 2131231045;
    public static final int widget_settings_clock_12_or_24_toggle_title = 2131231046;
    public static final int widget_settings_date_format = 2131231047;
    public static final int widget_settings_load_prefs_subtitle = 2131231048;
    public static final int widget_settings_load_prefs_title = 2131231049;
    public static final int widget_settings_location_default = 2131231050;
    public static final int widget_settings_location_subtitle = 2131231051;
    public static final int widget_settings_location_title = 2131231052;
    public static final int widget_settings_location_title2 = 2131231053;
    /**
     * widget_temperature (2131231189) is in the upper run, unlike the widget_weather_next_hour
     * entry after it, which is 2131231054.
     */
    public static final int widget_temperature = 2131231189;
    public static final int widget_weather_next_hour = 2131231054;
    public static final int wifi_turn_on_note = 2131231055;
    public static final int wind = 2131231056;
    /**
     * wind_speed at 2131231057 is the top of the main run. The next value, 2131231058, goes to
     * location_page_on_error.
     */
    public static final int wind_speed = 2131231057;
    /**
     * wind_tile_type holds 2131231190, the largest value here. It is 16252457 below
     * Integer.MAX_VALUE (2147483647), so every constant is a positive int. Because the range
     * 2131230720 to 2131231190 is fully taken, a new constant needs a value outside it to stay
     * unique.
     */
    public static final int wind_tile_type = 2131231190;
}
