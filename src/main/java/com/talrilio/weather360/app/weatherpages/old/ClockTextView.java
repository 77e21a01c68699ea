package com.talrilio.weather360.app.weatherpages.old;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.talrilio.weather360.utils.customviews.UniqueTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A TextView that displays the current time. The format is configured using
 * a format string. See java.text.SimpleDateFormat for documentation on the
 * format string.
 * <p>
 * This View observes the system settings content provider so that it can
 * update its 12 or 24 hour format string whenever the user switches between
 * 12 and 24 hour time format.
 * <p>
 * Updates the display every second while it is attached to a window.
 */
public class ClockTextView extends UniqueTextView {
	private static final String FORMAT_12H = "hh:mm aa";
	/**
	 * hh shows 01-12 with AM/PM, while kk shows 01-24, so midnight reads 24:00.
	 */
	private static final String FORMAT_24H = "kk:mm";
	SimpleDateFormat dateFormat;
	Calendar calendar;
	Handler handler;
	Runnable ticker;
	boolean detached = false;
	private Context context;
	private SettingsObserver settingsObserver;
	/**
	 * Not applied to dateFormat until setTimezoneString runs; until then the device time zone is
	 * used.
	 */
	private String timezoneString = "GMT+0330";
	String format = FORMAT_12H;

	public String getTimezoneString() {
		return timezoneString;
	}

	/**
	 * Unknown IDs fall back to GMT. dateFormat must already exist, which init guarantees.
	 */
	public void setTimezoneString(String timezoneString) {
		this.timezoneString = timezoneString;
		dateFormat.setTimeZone(TimeZone.getTimeZone(timezoneString));
	}

	public ClockTextView(Context context) {
		super(context);

		init(context);
	}

	public ClockTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		this.context = context;
		this.context.getResources();

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		// The observer covers all of Settings.System and its descendants, so any system setting
		// change recomputes the format.
		settingsObserver = new SettingsObserver(this);

		/*
         * The Observer will be notified when the _24_HOUR content provider
		 * changes (when the user toggles 12/24 hour mode, for instance).
		 */
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, settingsObserver);

		updateFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		if (detached) {
			getContext().getContentResolver().registerContentObserver(
					Settings.System.CONTENT_URI, true, settingsObserver);
			updateFormat();
		}
		// Cleared before the first tick so the ticker does not stop at once after a re-attach.
		detached = false;
		super.onAttachedToWindow();

		handler = new Handler();

		/**
		 * requests a tick on the next hard-second boundary
		 */
		ticker = new ClockTicker(this);

		// Shows the time immediately, then schedules the next tick.
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The pending tick reads this flag and stops rescheduling.
		detached = true;
		getContext().getContentResolver().unregisterContentObserver(settingsObserver);
	}

	private boolean get24HourMode() {
		return android.text.format.DateFormat.is24HourFormat(getContext());
	}

	final void updateFormat() {
		if (get24HourMode()) {
			format = FORMAT_24H;
		} else {
			format = FORMAT_12H;
		}
		dateFormat.applyPattern(format);
	}

	/**
	 * Sets the specified time format
	 *
	 * @param format the string describing this format
	 */
	public void setFormat(String format) {
		// The new formatter uses the device default zone, so a zone set earlier must be set again.
		this.format = format;
		dateFormat = new SimpleDateFormat(this.format, Locale.getDefault());
	}
}
