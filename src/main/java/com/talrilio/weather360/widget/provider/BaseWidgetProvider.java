/*
 * Forwards widget update and delete broadcasts to UpdateService as ACTION_ADD or ACTION_REMOVE,
 * passing every received widget id. Nothing is sent unless the stored config of the first id has a
 * layout class name.
 */
package com.talrilio.weather360.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.widget.update.UpdateService;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    private static final String TAG = BaseWidgetProvider.class.getName();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Only the first id's config is read, and it decides for the whole batch; the array must
        // therefore hold at least one id.
        WidgetConfigStore store = new WidgetConfigStore(context,
                appWidgetIds[0]);

        // A widget without a stored layout has not finished configuration, so no update is
        // requested for it yet.
        if (store.loadConfig().layoutClassName != null) {
            Intent service = new Intent(context, UpdateService.class);
            service.setAction("ACTION_ADD");
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetIds);
            context.startService(service);
        }

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        // Same gate as onUpdate: removal is forwarded only when the first id has a stored layout.
        WidgetConfigStore store = new WidgetConfigStore(context,
                appWidgetIds[0]);

        if (store.loadConfig().layoutClassName != null) {
            Intent service = new Intent(context, UpdateService.class);
            service.setAction("ACTION_REMOVE");
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetIds);
            context.startService(service);
        }

    }
}
