/*
 * Maps string names to int codes through public static final fields, with no methods. All but
 * rateme__email_subject are literal compile-time constants inlined into readers. That one is a
 * blank final set in the static block, read from this class at run time and so unusable as a
 * switch case label.
 */
package com.sylazo.resources;

/**
 * Class containing supported string ids
 */
public final class StringRes {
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
    public static final int action_settings = 2131230791;
    public static final int app_name = 2131230798;
    /**
     * hello_world holds 2131231098, above the rate_dialog_ values that follow it, so name order
     * and numeric order part here as elsewhere.
     */
    public static final int hello_world = 2131231098;
    public static final int rate_dialog_cancel = 2131231059;
    public static final int rate_dialog_message = 2131231060;
    public static final int rate_dialog_no = 2131231061;
    public static final int rate_dialog_ok = 2131231062;
    public static final int rate_dialog_title = 2131231063;
    public static final int rateme__dialog_feedback_message = 2131231140;
    public static final int rateme__dialog_first_button_rate = 2131231141;
    public static final int rateme__dialog_first_message = 2131231142;
    public static final int rateme__dialog_first_title = 2131231143;
    /**
     * Declared without a value between two literal neighbours, 2131231143 and 2131231145; the
     * static block fills in the number that falls between them.
     */
    public static final int rateme__email_subject;
    public static final int rateme__icon_content_description = 2131231145;
    public static final int status_bar_notification_info_overflow = 2131230768;

    static {
        // Java requires this single assignment for the blank final above; removing it or assigning
        // twice stops the class compiling.
        rateme__email_subject = 2131231144;
    }

}
