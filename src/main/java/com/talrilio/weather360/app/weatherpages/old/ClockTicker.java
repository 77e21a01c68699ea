package com.talrilio.weather360.app.weatherpages.old;

import android.os.SystemClock;

class ClockTicker implements Runnable {
	final ClockTextView view;

	ClockTicker(ClockTextView clock) {
		this.view = clock;
	}

	@Override
	public void run() {
		// Stops the chain once the view has been detached. No further tick is posted.
		if (this.view.detached) {
			return; // Test of destruction
		}

		this.view.calendar.setTimeInMillis(System.currentTimeMillis());
		this.view.setText(this.view.dateFormat.format(this.view.calendar.getTime()));
		this.view.invalidate();

		long now = SystemClock.uptimeMillis();
		// Rounds up to the next whole second of uptime, for example now 12345 gives next 13000. A
		// now that is already on a boundary, such as 13000, gives 14000.
		long next = now + (1000 - now % 1000);

		// Posts the view's ticker field, not this object, so the chain follows whatever ticker the
		// view holds.
		this.view.handler.postAtTime(this.view.ticker, next);
	}
}
