package com.talrilio.weather360.callback;

import com.google.android.gms.wearable.MessageApi;

/**
 * Told of each message that a WearableClient has sent, once per node it went to.
 */
public abstract class MessageSentCallback {

    public abstract void onMessageSent(MessageApi.SendMessageResult result);
}
