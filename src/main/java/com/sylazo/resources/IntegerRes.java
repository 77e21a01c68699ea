/*
 * Holds five named int constants with literal values; javac inlines each into its readers, so
 * changing one needs those readers recompiled.
 */
package com.sylazo.resources;

/**
 * Class containing supported integer ids
 */
public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 2131558403;
    public static final int abc_config_activityShortDur = 2131558404;
    public static final int abc_max_action_buttons = 2131558400;
    public static final int cancel_button_image_alpha = 2131558406;
    public static final int status_bar_notification_info_maxnum = 2131558409;

}
