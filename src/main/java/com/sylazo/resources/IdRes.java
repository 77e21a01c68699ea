/*
 * Maps view names to int codes through public static final fields, with no methods. Most fields
 * get a literal at their declaration and are compile-time constants, inlined into any class that
 * reads them. The twelve named in the static block are blank finals instead, assigned once when
 * the class is initialized. Only the literal-initialized names can appear as switch case labels or
 * annotation values, while the blank finals are read from this class at run time and pick up a new
 * number without recompiling their readers.
 */
package com.sylazo.resources;

/**
 * Class containing supported view ids
 */
public final class IdRes {
    /**
     * action0, actionBar and action_bar are three separate constants with unrelated numbers; names
     * that differ only in case or an underscore must not be swapped for one another.
     */
    public static final int action0 = 2131689888;
    public static final int actionBar = 2131689621;
    public static final int action_bar = 2131689604;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689603;
    public static final int action_bar_root = 2131689599;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689576;
    public static final int action_bar_title = 2131689575;
    public static final int action_context_bar = 2131689605;
    public static final int action_divider = 2131689892;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689601;
    public static final int action_mode_bar_stub = 2131689600;
    public static final int action_mode_close_button = 2131689577;
    /**
     * This and StringRes.action_settings share a name but hold different numbers (2131690216 and
     * 2131230791), so the class a reference goes through decides which value it yields.
     */
    public static final int action_settings = 2131690216;
    public static final int activity_chooser_view_content = 2131689578;
    public static final int alertTitle = 2131689588;
    public static final int always = 2131689554;
    /**
     * Declared without a value, so this is a blank final and not a constant expression; the static
     * block gives it 2131689950, and case IdRes.app_icon_dialog_rating: fails to compile where
     * case IdRes.action_bar: would not.
     */
    public static final int app_icon_dialog_rating;
    public static final int beginning = 2131689548;
    public static final int buttonClose;
    public static final int buttonPanel = 2131689594;
    public static final int buttonRateOnStore;
    public static final int buttonSendFeedback;
    public static final int buttonShare;
    public static final int cancel_action = 2131689889;
    public static final int checkbox = 2131689596;
    public static final int chronometer = 2131689894;
    public static final int collapseActionView = 2131689555;
    public static final int contentPanel = 2131689589;
    public static final int custom = 2131689593;
    public static final int customPanel = 2131689592;
    public static final int decor_content_parent = 2131689602;
    public static final int default_activity_button = 2131689581;
    /**
     * These three button fields and dialog_title are also set in the static block, where
     * dialog_cancel_button gets 2131689857, between the ok and no values, though it is declared
     * first.
     */
    public static final int dialog_cancel_button;
    public static final int dialog_no_button;
    public static final int dialog_ok_button;
    public static final int dialog_title;
    public static final int disableHome = 2131689512;
    public static final int edit_query = 2131689606;
    public static final int end = 2131689529;
    public static final int end_padder = 2131689898;
    public static final int expand_activities_button = 2131689579;
    public static final int expanded_menu = 2131689595;
    public static final int home = 2131689478;
    public static final int homeAsUp = 2131689513;
    public static final int icon = 2131689583;
    public static final int ifRoom = 2131689556;
    public static final int image = 2131689580;
    public static final int info = 2131689897;
    public static final int line1 = 2131689893;
    public static final int line3 = 2131689896;
    public static final int listMode = 2131689509;
    public static final int list_item = 2131689582;
    public static final int media_actions = 2131689891;
    public static final int middle = 2131689546;
    public static final int multiply = 2131689535;
    public static final int never = 2131689557;
    public static final int none = 2131689514;
    public static final int normal = 2131689510;
    public static final int parentPanel = 2131689585;
    public static final int progress_circular = 2131689500;
    public static final int progress_horizontal = 2131689501;
    public static final int radio = 2131689598;
    /**
     * rate_dialog_text, ratingBar and rating_dialog_message are blank finals too, so their reads
     * go through the field and see whatever the static block assigns once IdRes is initialized.
     */
    public static final int rate_dialog_text;
    public static final int ratingBar;
    public static final int rating_dialog_message;
    public static final int screen = 2131689536;
    public static final int scrollView = 2131689590;
    public static final int search_badge = 2131689608;
    public static final int search_bar = 2131689607;
    public static final int search_button = 2131689609;
    public static final int search_close_btn = 2131689614;
    public static final int search_edit_frame = 2131689610;
    public static final int search_go_btn = 2131689616;
    public static final int search_mag_icon = 2131689611;
    public static final int search_plate = 2131689612;
    public static final int search_src_text = 2131689613;
    public static final int search_voice_btn = 2131689617;
    public static final int select_dialog_listview = 2131689618;
    public static final int shortcut = 2131689597;
    public static final int showCustom = 2131689515;
    public static final int showHome = 2131689516;
    public static final int showTitle = 2131689517;
    public static final int split_action_bar = 2131689502;
    public static final int src_atop = 2131689537;
    public static final int src_in = 2131689538;
    public static final int src_over = 2131689539;
    public static final int status_bar_latest_event_content = 2131689890;
    public static final int submit_area = 2131689615;
    public static final int tabMode = 2131689511;
    public static final int text = 2131689679;
    public static final int text2 = 2131689895;
    public static final int textSpacerNoButtons = 2131689591;
    public static final int time = 2131689713;
    public static final int title = 2131689584;
    public static final int title_template = 2131689587;
    public static final int topPanel = 2131689586;
    public static final int up = 2131689507;
    public static final int useLogo = 2131689518;
    public static final int withText = 2131689558;
    public static final int wrap_content = 2131689570;

    static {
        // Runs once, when IdRes is first initialized; Java requires each blank final above to be
        // assigned exactly once here, so dropping a line or assigning the same field twice is a
        // compile error. The assignments are independent literals, so their order differing from
        // declaration order has no effect.
        dialog_ok_button = 2131689856;
        dialog_no_button = 2131689858;
        dialog_cancel_button = 2131689857;
        rate_dialog_text = 2131689855;
        rating_dialog_message = 2131689951;
        app_icon_dialog_rating = 2131689950;
        ratingBar = 2131689952;
        buttonRateOnStore = 2131689953;
        buttonSendFeedback = 2131689954;
        buttonClose = 2131689955;
        buttonShare = 2131689956;
        dialog_title = 2131689957;
    }

}
