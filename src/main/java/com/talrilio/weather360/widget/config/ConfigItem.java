package com.talrilio.weather360.widget.config;

/**
 * Represents each item in the configurator list. {@link #id} identifies the
 * item and is used as the row id when its image is read from the database.<br/>
 * {@link #label} holds the text shown for the item.<br/>
 * If {@link #iconResId} is a resource id, that drawable is shown next to the
 * label; 0 means the image is read from the database and -1 hides the icon.<br/>
 * {@link #fromProvider} marks items whose image is built from a built-in theme.
 */
public class ConfigItem {
    /**
     * the key used to identify the widget
     */
    public String key;

    public ConfigItem(long id, String label) {
        this.id = id;
        this.label = label;
    }

    public ConfigItem(long id, String label, int resId) {
        this(id, label);
        iconResId = resId;
    }

    public ConfigItem(String key, long id, String label, int resId) {
        this(id, label, resId);
        this.key = key;
    }

    /**
     * Built-in items keep iconResId at 0. fromProvider is checked before iconResId when decoding,
     * so the database is not used for them.
     */
    public ConfigItem(long id, String label, boolean builtIn) {
        this(id, label);
        fromProvider = builtIn;
    }

    public long id;

    public String label;

    /**
     * Defaults to 0, so an item created without a resource id is read from the database unless
     * fromProvider is set.
     */
    public int iconResId = 0;

    public boolean fromProvider;
}
