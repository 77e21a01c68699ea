/*
 * Reacts to each reported message send by logging a fixed line, without inspecting the send
 * result.
 */
package com.talrilio.weather360.wearable;

import com.google.android.gms.wearable.MessageApi;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.callback.MessageSentCallback;

class WeatherMessageCallback extends MessageSentCallback {
    final WeatherListenerService service;

    WeatherMessageCallback(WeatherListenerService service) {
        this.service = service;
    }

    @Override
    public void onMessageSent(MessageApi.SendMessageResult result) {
        AppLog.log("myTag", "Message sent");
    }
}
