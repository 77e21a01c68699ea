/*
 * Holds named integer constants for other code to read statically; each is a static final int
 * compile-time constant, so the compiler copies its value into every class that uses it.
 */
package com.talrilio.weather360;

public final class IntegerResources {
    /**
     * The ten values are distinct and cover one consecutive run, each used once.
     */
    public static final int BatteryImageWidthWeight = 2131558401;
    public static final int abc_max_action_buttons = 2131558400;
    public static final int cancel_button_image_alpha = 2131558406;
    public static final int design_snackbar_text_max_lines = 2131558402;
    public static final int status_bar_notification_info_maxnum = 2131558409;
    public static final int abc_config_activityDefaultDur = 2131558403;
    public static final int abc_config_activityShortDur = 2131558404;
    public static final int animation_default_duration = 2131558405;
    public static final int google_play_services_version = 2131558407;
    public static final int preference_fragment_scrollbarStyle = 2131558408;
}
