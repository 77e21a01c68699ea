/*
 * Starts UpdateService on every broadcast this receiver gets; onReceive never reads the intent's
 * action, so any broadcast routed here triggers it.
 */
package com.talrilio.weather360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.widget.update.UpdateService;

public class BootBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = BootBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, UpdateService.class));
    }
}
