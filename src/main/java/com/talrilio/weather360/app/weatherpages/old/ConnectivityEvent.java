/*
 * An EventBus message that holds whether a network was connected or connecting when it was posted.
 */
package com.talrilio.weather360.app.weatherpages.old;

public class ConnectivityEvent {
	private boolean connected;

	public ConnectivityEvent(boolean connected) {
		this.connected = connected;
	}

	public boolean isConnected() {
		return connected;
	}
}
