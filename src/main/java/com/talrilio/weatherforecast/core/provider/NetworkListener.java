/*
 * Callback pair for an asynchronous request: failure or response body text.
 */
package com.talrilio.weatherforecast.core.provider;

public interface NetworkListener {
	void onError(Exception e);

	void onResponse(String result);

}
