/*
 * Calls the clock's updateFormat whenever the observed settings change. It is delivered on a
 * Handler of the thread that built the observer.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {
	final ClockTextView clock;

	public SettingsObserver(ClockTextView aClock) {
		super(new Handler());
		this.clock = aClock;
	}

	@Override
	public void onChange(boolean selfChange) {
		clock.updateFormat();
	}
}
