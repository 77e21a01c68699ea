/*
 * Binds the reflection-based BasePrefsStore to WidgetConfig, with one preferences file per widget
 * id.
 */
package com.talrilio.weather360.storage;

import android.content.Context;

public class WidgetConfigStore extends BasePrefsStore{
	
	private static final String PREFS_PREFIX = "widget_prefs_";
	
	@Override
	public Object loadObject() {
		return loadConfig();
	}
	
	public WidgetConfigStore(Context context, int widgetId) {
		this(context, widgetId, false);
	}
	
	public WidgetConfigStore(Context context, int widgetId, boolean debug) {
		// For widget 42 the file name is widget_prefs_42.
		this(context, WidgetConfigStore.PREFS_PREFIX + widgetId, debug);
	}
	
	private WidgetConfigStore(Context context, String prefsName, boolean debug) {
		super(context, prefsName, debug);
		// Set after super returns, before any load can run.
		objectClass = WidgetConfig.class;
	}
	
	public WidgetConfig loadConfig() {
		// Calls super directly; calling loadObject would recurse.
		return (WidgetConfig) super.loadObject();
	}

}
