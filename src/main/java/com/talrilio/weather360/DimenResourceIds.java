/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no order in which anything must be called. Every field is public, static and final
 * with a literal initializer, so each is a compile-time constant that other classes read by name.
 * The Java compiler copies those values into the classes that use them when they are built, so a
 * changed number reaches them only after they are recompiled. The fields are listed by name, but
 * the numbers follow their own grouping, so where a name sits in the list says nothing about its
 * value.
 */
package com.talrilio.weather360;

/**
 * Final and holding only static members, so no subtype can declare fields that hide these when
 * read through it. Each literal is a constant expression, so these fields may serve as case labels
 * in a switch, where two names with the same number in one switch would not compile.
 */
public final class DimenResourceIds {
    /**
     * The abc_action_bar entries are not numbered as one block: content_inset is 2131361860 and
     * the padding end and start entries two lines down are 2131361861 and 2131361862, while
     * default_height between them is 2131361795, 65 lower. Sorting by name and sorting by value
     * give different orders here.
     */
    public static final int abc_action_bar_content_inset_material = 2131361860;
    public static final int abc_action_bar_default_height_material = 2131361795;
    public static final int abc_action_bar_default_padding_end_material = 2131361861;
    public static final int abc_action_bar_default_padding_start_material = 2131361862;
    /**
     * icon_vertical_padding through overflow_padding_start run 2131362048, 2131362049, 2131362050,
     * one apart, then progress_bar_size drops to 2131361796 before stacked_max_height resumes the
     * run at 2131362051.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131362048;
    public static final int abc_action_bar_overflow_padding_end_material = 2131362049;
    public static final int abc_action_bar_overflow_padding_start_material = 2131362050;
    public static final int abc_action_bar_progress_bar_size = 2131361796;
    /**
     * stacked_max_height through min_width_overflow take 2131362051 to 2131362057, seven
     * consecutive values on seven lines.
     */
    public static final int abc_action_bar_stacked_max_height = 2131362051;
    public static final int abc_action_bar_stacked_tab_max_width = 2131362052;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131362053;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131362054;
    public static final int abc_action_button_min_height_material = 2131362055;
    public static final int abc_action_button_min_width_material = 2131362056;
    public static final int abc_action_button_min_width_overflow_material = 2131362057;
    /**
     * abc_alert_dialog_button_bar_height is 2131361794, among the smallest numbers in the table,
     * while the button entries after it pick up the upper run again at 2131362058.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361794;
    public static final int abc_button_inset_horizontal_material = 2131362058;
    public static final int abc_button_inset_vertical_material = 2131362059;
    public static final int abc_button_padding_horizontal_material = 2131362060;
    public static final int abc_button_padding_vertical_material = 2131362061;
    /**
     * abc_config_prefDialogWidth is 2131361851 and abc_search_view_text_min_width, twenty-one
     * lines below, is 2131361852, so they are numeric neighbours although their names are far
     * apart.
     */
    public static final int abc_config_prefDialogWidth = 2131361851;
    /**
     * abc_control_corner_material through abc_edit_text_inset_top_material occupy 2131362062 to
     * 2131362077, sixteen consecutive values across sixteen lines.
     */
    public static final int abc_control_corner_material = 2131362062;
    public static final int abc_control_inset_material = 2131362063;
    public static final int abc_control_padding_material = 2131362064;
    public static final int abc_dialog_list_padding_vertical_material = 2131362065;
    public static final int abc_dialog_min_width_major = 2131362066;
    public static final int abc_dialog_min_width_minor = 2131362067;
    public static final int abc_dialog_padding_material = 2131362068;
    public static final int abc_dialog_padding_top_material = 2131362069;
    /**
     * These two disabled_alpha values, 2131362070 and 2131362071, are distinct from the unprefixed
     * disabled_alpha_material_dark and _light further down, which hold 2131362134 and 2131362135,
     * so each name resolves to its own number.
     */
    public static final int abc_disabled_alpha_material_dark = 2131362070;
    public static final int abc_disabled_alpha_material_light = 2131362071;
    public static final int abc_dropdownitem_icon_width = 2131362072;
    public static final int abc_dropdownitem_text_padding_left = 2131362073;
    public static final int abc_dropdownitem_text_padding_right = 2131362074;
    public static final int abc_edit_text_inset_bottom_material = 2131362075;
    public static final int abc_edit_text_inset_horizontal_material = 2131362076;
    public static final int abc_edit_text_inset_top_material = 2131362077;
    /**
     * abc_floating_window_z through abc_search_view_preferred_width continue the same run at
     * 2131362078 to 2131362081.
     */
    public static final int abc_floating_window_z = 2131362078;
    public static final int abc_list_item_padding_horizontal_material = 2131362079;
    public static final int abc_panel_menu_list_width = 2131362080;
    public static final int abc_search_view_preferred_width = 2131362081;
    public static final int abc_search_view_text_min_width = 2131361852;
    /**
     * abc_switch_padding is 2131362046, below the 2131362048 that began this prefix's upper run,
     * and the number between them, 2131362047, belongs to design_navigation_padding_top_default
     * further down.
     */
    public static final int abc_switch_padding = 2131362046;
    /**
     * The abc_text_size entries from body_1 to subhead take 2131362082 to 2131362095 in name
     * order, but the two toolbar variants sit far lower at 2131361797 and 2131361798, so text
     * sizes under this prefix do not share one contiguous block.
     */
    public static final int abc_text_size_body_1_material = 2131362082;
    public static final int abc_text_size_body_2_material = 2131362083;
    public static final int abc_text_size_button_material = 2131362084;
    public static final int abc_text_size_caption_material = 2131362085;
    public static final int abc_text_size_display_1_material = 2131362086;
    public static final int abc_text_size_display_2_material = 2131362087;
    public static final int abc_text_size_display_3_material = 2131362088;
    public static final int abc_text_size_display_4_material = 2131362089;
    public static final int abc_text_size_headline_material = 2131362090;
    public static final int abc_text_size_large_material = 2131362091;
    public static final int abc_text_size_medium_material = 2131362092;
    public static final int abc_text_size_menu_material = 2131362093;
    public static final int abc_text_size_small_material = 2131362094;
    public static final int abc_text_size_subhead_material = 2131362095;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361797;
    /**
     * abc_text_size_title_material, 2131362096, closes this run; the next number, 2131362097,
     * belongs to activity_vertical_margin two lines below.
     */
    public static final int abc_text_size_title_material = 2131362096;
    public static final int abc_text_size_title_material_toolbar = 2131361798;
    /**
     * activity_horizontal_margin is 2131361863 and activity_vertical_margin is 2131362097, 234
     * apart, so entries that look paired by name are not adjacent numbers.
     */
    public static final int activity_horizontal_margin = 2131361863;
    public static final int activity_vertical_margin = 2131362097;
    public static final int add_widget_side_space = 2131362098;
    /**
     * appIconSize and appInfoLayoutHeight are 2131361864 and 2131361865, continuing from
     * activity_horizontal_margin's 2131361863 rather than from add_widget_side_space's 2131362098
     * on the line above.
     */
    public static final int appIconSize = 2131361864;
    public static final int appInfoLayoutHeight = 2131361865;
    /**
     * The four bar_ entries run 2131362099 to 2131362102, directly after add_widget_side_space's
     * 2131362098.
     */
    public static final int bar_length = 2131362099;
    public static final int bar_pointer_halo_radius = 2131362100;
    public static final int bar_pointer_radius = 2131362101;
    public static final int bar_thickness = 2131362102;
    /**
     * The three cardview entries hold 2131362103 to 2131362105 and the six color_ entries after
     * them 2131362106 to 2131362111, so from add_widget_side_space down to color_wheel_thickness
     * the upper block gains one per line except at the two app entries.
     */
    public static final int cardview_compat_inset_shadow = 2131362103;
    public static final int cardview_default_elevation = 2131362104;
    public static final int cardview_default_radius = 2131362105;
    public static final int color_center_halo_radius = 2131362106;
    public static final int color_center_radius = 2131362107;
    public static final int color_pointer_halo_radius = 2131362108;
    public static final int color_pointer_radius = 2131362109;
    public static final int color_wheel_radius = 2131362110;
    public static final int color_wheel_thickness = 2131362111;
    /**
     * From credit_card_view_icon to credite_weather_icon the values go 2131361866 to 2131361876,
     * eleven in a row, picking up where appInfoLayoutHeight's 2131361865 left off.
     */
    public static final int credit_card_view_icon = 2131361866;
    public static final int credit_card_view_padding = 2131361867;
    public static final int credit_item_top_bottom_margin = 2131361868;
    public static final int credit_line_top_bottom_margin = 2131361869;
    public static final int credit_open_source_card_view_height = 2131361870;
    public static final int credit_open_source_card_view_title_1 = 2131361871;
    public static final int credit_open_source_card_view_title_2 = 2131361872;
    public static final int credit_open_source_card_view_title_3 = 2131361873;
    public static final int credit_title_1_text_size = 2131361874;
    public static final int credite_weather_card_view_text_size = 2131361875;
    public static final int credite_weather_icon = 2131361876;
    /**
     * The two cube_mints entries and default_center_margin continue the upper block at 2131362112
     * to 2131362114, one past color_wheel_thickness.
     */
    public static final int cube_mints_content_view_padding = 2131362112;
    public static final int cube_mints_header_height = 2131362113;
    public static final int default_center_margin = 2131362114;
    /**
     * design_appbar_elevation through design_navigation_padding_bottom span 2131362115 to
     * 2131362126, but design_navigation_padding_top_default jumps down to 2131362047, so the
     * design_navigation names do not share one run.
     */
    public static final int design_appbar_elevation = 2131362115;
    public static final int design_fab_border_width = 2131362116;
    public static final int design_fab_content_size = 2131362117;
    public static final int design_fab_elevation = 2131362118;
    public static final int design_fab_size_mini = 2131362119;
    public static final int design_fab_size_normal = 2131362120;
    public static final int design_fab_translation_z_pressed = 2131362121;
    public static final int design_navigation_elevation = 2131362122;
    public static final int design_navigation_icon_padding = 2131362123;
    public static final int design_navigation_icon_size = 2131362124;
    public static final int design_navigation_max_width = 2131362125;
    public static final int design_navigation_padding_bottom = 2131362126;
    public static final int design_navigation_padding_top_default = 2131362047;
    public static final int design_navigation_separator_vertical_padding = 2131362127;
    /**
     * The design_snackbar entries are split between two blocks: action_inline_max_width,
     * background_corner_radius, extra_spacing_horizontal, max_width, min_width and
     * padding_vertical_2lines take 2131361877 to 2131361882, while elevation, padding_horizontal,
     * padding_vertical and text_size take 2131362128 to 2131362131.
     */
    public static final int design_snackbar_action_inline_max_width = 2131361877;
    public static final int design_snackbar_background_corner_radius = 2131361878;
    public static final int design_snackbar_elevation = 2131362128;
    public static final int design_snackbar_extra_spacing_horizontal = 2131361879;
    public static final int design_snackbar_max_width = 2131361880;
    public static final int design_snackbar_min_width = 2131361881;
    public static final int design_snackbar_padding_horizontal = 2131362129;
    public static final int design_snackbar_padding_vertical = 2131362130;
    public static final int design_snackbar_padding_vertical_2lines = 2131361882;
    public static final int design_snackbar_text_size = 2131362131;
    /**
     * design_tab_max_width is 2131362132 but design_tab_min_width is 2131361883, so this max and
     * min pair sit 249 apart.
     */
    public static final int design_tab_max_width = 2131362132;
    public static final int design_tab_min_width = 2131361883;
    /**
     * The four dialog_fixed entries hold 2131361853 to 2131361856, right after
     * abc_search_view_text_min_width's 2131361852, while dialogs_title_text_size returns to the
     * upper block at 2131362133.
     */
    public static final int dialog_fixed_height_major = 2131361853;
    public static final int dialog_fixed_height_minor = 2131361854;
    public static final int dialog_fixed_width_major = 2131361855;
    public static final int dialog_fixed_width_minor = 2131361856;
    public static final int dialogs_title_text_size = 2131362133;
    public static final int disabled_alpha_material_dark = 2131362134;
    public static final int disabled_alpha_material_light = 2131362135;
    /**
     * dividerHeight and the six drawer_ entries take 2131361884 to 2131361890, one past
     * design_tab_min_width's 2131361883.
     */
    public static final int dividerHeight = 2131361884;
    public static final int drawer_left_icons_margin_right = 2131361885;
    public static final int drawer_left_icons_width_height = 2131361886;
    public static final int drawer_padding_top = 2131361887;
    public static final int drawer_right_icons_width_height = 2131361888;
    public static final int drawer_title_text_size = 2131361889;
    public static final int drawer_width = 2131361890;
    /**
     * The eleven fab_ entries run 2131362136 to 2131362146 without a gap, so in this group name
     * order and value order agree.
     */
    public static final int fab_actions_spacing = 2131362136;
    public static final int fab_icon_size = 2131362137;
    public static final int fab_labels_margin = 2131362138;
    public static final int fab_margin = 2131362139;
    public static final int fab_plus_icon_size = 2131362140;
    public static final int fab_plus_icon_stroke = 2131362141;
    public static final int fab_shadow_offset = 2131362142;
    public static final int fab_shadow_radius = 2131362143;
    public static final int fab_size_mini = 2131362144;
    public static final int fab_size_normal = 2131362145;
    public static final int fab_stroke_width = 2131362146;
    /**
     * The forecast_rows entries mix three places: the dayOfWeek margin, line margins, condition
     * margin, icon margins and max_min space entries count 2131361891 to 2131361898; the text
     * sizes, row height, icon width_height, space_between and symbol_information sit at 2131361799
     * to 2131361805; icon_secondary_width_height stands alone at 2131362147.
     */
    public static final int forecast_rows_dayOfWeek_margin_top = 2131361891;
    public static final int forecast_rows_dayOfWeek_text_size = 2131361799;
    public static final int forecast_rows_height = 2131361800;
    public static final int forecast_rows_line_margin_side = 2131361892;
    public static final int forecast_rows_line_margin_top = 2131361893;
    public static final int forecast_rows_weather_condition_margin_bottom = 2131361894;
    public static final int forecast_rows_weather_condition_text_size = 2131361801;
    public static final int forecast_rows_weather_icon_margin_left = 2131361895;
    public static final int forecast_rows_weather_icon_margin_right = 2131361896;
    public static final int forecast_rows_weather_icon_secondary_width_height = 2131362147;
    public static final int forecast_rows_weather_icon_width_height = 2131361802;
    public static final int forecast_rows_weather_max_min_temperature_space_between = 2131361897;
    public static final int forecast_rows_weather_max_min_temperature_space_right = 2131361898;
    public static final int forecast_rows_weather_max_min_temperature_text_size = 2131361803;
    public static final int forecast_rows_weather_space_between = 2131361804;
    public static final int forecast_rows_weather_symbol_information = 2131361805;
    /**
     * forecast_weather_condition_minimal_padding, header_shadow_height and
     * help_actionbar_hor_margin are 2131362148 to 2131362150, continuing after the secondary
     * forecast icon entry's 2131362147.
     */
    public static final int forecast_weather_condition_minimal_padding = 2131362148;
    public static final int header_shadow_height = 2131362149;
    public static final int help_actionbar_hor_margin = 2131362150;
    /**
     * The remaining help_ entries and highest_lowest_left_margin run 2131361899 to 2131361909,
     * eleven consecutive values after the forecast max_min space_right entry's 2131361898.
     */
    public static final int help_descriptionLayout_height = 2131361899;
    public static final int help_description_text_size = 2131361900;
    public static final int help_headers_margin_top = 2131361901;
    public static final int help_headers_text_size = 2131361902;
    public static final int help_homeButton_padding_left = 2131361903;
    public static final int help_home_arrow_width = 2131361904;
    public static final int help_skip_text_size = 2131361905;
    public static final int help_skip_width = 2131361906;
    public static final int help_title_margin_left = 2131361907;
    public static final int help_title_text_size = 2131361908;
    public static final int highest_lowest_left_margin = 2131361909;
    /**
     * The three highlight_alpha entries are 2131362151 to 2131362153, continuing after
     * help_actionbar_hor_margin's 2131362150.
     */
    public static final int highlight_alpha_material_colored = 2131362151;
    public static final int highlight_alpha_material_dark = 2131362152;
    public static final int highlight_alpha_material_light = 2131362153;
    /**
     * The home_ names are spread over three blocks; for example home_feelsLike_margin_top is
     * 2131362155 while home_feelsLike_text_size, on the next line, is 2131361806, 349 lower.
     */
    public static final int home_bg_video_height = 2131361910;
    public static final int home_condition_icon_width_height = 2131362154;
    public static final int home_feelsLike_margin_top = 2131362155;
    public static final int home_feelsLike_text_size = 2131361806;
    public static final int home_highest_lowest_space = 2131361911;
    /**
     * home_highest_lowest_text_size (2131361857) and home_weather_state_text_size (2131361858)
     * follow the dialog_fixed run that ended at 2131361856, apart from home_highest_lowest_space
     * at 2131361911 on the line above.
     */
    public static final int home_highest_lowest_text_size = 2131361857;
    public static final int home_lowHighStateLayout_margin_top = 2131362156;
    /**
     * The three home_low_high entries count 2131361807 to 2131361809, straight after
     * home_feelsLike_text_size's 2131361806, and home_temperature_text_size continues at
     * 2131361810.
     */
    public static final int home_low_high_icons_padding = 2131361807;
    public static final int home_low_high_state_layout_margin_end = 2131361808;
    public static final int home_low_high_texts_width = 2131361809;
    public static final int home_temp_up_down_icon_width_hight = 2131361912;
    public static final int home_temperature_text_size = 2131361810;
    public static final int home_weather_state_text_size = 2131361858;
    public static final int home_windRainLayouts_horizontal_space = 2131362157;
    public static final int home_windRainLayouts_icons_margin_right = 2131361913;
    public static final int home_windRainLayouts_icons_margin_start = 2131361811;
    public static final int home_windRainLayouts_icons_width_height = 2131361812;
    /**
     * home_windRainLayouts_info_text_size is 2131361792, below every windRainLayouts sibling,
     * which range from 2131361811 up to 2131362158.
     */
    public static final int home_windRainLayouts_info_text_size = 2131361792;
    public static final int home_windRainLayouts_margin_side = 2131361914;
    public static final int home_windRainLayouts_margin_top = 2131361915;
    public static final int home_windRainLayouts_padding = 2131361813;
    public static final int home_windRainLayouts_texts_margin_start = 2131361814;
    public static final int home_windRainLayouts_title_margin_left = 2131362158;
    public static final int home_windRainLayouts_title_text_size = 2131361815;
    /**
     * The seven hourly_layouts entries take 2131361816 to 2131361822, right after
     * home_windRainLayouts_title_text_size's 2131361815, while
     * hourly_rows_weather_temperature_space_right moves to 2131361916.
     */
    public static final int hourly_layouts_icon_width_height = 2131361816;
    public static final int hourly_layouts_margin_start = 2131361817;
    public static final int hourly_layouts_temperature_text_size = 2131361818;
    public static final int hourly_layouts_time_text_size = 2131361819;
    public static final int hourly_layouts_titles_text_size = 2131361820;
    public static final int hourly_layouts_titles_width = 2131361821;
    public static final int hourly_layouts_width = 2131361822;
    public static final int hourly_rows_weather_temperature_space_right = 2131361916;
    /**
     * imageHeight through intro_image_height run 2131361917 to 2131361923; intro_image_margin_top
     * breaks out to 2131361859, and intro_image_width resumes at 2131361924.
     */
    public static final int imageHeight = 2131361917;
    public static final int imageWidth = 2131361918;
    public static final int infoDefaultPadding = 2131361919;
    public static final int intro_button_size = 2131361920;
    public static final int intro_first_frame_height = 2131361921;
    public static final int intro_first_subframe_height = 2131361922;
    public static final int intro_image_height = 2131361923;
    public static final int intro_image_margin_top = 2131361859;
    public static final int intro_image_width = 2131361924;
    /**
     * intro_subtitle_frame_margin_bottom through itemTextSize continue 2131361925 to 2131361932
     * with no gap.
     */
    public static final int intro_subtitle_frame_margin_bottom = 2131361925;
    public static final int intro_subtitle_size = 2131361926;
    public static final int intro_text_margin_below = 2131361927;
    public static final int intro_text_margin_left = 2131361928;
    public static final int intro_title_frame_margin_bottom = 2131361929;
    public static final int intro_title_size = 2131361930;
    public static final int intro_top_frame_margin_bottom = 2131361931;
    public static final int itemTextSize = 2131361932;
    /**
     * item_touch_helper_max_drag_scroll_per_frame and labels_text_size are 2131362159 and
     * 2131362160, continuing after home_windRainLayouts_title_margin_left's 2131362158.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362159;
    public static final int labels_text_size = 2131362160;
    /**
     * Every land_ entry, forty-two in all, falls in 2131361933 to 2131361974 in name order, one
     * per line, so this prefix forms a single unbroken run.
     */
    public static final int land_full_moon_layout_margin_top = 2131361933;
    public static final int land_hourly_layouts_height = 2131361934;
    public static final int land_hourly_layouts_titles_margin_left = 2131361935;
    public static final int land_hourly_layouts_titles_margin_right = 2131361936;
    public static final int land_hourly_layouts_titles_margin_top = 2131361937;
    public static final int land_hourly_layouts_titles_text_size = 2131361938;
    public static final int land_nearestMoonsLayout_height = 2131361939;
    public static final int land_nearestMoonsLayout_margin_bottom = 2131361940;
    public static final int land_nearestMoonsLayout_margin_right = 2131361941;
    public static final int land_new_full_moon_dates_margin_left = 2131361942;
    public static final int land_new_full_moon_dates_text_size = 2131361943;
    public static final int land_new_full_moon_images_width_height = 2131361944;
    public static final int land_new_full_moon_layouts_height = 2131361945;
    public static final int land_new_full_moon_layouts_margin_left = 2131361946;
    public static final int land_new_full_moon_line_margin_left = 2131361947;
    public static final int land_new_full_moon_line_margin_top = 2131361948;
    public static final int land_new_full_moon_titles_text_size = 2131361949;
    /**
     * land_sunInfoLayout_height is 2131361950 while the unprefixed sunInfoLayout_height further
     * down is 2131362017, so the two are separate entries with separate numbers.
     */
    public static final int land_sunInfoLayout_height = 2131361950;
    public static final int land_sunState_frame_height = 2131361951;
    public static final int land_sunriseLayout_padding_top = 2131361952;
    public static final int land_sunrise_sunset_icons_width_height = 2131361953;
    public static final int land_sunrise_sunset_layout_height = 2131361954;
    public static final int land_sunrise_sunset_layout_width = 2131361955;
    public static final int land_sunrise_sunset_layouts_margin_left = 2131361956;
    public static final int land_sunrise_sunset_line_margin_left = 2131361957;
    public static final int land_sunrise_sunset_line_margin_right = 2131361958;
    public static final int land_sunrise_sunset_line_margin_top = 2131361959;
    public static final int land_sunrise_sunset_titles_margin_left = 2131361960;
    public static final int land_sunrise_sunset_titles_times_margin_top = 2131361961;
    public static final int land_sunrise_sunset_titles_times_space = 2131361962;
    public static final int land_sunrise_sunset_titles_times_text_size = 2131361963;
    public static final int land_sunsetLayout_padding_top = 2131361964;
    public static final int land_tonightMoonLayout_height = 2131361965;
    public static final int land_tonightMoonLayout_margin_bottom = 2131361966;
    public static final int land_tonightMoonLayout_margin_left = 2131361967;
    public static final int land_tonightMoonLayout_width = 2131361968;
    public static final int land_tonight_moon_date_text_size = 2131361969;
    public static final int land_tonight_moon_image_margin_right = 2131361970;
    public static final int land_tonight_moon_image_width_height = 2131361971;
    public static final int land_tonight_moon_state_margin_bottom = 2131361972;
    public static final int land_tonight_moon_state_text_size = 2131361973;
    public static final int land_tonight_moon_state_width = 2131361974;
    /**
     * levelTextSize continues the land_ sequence at 2131361975, and list_row_padding switches to
     * the upper block at 2131362161.
     */
    public static final int levelTextSize = 2131361975;
    public static final int list_row_padding = 2131362161;
    /**
     * The location_rows and location_search_dialog entries run 2131361976 to 2131361990, except
     * location_rows_padding_top_down (2131362162) and
     * location_search_dialog_message_hint_text_size (2131362163), which sit in the upper block.
     */
    public static final int location_rows_city_margin_left = 2131361976;
    public static final int location_rows_city_text_size = 2131361977;
    public static final int location_rows_city_width = 2131361978;
    public static final int location_rows_country_text_size = 2131361979;
    public static final int location_rows_padding_side = 2131361980;
    public static final int location_rows_padding_top_down = 2131362162;
    public static final int location_rows_temperature_margin_right = 2131361981;
    public static final int location_rows_temperature_text_size = 2131361982;
    public static final int location_rows_weather_icon_margin_right = 2131361983;
    public static final int location_rows_weather_icon_width_height = 2131361984;
    public static final int location_search_dialog_input_width = 2131361985;
    public static final int location_search_dialog_locations_list_height = 2131361986;
    public static final int location_search_dialog_message_hint_text_size = 2131362163;
    public static final int location_search_dialog_message_margin_left = 2131361987;
    public static final int location_search_dialog_message_margin_top = 2131361988;
    public static final int location_search_dialog_message_text_size = 2131361989;
    public static final int location_search_dialog_search_button_width_height = 2131361990;
    /**
     * moon_images_margin_end and moon_phase_padding_top are 2131361823 and 2131361824, continuing
     * after hourly_layouts_width's 2131361822.
     */
    public static final int moon_images_margin_end = 2131361823;
    public static final int moon_phase_padding_top = 2131361824;
    /**
     * The two navigation_header_item entries are 2131362164 and 2131362165, right after the
     * location search hint entry's 2131362163.
     */
    public static final int navigation_header_item_side_margin = 2131362164;
    public static final int navigation_header_item_top_down_margin = 2131362165;
    /**
     * The new_full_moon entries interleave two blocks: date_size, the three image size entries,
     * the four layout entries and the two text_ entries count 2131361991 to 2131362000, while
     * dates_text_size, images_width_height, the four line margins, texts_layout_width and
     * titles_text_size count 2131361825 to 2131361832.
     */
    public static final int new_full_moon_date_size = 2131361991;
    public static final int new_full_moon_dates_text_size = 2131361825;
    public static final int new_full_moon_image_height = 2131361992;
    public static final int new_full_moon_image_margin_bottom = 2131361993;
    public static final int new_full_moon_image_width = 2131361994;
    public static final int new_full_moon_images_width_height = 2131361826;
    public static final int new_full_moon_layout_height = 2131361995;
    public static final int new_full_moon_layout_margin_bottom = 2131361996;
    public static final int new_full_moon_layout_margin_side = 2131361997;
    public static final int new_full_moon_layout_width = 2131361998;
    public static final int new_full_moon_line_margin_bottom = 2131361827;
    public static final int new_full_moon_line_margin_left = 2131361828;
    public static final int new_full_moon_line_margin_right = 2131361829;
    public static final int new_full_moon_line_margin_top = 2131361830;
    public static final int new_full_moon_text_margin_bottom = 2131361999;
    public static final int new_full_moon_text_size = 2131362000;
    public static final int new_full_moon_texts_layout_width = 2131361831;
    public static final int new_full_moon_titles_text_size = 2131361832;
    /**
     * The three notification entries are 2131362166 to 2131362168, and percentTextSize drops back
     * to 2131362001, one after new_full_moon_text_size's 2131362000.
     */
    public static final int notification_large_icon_height = 2131362166;
    public static final int notification_large_icon_width = 2131362167;
    public static final int notification_subtext_size = 2131362168;
    public static final int percentTextSize = 2131362001;
    /**
     * From place_autocomplete_button_padding to simple_list_item_text_size the values climb from
     * 2131362169 to 2131362196, twenty-eight lines with one step each.
     */
    public static final int place_autocomplete_button_padding = 2131362169;
    public static final int place_autocomplete_powered_by_google_height = 2131362170;
    public static final int place_autocomplete_powered_by_google_start = 2131362171;
    public static final int place_autocomplete_prediction_height = 2131362172;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131362173;
    public static final int place_autocomplete_prediction_primary_text = 2131362174;
    public static final int place_autocomplete_prediction_secondary_text = 2131362175;
    public static final int place_autocomplete_progress_horizontal_margin = 2131362176;
    public static final int place_autocomplete_progress_size = 2131362177;
    public static final int place_autocomplete_separator_start = 2131362178;
    public static final int preference_fragment_padding_bottom = 2131362179;
    public static final int preference_fragment_padding_side = 2131362180;
    public static final int rateme__button_title_size = 2131362181;
    public static final int rateme__default_padding = 2131362182;
    public static final int rateme__dialog_title_height = 2131362183;
    public static final int rateme__horizontal_spacing = 2131362184;
    public static final int rateme__horizontal_spacing_small = 2131362185;
    public static final int rateme__icon_size = 2131362186;
    public static final int rateme__small_padding = 2131362187;
    public static final int rateme__text_size = 2131362188;
    public static final int search_dialog_title_text_size = 2131362189;
    public static final int search_location_bar_padding_side = 2131362190;
    public static final int setting_groups_icons_size = 2131362191;
    public static final int setting_items_icons_size = 2131362192;
    public static final int settings_switch_min_width = 2131362193;
    public static final int settings_switch_text_size = 2131362194;
    public static final int simple_list_item_padding = 2131362195;
    public static final int simple_list_item_text_size = 2131362196;
    /**
     * The store_ entries alternate between blocks: actionbar margins at 2131362197 to 2131362199,
     * dialog sizes at 2131362002 and 2131362003, indicator and listview at 2131362200 to
     * 2131362202, the service_dialog and service_item entries at 2131362004 to 2131362014, and the
     * service_list entries at 2131362203 to 2131362207.
     */
    public static final int store_actionbar_hor_margin = 2131362197;
    public static final int store_actionbar_margin = 2131362198;
    public static final int store_actionbar_ver_margin = 2131362199;
    public static final int store_dialog_height = 2131362002;
    public static final int store_dialog_width = 2131362003;
    public static final int store_indicator_font_size = 2131362200;
    public static final int store_listview_item_side_margin = 2131362201;
    public static final int store_listview_item_top_margin = 2131362202;
    public static final int store_service_dialog_button_text_size = 2131362004;
    public static final int store_service_dialog_button_width = 2131362005;
    public static final int store_service_dialog_features_bullet_text_size = 2131362006;
    public static final int store_service_dialog_features_text_size = 2131362007;
    public static final int store_service_dialog_title_size = 2131362008;
    public static final int store_service_item_coin_height = 2131362009;
    public static final int store_service_item_coin_width = 2131362010;
    public static final int store_service_item_height = 2131362011;
    public static final int store_service_item_image_height = 2131362012;
    public static final int store_service_item_main_text_size = 2131362013;
    public static final int store_service_item_sub_text_size = 2131362014;
    public static final int store_service_list_button_height = 2131362203;
    public static final int store_service_list_button_width = 2131362204;
    public static final int store_service_list_item_button_margin = 2131362205;
    public static final int store_service_list_item_button_padding = 2131362206;
    public static final int store_service_list_item_padding = 2131362207;
    /**
     * store_service_provider_width (2131362015), subItemTextSize (2131362016) and
     * sunInfoLayout_height (2131362017) continue the middle block, while the two
     * store_service_text entries between them sit at 2131362208 and 2131362209.
     */
    public static final int store_service_provider_width = 2131362015;
    public static final int store_service_text_cost_size = 2131362208;
    public static final int store_service_text_size = 2131362209;
    public static final int subItemTextSize = 2131362016;
    public static final int sunInfoLayout_height = 2131362017;
    /**
     * sunInfoLayout_padding through sunrise_sunset_line_margin_top count 2131361833 to 2131361840,
     * continuing after new_full_moon_titles_text_size's 2131361832; the two textSize entries then
     * jump to 2131362018 and 2131362019.
     */
    public static final int sunInfoLayout_padding = 2131361833;
    public static final int sunState_frame_height = 2131361834;
    public static final int sunriseLayout_padding_top = 2131361835;
    public static final int sunrise_sunset_icons_margin_end = 2131361836;
    public static final int sunrise_sunset_icons_width_height = 2131361837;
    public static final int sunrise_sunset_line_margin_left = 2131361838;
    public static final int sunrise_sunset_line_margin_right = 2131361839;
    public static final int sunrise_sunset_line_margin_top = 2131361840;
    public static final int sunrise_sunset_textSize = 2131362018;
    public static final int sunrise_sunset_time_textSize = 2131362019;
    /**
     * sunrise_sunset_times_width through sunsetLayout_padding_top return to the low block at
     * 2131361841 to 2131361844.
     */
    public static final int sunrise_sunset_times_width = 2131361841;
    public static final int sunrise_sunset_titles_times_text_size = 2131361842;
    public static final int sunrise_sunset_titles_width = 2131361843;
    public static final int sunsetLayout_padding_top = 2131361844;
    /**
     * titleTextSize and tonight_moon_date_size are 2131362020 and 2131362021, while
     * tonight_moon_date_text_size one line later is 2131361845, so the _size and _text_size
     * variants are different entries.
     */
    public static final int titleTextSize = 2131362020;
    public static final int tonight_moon_date_size = 2131362021;
    public static final int tonight_moon_date_text_size = 2131361845;
    /**
     * The tonight_moon entries alternate: image_height, image_width and the three layout_ entries
     * take 2131362022 to 2131362026, while image_width_height, state_text_size and state_width
     * take 2131361846 to 2131361848.
     */
    public static final int tonight_moon_image_height = 2131362022;
    public static final int tonight_moon_image_width = 2131362023;
    public static final int tonight_moon_image_width_height = 2131361846;
    public static final int tonight_moon_layout_height = 2131362024;
    public static final int tonight_moon_layout_margin_bottom = 2131362025;
    public static final int tonight_moon_layout_width = 2131362026;
    public static final int tonight_moon_state_text_size = 2131361847;
    public static final int tonight_moon_state_width = 2131361848;
    /**
     * tonight_moon_text_size through toolbar_headline_padding take 2131362027 to 2131362031, and
     * toolbar_headline_txt_size through weather_home_clock_font_size move to 2131362210 to
     * 2131362214.
     */
    public static final int tonight_moon_text_size = 2131362027;
    public static final int tonight_moon_text_width = 2131362028;
    public static final int tonight_moon_title_bg_height = 2131362029;
    public static final int toolbar_and_pager_height = 2131362030;
    public static final int toolbar_headline_padding = 2131362031;
    public static final int toolbar_headline_txt_size = 2131362210;
    public static final int toolbar_height = 2131362211;
    public static final int toolbar_padding = 2131362212;
    public static final int toolbar_pager_sliding_tab_strip_height = 2131362213;
    public static final int weather_home_clock_font_size = 2131362214;
    /**
     * weather_home_condition_icon_size (2131361849) and weather_home_low_high_layout_padding
     * (2131361850) continue the low sequence after tonight_moon_state_width's 2131361848, and the
     * three entries between them take 2131362032 to 2131362034.
     */
    public static final int weather_home_condition_icon_size = 2131361849;
    public static final int weather_home_last_update_font_size = 2131362032;
    public static final int weather_home_local_time_divider = 2131362033;
    public static final int weather_home_local_time_size = 2131362034;
    public static final int weather_home_low_high_layout_padding = 2131361850;
    /**
     * weather_hourly_secondary_item_font_size is 2131361793, one above
     * home_windRainLayouts_info_text_size's 2131361792, although the two names are far apart in
     * the listing.
     */
    public static final int weather_hourly_secondary_item_font_size = 2131361793;
    /**
     * The weather_lists_header and weather_pages_temperature entries run 2131362035 to 2131362039,
     * and widget1 to widget4 follow at 2131362040 to 2131362043.
     */
    public static final int weather_lists_header_height = 2131362035;
    public static final int weather_lists_header_icon_width_height = 2131362036;
    public static final int weather_lists_header_title_text_size = 2131362037;
    public static final int weather_pages_temperature_text_font_size = 2131362038;
    public static final int weather_pages_temperature_text_padding = 2131362039;
    public static final int widget1 = 2131362040;
    public static final int widget2 = 2131362041;
    public static final int widget3 = 2131362042;
    public static final int widget4 = 2131362043;
    /**
     * The widget4x1a to widget4x1e entries each pair an image_padding with a text_size, numbered
     * 2131362215 to 2131362224 in listing order, so widget4x1a's pair is 2131362215 and 2131362216
     * and widget4x1e's is 2131362223 and 2131362224.
     */
    public static final int widget4x1a_image_padding = 2131362215;
    public static final int widget4x1a_text_size = 2131362216;
    public static final int widget4x1b_image_padding = 2131362217;
    public static final int widget4x1b_text_size = 2131362218;
    public static final int widget4x1c_image_padding = 2131362219;
    public static final int widget4x1c_text_size = 2131362220;
    public static final int widget4x1d_image_padding = 2131362221;
    public static final int widget4x1d_text_size = 2131362222;
    public static final int widget4x1e_image_padding = 2131362223;
    public static final int widget4x1e_text_size = 2131362224;
    /**
     * widget5 and widget6 are 2131362044 and 2131362045, continuing after widget4's 2131362043
     * rather than after the widget4x1 entries above them; the next number, 2131362046, is
     * abc_switch_padding.
     */
    public static final int widget5 = 2131362044;
    public static final int widget6 = 2131362045;
    /**
     * From widget_2x1battery_margin to the end of the class the values rise by one per line, from
     * 2131362225 to 2131362291, sixty-seven entries with no gap.
     */
    public static final int widget_2x1battery_margin = 2131362225;
    public static final int widget_2x1c_hor_margin = 2131362226;
    public static final int widget_4x1_date_hor_margin = 2131362227;
    public static final int widget_4x1_hor_margin = 2131362228;
    public static final int widget_4x1_text_hor_margin = 2131362229;
    public static final int widget_4x1a_hor_margin_for_top = 2131362230;
    public static final int widget_4x1j_hor_margin = 2131362231;
    public static final int widget_4x2_text_hor_margin = 2131362232;
    public static final int widget_4x2d_text_hor_margin = 2131362233;
    public static final int widget_4x3a_text_hor_margin = 2131362234;
    public static final int widget_4x3a_text_ver_margin = 2131362235;
    public static final int widget_4x3b_hor_margin = 2131362236;
    public static final int widget_4x3b_ver_margin = 2131362237;
    public static final int widget_4x3c_weather_text_size = 2131362238;
    public static final int widget_4x3f_text_sizes = 2131362239;
    public static final int widget_4x4a_weather_text_size = 2131362240;
    public static final int widget_4x4b_weather_ver_margin = 2131362241;
    public static final int widget_6x2a_port_hor_text_margin = 2131362242;
    public static final int widget_6x2a_port_ver_text_margin = 2131362243;
    public static final int widget_bg_padding = 2131362244;
    public static final int widget_config_preview_margin = 2131362245;
    public static final int widget_config_row_padding = 2131362246;
    public static final int widget_config_row_subtitle = 2131362247;
    public static final int widget_config_row_title = 2131362248;
    public static final int widget_large_icon = 2131362249;
    /**
     * The widget_margin entries take 2131362250 to 2131362256 in name order, so
     * widget_margin_micro (2131362251) sits below widget_margin_x3 (2131362256) because of its
     * place in the listing, not because of anything its suffix says.
     */
    public static final int widget_margin = 2131362250;
    public static final int widget_margin_micro = 2131362251;
    public static final int widget_margin_tiny = 2131362252;
    public static final int widget_margin_x1 = 2131362253;
    public static final int widget_margin_x1_2 = 2131362254;
    public static final int widget_margin_x2 = 2131362255;
    public static final int widget_margin_x3 = 2131362256;
    public static final int widget_medium_icon = 2131362257;
    public static final int widget_medium_icon_small = 2131362258;
    public static final int widget_minmax_temp_width = 2131362259;
    public static final int widget_refresh_size = 2131362260;
    public static final int widget_small_icon_large = 2131362261;
    public static final int widget_small_icon_medium = 2131362262;
    public static final int widget_small_icon_small = 2131362263;
    /**
     * The widget_text entries also go by name: widget_text_large is 2131362264, widget_text_medium
     * 2131362266 and widget_text_xxxxxxlarge 2131362277, so comparing two of these numbers does
     * not rank them by the size their suffixes spell.
     */
    public static final int widget_text_large = 2131362264;
    public static final int widget_text_larger = 2131362265;
    public static final int widget_text_medium = 2131362266;
    public static final int widget_text_micro = 2131362267;
    public static final int widget_text_small = 2131362268;
    public static final int widget_text_superlarge = 2131362269;
    public static final int widget_text_supermicro = 2131362270;
    public static final int widget_text_superxlarge = 2131362271;
    public static final int widget_text_xlarge = 2131362272;
    public static final int widget_text_xxlarge = 2131362273;
    public static final int widget_text_xxxlarge = 2131362274;
    public static final int widget_text_xxxxlarge = 2131362275;
    public static final int widget_text_xxxxxlarge = 2131362276;
    public static final int widget_text_xxxxxxlarge = 2131362277;
    /**
     * In the same way widget_weather_image_big_large (2131362278) is below
     * widget_weather_image_micro (2131362281), so code that needs a particular image entry has to
     * pick it by name.
     */
    public static final int widget_weather_image_big_large = 2131362278;
    public static final int widget_weather_image_large = 2131362279;
    public static final int widget_weather_image_medium = 2131362280;
    public static final int widget_weather_image_micro = 2131362281;
    public static final int widget_weather_image_small = 2131362282;
    public static final int widget_weather_image_small_height = 2131362283;
    public static final int widget_weather_image_tiny = 2131362284;
    public static final int widget_weather_image_xlarge = 2131362285;
    public static final int widget_weather_image_xmicro = 2131362286;
    public static final int widget_weather_image_xsmall = 2131362287;
    public static final int widget_weather_image_xxmicro = 2131362288;
    public static final int widget_weather_image_xxxmicro = 2131362289;
    public static final int widget_weather_image_xxxxmicro = 2131362290;
    /**
     * widget_weather_padding, 2131362291, is the largest number in the table, 16121356 below
     * Integer.MAX_VALUE (2147483647), so every literal here fits an int without a long suffix.
     */
    public static final int widget_weather_padding = 2131362291;
}
