// Stand-in for Google Play services' com.google.android.gms.wearable.WearableListenerService, written from the
// project's calls. On a device Play services binds it to hand over messages from the other device; here a
// running listener service (started as any service is) receives, on the main thread, each message that
// LocalDataLayer carries.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WearableListenerService extends Service {
    static final List<WearableListenerService> running = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        running.add(this);
    }

    @Override
    public void onDestroy() {
        running.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
