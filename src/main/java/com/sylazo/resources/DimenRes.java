/*
 * Maps dimension names to fixed int values through public static final fields with literal
 * initializers, with no methods or logic. Every value is a constant expression, so javac copies
 * the literal into any class that reads a field here, and a changed number reaches those readers
 * only after they are recompiled. The same property lets these fields serve as switch case labels
 * and annotation arguments. Fields are listed in name order, grouped by prefixes such as abc_,
 * dialog_, notification_ and rateme__.
 */
package com.sylazo.resources;

/**
 * Class containing supported dimension ids
 */
public final class DimenRes {
    /**
     * This field holds 2131361860 and the next holds 2131361795, a smaller number, so declaration
     * order gives no numeric order. Each value is an independent literal, so a new name can go in
     * by spelling without renumbering its neighbours.
     */
    public static final int abc_action_bar_content_inset_material = 2131361860;
    public static final int abc_action_bar_default_height_material = 2131361795;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131362048;
    public static final int abc_action_bar_overflow_padding_end_material = 2131362049;
    public static final int abc_action_bar_overflow_padding_start_material = 2131362050;
    public static final int abc_action_bar_progress_bar_size = 2131361796;
    public static final int abc_action_bar_stacked_max_height = 2131362051;
    public static final int abc_action_bar_stacked_tab_max_width = 2131362052;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131362053;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131362054;
    public static final int abc_action_button_min_height_material = 2131362055;
    public static final int abc_action_button_min_width_material = 2131362056;
    public static final int abc_action_button_min_width_overflow_material = 2131362057;
    public static final int abc_alert_dialog_button_bar_height = 2131361794;
    public static final int abc_button_inset_horizontal_material = 2131362058;
    public static final int abc_button_inset_vertical_material = 2131362059;
    public static final int abc_button_padding_horizontal_material = 2131362060;
    public static final int abc_button_padding_vertical_material = 2131362061;
    public static final int abc_config_prefDialogWidth = 2131361851;
    public static final int abc_control_corner_material = 2131362062;
    public static final int abc_control_inset_material = 2131362063;
    public static final int abc_control_padding_material = 2131362064;
    public static final int abc_dialog_list_padding_vertical_material = 2131362065;
    public static final int abc_dialog_min_width_major = 2131362066;
    public static final int abc_dialog_min_width_minor = 2131362067;
    public static final int abc_dialog_padding_material = 2131362068;
    public static final int abc_dialog_padding_top_material = 2131362069;
    /**
     * The _dark and _light pair hold different numbers, 2131362070 and 2131362071, so code
     * choosing between them must name the one it wants; they are two distinct constants, not one
     * value with variants.
     */
    public static final int abc_disabled_alpha_material_dark = 2131362070;
    public static final int abc_disabled_alpha_material_light = 2131362071;
    public static final int abc_dropdownitem_icon_width = 2131362072;
    public static final int abc_dropdownitem_text_padding_left = 2131362073;
    public static final int abc_dropdownitem_text_padding_right = 2131362074;
    public static final int abc_edit_text_inset_bottom_material = 2131362075;
    public static final int abc_edit_text_inset_horizontal_material = 2131362076;
    public static final int abc_edit_text_inset_top_material = 2131362077;
    public static final int abc_floating_window_z = 2131362078;
    public static final int abc_list_item_padding_horizontal_material = 2131362079;
    public static final int abc_panel_menu_list_width = 2131362080;
    public static final int abc_search_view_preferred_width = 2131362081;
    public static final int abc_search_view_text_min_width = 2131361852;
    public static final int abc_switch_padding = 2131362046;
    /**
     * The abc_text_size_ fields from body_1 to title run 2131362082 through 2131362096 in name
     * order, except the two _toolbar names, which sit far lower at 2131361797 and 2131361798.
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
    public static final int abc_text_size_title_material = 2131362096;
    public static final int abc_text_size_title_material_toolbar = 2131361798;
    public static final int activity_horizontal_margin = 2131361863;
    public static final int activity_vertical_margin = 2131362097;
    /**
     * The four dialog_fixed_ fields take consecutive numbers 2131361853 to 2131361856, height
     * before width and major before minor; that run lasts only as long as these literals are kept,
     * since nothing in the class enforces it.
     */
    public static final int dialog_fixed_height_major = 2131361853;
    public static final int dialog_fixed_height_minor = 2131361854;
    public static final int dialog_fixed_width_major = 2131361855;
    public static final int dialog_fixed_width_minor = 2131361856;
    /**
     * These share their suffixes with abc_disabled_alpha_material_dark and _light above but hold
     * other numbers (2131362134 against 2131362070), so the prefix decides which constant is
     * picked.
     */
    public static final int disabled_alpha_material_dark = 2131362134;
    public static final int disabled_alpha_material_light = 2131362135;
    public static final int notification_large_icon_height = 2131362166;
    public static final int notification_large_icon_width = 2131362167;
    public static final int notification_subtext_size = 2131362168;
    /**
     * The eight rateme__ fields run 2131362181 to 2131362188 in name order with no gaps; like the
     * rest they are inlined into readers, which keep the old number until rebuilt.
     */
    public static final int rateme__button_title_size = 2131362181;
    public static final int rateme__default_padding = 2131362182;
    public static final int rateme__dialog_title_height = 2131362183;
    public static final int rateme__horizontal_spacing = 2131362184;
    public static final int rateme__horizontal_spacing_small = 2131362185;
    public static final int rateme__icon_size = 2131362186;
    public static final int rateme__small_padding = 2131362187;
    public static final int rateme__text_size = 2131362188;

}
