/*
 * Handlers for a send-message result and an incoming message event. Both only log a fixed string
 * at error level and ignore their arguments.
 */
package com.talrilio.weather360.adapters;

import android.util.Log;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

public class TalkMessageAdapter{

    private static final String TAG = "TalkMessageAdapter";

    public void onResult(MessageApi.SendMessageResult sendMessageResult ){
        Log.e(TAG, "onResult");
    }

    public void onMessageReceived(MessageEvent event){
        Log.e(TAG, "messageEvent");
    }
}
