/*
 * Holds one WidgetLayout per app widget id in a SparseArray. onStartCommand fills and empties the
 * array, the minute tick receiver walks it, and onDestroy tears each entry down. After every
 * command the service stops itself if the array is empty, so it keeps running only while it has
 * widgets to refresh.
 */
package com.talrilio.weather360.widget.update;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.SparseArray;

import com.talrilio.weather360.utils.WidgetUtils;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.UpdateAlarmReceiver;

/**
 * Keeps the placed widgets up to date. "ACTION_ADD" (EXTRA_APPWIDGET_IDS) builds and sends those
 * widgets, "ACTION_REMOVE" drops them, and an intent without an action adds every placed widget.
 * While any widget is held, each minute's ACTION_TIME_TICK refreshes them all. Its start (the app's,
 * a widget's or boot) also arms the periodic weather update.
 */
public class UpdateService extends Service {

    public static final String ACTION_ADD = "ACTION_ADD";
    public static final String ACTION_REMOVE = "ACTION_REMOVE";

    /**
     * Keyed by app widget id, and addWidget destroys any earlier entry before storing a new one,
     * so each id holds at most one layout.
     */
    private final SparseArray<WidgetLayout> widgets = new SparseArray<>();

    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (int i = 0; i < widgets.size(); i++) {
                widgets.valueAt(i).refresh();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK reaches only receivers registered at runtime, so it is registered here
        // for the service's whole life and unregistered in onDestroy.
        registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        UpdateAlarmReceiver.start(this, WeatherForecast.getInstance(this).getWeatherConfig().updateInterval);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a sticky restart can deliver, carries no ids and so falls through to
        // rebuilding every placed widget.
        String action = intent != null ? intent.getAction() : null;
        int[] appWidgetIds = intent != null ? intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) : null;
        if (appWidgetIds == null) {
            addPlacedWidgets();
        } else {
            for (int appWidgetId : appWidgetIds) {
                // Any action other than ACTION_REMOVE, including none, adds the widget; for
                // example, ids {7, 9} with ACTION_ADD rebuild both widgets.
                if (ACTION_REMOVE.equals(action)) {
                    removeWidget(appWidgetId);
                } else {
                    addWidget(appWidgetId);
                }
            }
        }

        // Removing the last widget, or finding none placed, stops the service and returns
        // START_NOT_STICKY so the system does not restart it.
        if (widgets.size() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    private void addWidget(int appWidgetId) {
        // Null for a widget whose layout is not chosen yet.
        WidgetLayout widget = WidgetLayout.create(this, appWidgetId);
        if (widget != null) {
            // The previous layout for the same id gets onDestroy first, so re-adding a widget does
            // not leave its old layout registered.
            removeWidget(appWidgetId);
            widgets.put(appWidgetId, widget);
            widget.onUpdate();
        }
    }

    private void removeWidget(int appWidgetId) {
        WidgetLayout widget = widgets.get(appWidgetId);
        if (widget != null) {
            widget.onDestroy();
            widgets.remove(appWidgetId);
        }
    }

    private void addPlacedWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Gathers the ids of each provider class WidgetUtils lists, and addWidget skips any id for
        // which WidgetLayout.create returns null.
        for (Class<?> provider : WidgetUtils.getWidgetProviders()) {
            for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, provider))) {
                addWidget(appWidgetId);
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(tickReceiver);
        // Each held layout gets its own onDestroy here, after the tick receiver is gone, so no
        // refresh can reach a destroyed layout.
        for (int i = 0; i < widgets.size(); i++) {
            widgets.valueAt(i).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
