/*
 * Holds 421 named int constants and no state or methods, so callers only read values and no call
 * order matters. The values rise by exactly one per declaration, from 2130968576 to 2130968996,
 * and the names run in ascending character order alongside them, so each value equals 2130968576
 * plus the constant's zero-based position. Every member is public static final with a literal
 * initializer, which makes each a compile-time constant that Java copies into any class reading it
 * and that can serve as a switch case label.
 */
package com.talrilio.weather360;

/**
 * Being final stops subclassing, but with no constructor declared Java still supplies a public
 * no-argument one; an instance would carry nothing, since every member is static.
 */
public final class LayoutResources {
    /**
     * Offset 0 anchors the sequence; the 24 abc_ entries from here span offsets 0 to 23, values
     * 2130968576 to 2130968599. A value follows from position alone: abc_screen_toolbar sits at
     * offset 20, and 2130968576 + 20 = 2130968596.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    /**
     * The nine actionbar_ entries take offsets 24 to 32; actionbar_view at offset 29 gives
     * 2130968605. actionbar_view_battery comes right after it because a name sorts before any
     * longer name that begins with it.
     */
    public static final int actionbar_battery = 2130968600;
    public static final int actionbar_help = 2130968601;
    public static final int actionbar_no_data = 2130968602;
    public static final int actionbar_rate = 2130968603;
    public static final int actionbar_settings = 2130968604;
    public static final int actionbar_view = 2130968605;
    public static final int actionbar_view_battery = 2130968606;
    public static final int actionbar_view_language_selection = 2130968607;
    public static final int actionbar_widget_center = 2130968608;
    /**
     * Thirteen activity_ entries, offsets 33 to 45. Because the numbers are copied into reading
     * classes at compile time, changing a literal here does not reach classes built earlier; they
     * keep the old number until they are recompiled.
     */
    public static final int activity_app_widget_configure = 2130968609;
    public static final int activity_battery_screen_slide = 2130968610;
    public static final int activity_error_dialog = 2130968611;
    public static final int activity_intro = 2130968612;
    public static final int activity_main = 2130968613;
    public static final int activity_my_widget = 2130968614;
    public static final int activity_notification_customization = 2130968615;
    public static final int activity_purchase = 2130968616;
    public static final int activity_screen_slide = 2130968617;
    public static final int activity_splash = 2130968618;
    public static final int activity_store_package = 2130968619;
    public static final int activity_weather_lib_test = 2130968620;
    public static final int activity_weather_pages = 2130968621;
    /**
     * appbar_layout and appbar_layout_tabbed sit at offsets 46 and 47, values 2130968622 and
     * 2130968623, the shorter name first.
     */
    public static final int appbar_layout = 2130968622;
    public static final int appbar_layout_tabbed = 2130968623;
    /**
     * A lone entry still uses one step: base_container takes offset 48, so the battery_ entries
     * start at 49.
     */
    public static final int base_container = 2130968624;
    /**
     * Seventeen battery_ entries fill offsets 49 to 65. battery_all_info_horizontal comes after
     * both circle variants because 'c' sorts before 'h', which is why its value, 2130968627, is
     * the larger.
     */
    public static final int battery_all_info_circle_horizontal = 2130968625;
    public static final int battery_all_info_circle_vertical = 2130968626;
    public static final int battery_all_info_horizontal = 2130968627;
    public static final int battery_app_list_row = 2130968628;
    public static final int battery_bottom = 2130968629;
    public static final int battery_bottom_label = 2130968630;
    public static final int battery_circle = 2130968631;
    public static final int battery_label_percentage = 2130968632;
    public static final int battery_left = 2130968633;
    public static final int battery_left_label = 2130968634;
    public static final int battery_left_label_vertical = 2130968635;
    public static final int battery_left_small = 2130968636;
    public static final int battery_right = 2130968637;
    public static final int battery_right_label = 2130968638;
    public static final int battery_right_label_vertical = 2130968639;
    public static final int battery_right_vertical = 2130968640;
    public static final int battery_top = 2130968641;
    /**
     * Single entries from bottom_panel to config_list_item fill offsets 66 to 72 in turn.
     * ceredit_fragment keeps its spelling and sorts before city_choice_row because 'e' comes
     * before 'i'.
     */
    public static final int bottom_panel = 2130968642;
    public static final int buy_weather_banner = 2130968643;
    public static final int ceredit_fragment = 2130968644;
    public static final int city_choice_row = 2130968645;
    public static final int color_panel_list_item = 2130968646;
    public static final int color_selection_button = 2130968647;
    public static final int config_list_item = 2130968648;
    /**
     * credit_header through credit_weather take offsets 73 to 76, so credit_weather = 2130968576 +
     * 76 = 2130968652.
     */
    public static final int credit_header = 2130968649;
    public static final int credit_line = 2130968650;
    public static final int credit_open = 2130968651;
    public static final int credit_weather = 2130968652;
    /**
     * Nine cube_ entries take offsets 77 to 85. The second word sets their order: cube_mints_
     * names come before cube_ptr_, which come before cube_views_.
     */
    public static final int cube_mints_base_block_menu_item = 2130968653;
    public static final int cube_mints_base_content_frame_with_title_header = 2130968654;
    public static final int cube_mints_base_fragment_block_menu = 2130968655;
    public static final int cube_mints_base_header_bar_title = 2130968656;
    public static final int cube_mints_base_list_menu_item = 2130968657;
    public static final int cube_mints_update_notify = 2130968658;
    public static final int cube_ptr_classic_default_header = 2130968659;
    public static final int cube_ptr_simple_loading = 2130968660;
    public static final int cube_views_load_more_default_footer = 2130968661;
    /**
     * daily_forecast_header_item and daily_forecast_list_item are offsets 86 and 87, and
     * default_indicator follows at 88, which is 2130968664.
     */
    public static final int daily_forecast_header_item = 2130968662;
    public static final int daily_forecast_list_item = 2130968663;
    public static final int default_indicator = 2130968664;
    /**
     * The nine design_ entries span offsets 89 to 97. design_navigation_item and its _header,
     * _separator and _subheader forms stay next to each other because they share the same stem.
     */
    public static final int design_layout_snackbar = 2130968665;
    public static final int design_layout_snackbar_include = 2130968666;
    public static final int design_layout_tab_icon = 2130968667;
    public static final int design_layout_tab_text = 2130968668;
    public static final int design_navigation_item = 2130968669;
    public static final int design_navigation_item_header = 2130968670;
    public static final int design_navigation_item_separator = 2130968671;
    public static final int design_navigation_item_subheader = 2130968672;
    public static final int design_navigation_menu = 2130968673;
    /**
     * dialog_ entries run from offset 98 to 106, values 2130968674 to 2130968682. Nothing in the
     * class stops two constants from sharing a value; values stay distinct only because each
     * literal is one above the one before it.
     */
    public static final int dialog_app_widget_clicked = 2130968674;
    public static final int dialog_first_time_update_info = 2130968675;
    public static final int dialog_grid = 2130968676;
    public static final int dialog_list = 2130968677;
    public static final int dialog_no_location = 2130968678;
    public static final int dialog_pattern_chooser = 2130968679;
    public static final int dialog_title_view = 2130968680;
    public static final int dialog_update_info_item = 2130968681;
    public static final int dialog_view = 2130968682;
    public static final int dont_show_checkbox = 2130968683;
    public static final int drawer_list_row = 2130968684;
    public static final int drawer_locations_list = 2130968685;
    /**
     * Forty fragment_ entries occupy offsets 110 to 149, values 2130968686 to 2130968725.
     * fragment_locations_list_row comes before fragment_locations_listview_footer because '_'
     * (code 95) sorts below 'v' (code 118).
     */
    public static final int fragment_autolocate = 2130968686;
    public static final int fragment_colorlist = 2130968687;
    public static final int fragment_colorlist_advance = 2130968688;
    public static final int fragment_credit_container = 2130968689;
    public static final int fragment_daily_forecast = 2130968690;
    public static final int fragment_demo = 2130968691;
    public static final int fragment_empty = 2130968692;
    public static final int fragment_help_container = 2130968693;
    public static final int fragment_help_slides = 2130968694;
    public static final int fragment_holder = 2130968695;
    public static final int fragment_hourly_forecast = 2130968696;
    public static final int fragment_initializing = 2130968697;
    public static final int fragment_intro = 2130968698;
    public static final int fragment_intro_container = 2130968699;
    public static final int fragment_language_select = 2130968700;
    public static final int fragment_locations = 2130968701;
    public static final int fragment_locations_info_row = 2130968702;
    public static final int fragment_locations_list_row = 2130968703;
    public static final int fragment_locations_listview_footer = 2130968704;
    public static final int fragment_locations_search_view = 2130968705;
    public static final int fragment_material_test = 2130968706;
    public static final int fragment_material_weather_container = 2130968707;
    public static final int fragment_misc_settings = 2130968708;
    public static final int fragment_my_widget = 2130968709;
    public static final int fragment_notification_color_settings = 2130968710;
    public static final int fragment_power_widget_settings = 2130968711;
    public static final int fragment_radar = 2130968712;
    public static final int fragment_radar_web_view = 2130968713;
    public static final int fragment_settings = 2130968714;
    public static final int fragment_store = 2130968715;
    public static final int fragment_store_container = 2130968716;
    public static final int fragment_weather_home = 2130968717;
    public static final int fragment_weather_home_feelslike = 2130968718;
    public static final int fragment_weather_home_infos = 2130968719;
    public static final int fragment_weather_home_today_condition = 2130968720;
    public static final int fragment_weather_recyclerview = 2130968721;
    public static final int fragment_widget_center = 2130968722;
    public static final int fragment_widget_center_container = 2130968723;
    public static final int fragment_widget_clock_list = 2130968724;
    public static final int fragment_widget_config_list = 2130968725;
    /**
     * Six hourly_ entries, offsets 150 to 155, values 2130968726 to 2130968731; the
     * hourly_secondary_item_ forms are ordered by their last word.
     */
    public static final int hourly_forecast_header_item = 2130968726;
    public static final int hourly_forecast_list_item = 2130968727;
    public static final int hourly_secondary_item_feels_like = 2130968728;
    public static final int hourly_secondary_item_humidity = 2130968729;
    public static final int hourly_secondary_item_precipitation = 2130968730;
    public static final int hourly_secondary_item_wind_speed = 2130968731;
    /**
     * intro_fragment at offset 156 (2130968732) comes before intro_layout and intro_layout2, where
     * the bare name again comes ahead of its digit-suffixed form.
     */
    public static final int intro_fragment = 2130968732;
    public static final int intro_layout = 2130968733;
    public static final int intro_layout2 = 2130968734;
    public static final int item_pattern_chooser = 2130968735;
    public static final int layout_dialog_service = 2130968736;
    public static final int layout_rate = 2130968737;
    public static final int layout_weather_animation = 2130968738;
    /**
     * Seven list_ entries, offsets 163 to 169. The hourly header forms sort by their last word,
     * evening, morning and night, which gives 2130968740, 2130968741 and 2130968742.
     */
    public static final int list_header_daily_forecast = 2130968739;
    public static final int list_header_hourly_forecast_evening = 2130968740;
    public static final int list_header_hourly_forecast_morning = 2130968741;
    public static final int list_header_hourly_forecast_night = 2130968742;
    public static final int list_item = 2130968743;
    public static final int list_row_my_widget = 2130968744;
    public static final int list_row_my_widget_not_found = 2130968745;
    public static final int location_settings_dialog_content_view = 2130968746;
    public static final int location_settings_dialog_title_view = 2130968747;
    public static final int mask = 2130968748;
    public static final int nav_header = 2130968749;
    public static final int nav_header_add_item = 2130968750;
    public static final int nav_header_city_item = 2130968751;
    /**
     * The 21 notification entries run from 2130968752 to 2130968772, offsets 176 to 196.
     * notification1_ to notification4_ come before notification_media_action because digits (codes
     * 48 to 57) sort below '_'.
     */
    public static final int notification1_big_view = 2130968752;
    public static final int notification1_normal_view = 2130968753;
    public static final int notification1_normal_view_no_bg = 2130968754;
    public static final int notification2_big_view = 2130968755;
    public static final int notification2_normal_view = 2130968756;
    public static final int notification2_normal_view_no_bg = 2130968757;
    public static final int notification3_normal_view = 2130968758;
    public static final int notification3_normal_view_no_bg = 2130968759;
    public static final int notification4_big_view = 2130968760;
    public static final int notification4_normal_view = 2130968761;
    public static final int notification4_normal_view_no_bg = 2130968762;
    public static final int notification_media_action = 2130968763;
    public static final int notification_media_cancel_action = 2130968764;
    public static final int notification_template_big_media = 2130968765;
    public static final int notification_template_big_media_narrow = 2130968766;
    public static final int notification_template_lines = 2130968767;
    public static final int notification_template_media = 2130968768;
    public static final int notification_template_part_chronometer = 2130968769;
    public static final int notification_template_part_time = 2130968770;
    public static final int notification_view = 2130968771;
    public static final int notification_view_old = 2130968772;
    public static final int opacity_selection_row = 2130968773;
    public static final int place_autocomplete_fragment = 2130968774;
    public static final int place_autocomplete_item_powered_by_google = 2130968775;
    public static final int place_autocomplete_item_prediction = 2130968776;
    public static final int place_autocomplete_progress = 2130968777;
    public static final int power_widget_list_item = 2130968778;
    /**
     * preference, preference_category and preference_list_fragment take offsets 203 to 205; the
     * bare name comes first, as elsewhere.
     */
    public static final int preference = 2130968779;
    public static final int preference_category = 2130968780;
    public static final int preference_list_fragment = 2130968781;
    public static final int progress_indicator = 2130968782;
    public static final int radar_test = 2130968783;
    public static final int rateme__dialog_message = 2130968784;
    public static final int rateme__dialog_title = 2130968785;
    public static final int select_dialog_item_material = 2130968786;
    public static final int select_dialog_multichoice_material = 2130968787;
    public static final int select_dialog_singlechoice_material = 2130968788;
    public static final int seprator1 = 2130968789;
    public static final int side_panel = 2130968790;
    public static final int simple_info_view = 2130968791;
    public static final int simple_list_item = 2130968792;
    public static final int simple_list_item_single_choice_uw = 2130968793;
    public static final int simple_single_choice_list_row = 2130968794;
    public static final int simple_title_data_view = 2130968795;
    /**
     * store_service_dialog_header comes before store_services_list because '_' sorts below 's', so
     * the dialog rows get 2130968797 and 2130968798 and the list gets 2130968799.
     */
    public static final int store_downloaded_actionbar = 2130968796;
    public static final int store_service_dialog_feature_row = 2130968797;
    public static final int store_service_dialog_header = 2130968798;
    public static final int store_services_list = 2130968799;
    public static final int store_services_list_item = 2130968800;
    public static final int store_theme_list = 2130968801;
    public static final int store_theme_list_item = 2130968802;
    public static final int support_simple_spinner_dropdown_item = 2130968803;
    public static final int weather_extra_info_all = 2130968804;
    public static final int weather_extra_info_pop_wind_micro = 2130968805;
    public static final int weather_extra_info_pop_wind_small = 2130968806;
    /**
     * Each remaining constant starts with widget: 190 of the 421, offsets 231 to 420. The nine 1x1
     * entries place widget1x1battery2 between b and c, since widget1x1b is a prefix of it and 'b'
     * comes before 'c'.
     */
    public static final int widget1x1a = 2130968807;
    public static final int widget1x1b = 2130968808;
    public static final int widget1x1battery2 = 2130968809;
    public static final int widget1x1c = 2130968810;
    public static final int widget1x1d = 2130968811;
    public static final int widget1x1e = 2130968812;
    public static final int widget1x1f = 2130968813;
    public static final int widget1x1g = 2130968814;
    public static final int widget1x1h = 2130968815;
    /**
     * Eight 2x1 entries take offsets 240 to 247; the six 2x2 entries that follow take 248 to 253.
     */
    public static final int widget2x1a = 2130968816;
    public static final int widget2x1b = 2130968817;
    public static final int widget2x1battery = 2130968818;
    public static final int widget2x1c = 2130968819;
    public static final int widget2x1d = 2130968820;
    public static final int widget2x1e = 2130968821;
    public static final int widget2x1f = 2130968822;
    public static final int widget2x1g = 2130968823;
    public static final int widget2x2a = 2130968824;
    public static final int widget2x2b = 2130968825;
    public static final int widget2x2c = 2130968826;
    public static final int widget2x2d = 2130968827;
    public static final int widget2x2e = 2130968828;
    public static final int widget2x2f = 2130968829;
    /**
     * Sixteen 4x1 entries, offsets 254 to 269. The c1, c2, d1 and d2 forms sit between b and e
     * because a digit suffix sorts only after its shared letter.
     */
    public static final int widget4x1a = 2130968830;
    public static final int widget4x1b = 2130968831;
    public static final int widget4x1c1 = 2130968832;
    public static final int widget4x1c2 = 2130968833;
    public static final int widget4x1d1 = 2130968834;
    public static final int widget4x1d2 = 2130968835;
    public static final int widget4x1e = 2130968836;
    public static final int widget4x1f = 2130968837;
    public static final int widget4x1g = 2130968838;
    public static final int widget4x1h = 2130968839;
    public static final int widget4x1i = 2130968840;
    public static final int widget4x1j = 2130968841;
    public static final int widget4x1k = 2130968842;
    public static final int widget4x1l = 2130968843;
    public static final int widget4x1m = 2130968844;
    public static final int widget4x1n = 2130968845;
    /**
     * Fourteen 4x2 entries, offsets 270 to 283. No 4x2d name appears, so widget4x2e follows c
     * directly at 2130968850 with no gap: the step of one counts declarations, not letters.
     */
    public static final int widget4x2a1 = 2130968846;
    public static final int widget4x2a2 = 2130968847;
    public static final int widget4x2b = 2130968848;
    public static final int widget4x2c = 2130968849;
    public static final int widget4x2e = 2130968850;
    public static final int widget4x2f = 2130968851;
    public static final int widget4x2g = 2130968852;
    public static final int widget4x2h = 2130968853;
    public static final int widget4x2i = 2130968854;
    public static final int widget4x2j = 2130968855;
    public static final int widget4x2k = 2130968856;
    public static final int widget4x2l = 2130968857;
    public static final int widget4x2m = 2130968858;
    public static final int widget4x2n = 2130968859;
    /**
     * Eighteen 4x3 entries take offsets 284 to 301, and the nine 4x4 entries that follow take 302
     * to 310.
     */
    public static final int widget4x3a1 = 2130968860;
    public static final int widget4x3a2 = 2130968861;
    public static final int widget4x3b = 2130968862;
    public static final int widget4x3c = 2130968863;
    public static final int widget4x3d = 2130968864;
    public static final int widget4x3e = 2130968865;
    public static final int widget4x3f = 2130968866;
    public static final int widget4x3g = 2130968867;
    public static final int widget4x3h = 2130968868;
    public static final int widget4x3i = 2130968869;
    public static final int widget4x3j = 2130968870;
    public static final int widget4x3k = 2130968871;
    public static final int widget4x3l = 2130968872;
    public static final int widget4x3m = 2130968873;
    public static final int widget4x3n = 2130968874;
    public static final int widget4x3o = 2130968875;
    public static final int widget4x3p = 2130968876;
    public static final int widget4x3q = 2130968877;
    public static final int widget4x4a = 2130968878;
    public static final int widget4x4b1 = 2130968879;
    public static final int widget4x4b2 = 2130968880;
    public static final int widget4x4c = 2130968881;
    public static final int widget4x4d = 2130968882;
    public static final int widget4x4e = 2130968883;
    public static final int widget4x4f = 2130968884;
    public static final int widget4x4g = 2130968885;
    public static final int widget4x4h = 2130968886;
    /**
     * Thirteen widget6x entries take offsets 311 to 323. widget6xclandseprated comes last among
     * them because 'c' sorts above '2'.
     */
    public static final int widget6x2aland_battery = 2130968887;
    public static final int widget6x2aland_weather = 2130968888;
    public static final int widget6x2aport_battery = 2130968889;
    public static final int widget6x2aport_weather = 2130968890;
    public static final int widget6x2bland = 2130968891;
    public static final int widget6x2bport = 2130968892;
    public static final int widget6x2cland_battery = 2130968893;
    public static final int widget6x2cland_weather = 2130968894;
    public static final int widget6x2cport_battery = 2130968895;
    public static final int widget6x2cport_weather = 2130968896;
    public static final int widget6x2dland = 2130968897;
    public static final int widget6x2dport = 2130968898;
    public static final int widget6xclandseprated = 2130968899;
    /**
     * Names with widget_ come after every widget-digit name because '_' (95) sorts above '6' (54);
     * widget_analog_clock is offset 324, value 2130968900.
     */
    public static final int widget_analog_clock = 2130968900;
    public static final int widget_analog_clock2 = 2130968901;
    public static final int widget_analog_clock_large = 2130968902;
    public static final int widget_center_item = 2130968903;
    public static final int widget_config_list_footer_shop_button = 2130968904;
    public static final int widget_digital_clock = 2130968905;
    public static final int widget_digital_clock2 = 2130968906;
    public static final int widget_digital_clock_large = 2130968907;
    public static final int widget_initial = 2130968908;
    public static final int widget_refresh = 2130968909;
    public static final int widget_titlebar_city_date = 2130968910;
    /**
     * The 86 widget_weather_ entries run from offset 335 to the end, offset 420; within them hour,
     * next, sunrise, today and tom groups follow alphabetically.
     */
    public static final int widget_weather_hour1_simple_hor = 2130968911;
    public static final int widget_weather_hour1_tiny = 2130968912;
    public static final int widget_weather_hour2_simple_hor = 2130968913;
    public static final int widget_weather_hour2_tiny = 2130968914;
    public static final int widget_weather_hour3_simple_hor = 2130968915;
    public static final int widget_weather_hour3_tiny = 2130968916;
    public static final int widget_weather_hour4_simple_hor = 2130968917;
    public static final int widget_weather_hour4_tiny = 2130968918;
    public static final int widget_weather_hour5_tiny = 2130968919;
    public static final int widget_weather_hour6_tiny = 2130968920;
    public static final int widget_weather_hour7_tiny = 2130968921;
    public static final int widget_weather_hour8_tiny = 2130968922;
    public static final int widget_weather_next2_part_pop = 2130968923;
    public static final int widget_weather_next2_part_pop_micro = 2130968924;
    public static final int widget_weather_next3_part_pop = 2130968925;
    public static final int widget_weather_next3_part_pop_micro = 2130968926;
    public static final int widget_weather_next_part_pop = 2130968927;
    public static final int widget_weather_next_part_pop_micro = 2130968928;
    public static final int widget_weather_sunrise_sunset_horizontal = 2130968929;
    public static final int widget_weather_today_degrees_simple = 2130968930;
    public static final int widget_weather_today_degrees_simple_right_large = 2130968931;
    public static final int widget_weather_today_degrees_simple_vertical = 2130968932;
    public static final int widget_weather_today_degrees_simple_vertical_left = 2130968933;
    public static final int widget_weather_today_degrees_simple_vertical_wide_small = 2130968934;
    public static final int widget_weather_today_degrees_simple_vertical_with_triangle = 2130968935;
    public static final int widget_weather_today_degrees_simple_vertical_with_triangle_acc = 2130968936;
    public static final int widget_weather_today_large = 2130968937;
    public static final int widget_weather_today_large_inverse = 2130968938;
    public static final int widget_weather_today_large_vertical = 2130968939;
    public static final int widget_weather_today_large_vertical_locale2 = 2130968940;
    public static final int widget_weather_today_medium_vertical = 2130968941;
    public static final int widget_weather_today_medium_vertical_locale2 = 2130968942;
    public static final int widget_weather_today_small = 2130968943;
    public static final int widget_weather_today_tiny = 2130968944;
    public static final int widget_weather_today_xlarge = 2130968945;
    public static final int widget_weather_today_xlarge_inverse = 2130968946;
    public static final int widget_weather_today_xlarge_locale2 = 2130968947;
    /**
     * Forty-nine tom entries take offsets 372 to 420. widget_weather_tom_simple follows tom9_tiny
     * because '_' sorts above every digit.
     */
    public static final int widget_weather_tom = 2130968948;
    public static final int widget_weather_tom2 = 2130968949;
    public static final int widget_weather_tom2_simple = 2130968950;
    public static final int widget_weather_tom2_simple_hor = 2130968951;
    public static final int widget_weather_tom2_simple_hor_no_triangle = 2130968952;
    public static final int widget_weather_tom2_simple_no_triangle_hor = 2130968953;
    public static final int widget_weather_tom2_simple_ver = 2130968954;
    public static final int widget_weather_tom2_tiny = 2130968955;
    public static final int widget_weather_tom2_tiny_locale2 = 2130968956;
    public static final int widget_weather_tom2_type_2 = 2130968957;
    public static final int widget_weather_tom2_type_3 = 2130968958;
    public static final int widget_weather_tom3 = 2130968959;
    public static final int widget_weather_tom3_simple = 2130968960;
    public static final int widget_weather_tom3_simple_hor = 2130968961;
    public static final int widget_weather_tom3_simple_hor_no_triangle = 2130968962;
    public static final int widget_weather_tom3_simple_no_triangle_hor = 2130968963;
    public static final int widget_weather_tom3_simple_ver = 2130968964;
    public static final int widget_weather_tom3_tiny = 2130968965;
    public static final int widget_weather_tom3_tiny_locale2 = 2130968966;
    public static final int widget_weather_tom3_type_2 = 2130968967;
    public static final int widget_weather_tom3_type_3 = 2130968968;
    public static final int widget_weather_tom4_simple = 2130968969;
    public static final int widget_weather_tom4_simple_hor = 2130968970;
    public static final int widget_weather_tom4_simple_hor_no_triangle = 2130968971;
    public static final int widget_weather_tom4_simple_no_triangle_hor = 2130968972;
    public static final int widget_weather_tom4_simple_ver = 2130968973;
    public static final int widget_weather_tom4_tiny = 2130968974;
    public static final int widget_weather_tom4_tiny_locale2 = 2130968975;
    public static final int widget_weather_tom4_type_2 = 2130968976;
    public static final int widget_weather_tom4_type_3 = 2130968977;
    public static final int widget_weather_tom5_simple = 2130968978;
    public static final int widget_weather_tom5_tiny = 2130968979;
    public static final int widget_weather_tom5_type_2 = 2130968980;
    public static final int widget_weather_tom5_type_3 = 2130968981;
    public static final int widget_weather_tom6_simple = 2130968982;
    public static final int widget_weather_tom6_tiny = 2130968983;
    public static final int widget_weather_tom6_type_3 = 2130968984;
    public static final int widget_weather_tom7_tiny = 2130968985;
    public static final int widget_weather_tom8_tiny = 2130968986;
    public static final int widget_weather_tom9_tiny = 2130968987;
    public static final int widget_weather_tom_simple = 2130968988;
    public static final int widget_weather_tom_simple_hor = 2130968989;
    public static final int widget_weather_tom_simple_hor_no_triangle = 2130968990;
    public static final int widget_weather_tom_simple_no_triangle_hor = 2130968991;
    public static final int widget_weather_tom_simple_ver = 2130968992;
    public static final int widget_weather_tom_tiny = 2130968993;
    public static final int widget_weather_tom_tiny_locale2 = 2130968994;
    public static final int widget_weather_tom_type_2 = 2130968995;
    /**
     * Last and highest: offset 420, value 2130968996. This is below Integer.MAX_VALUE (2147483647)
     * and below the lowest ViewIds2 value, 2131755008, so no number is shared between the two
     * classes.
     */
    public static final int widget_weather_tom_type_3 = 2130968996;
}
