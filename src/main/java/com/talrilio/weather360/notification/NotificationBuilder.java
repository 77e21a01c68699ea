package com.talrilio.weather360.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.widget2.WidgetNew;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * Posts and removes the ongoing weather notification of a location.
 */
public class NotificationBuilder {

    public static final int WEATHER_NOTIFICATION_ID = 360;

    /**
     * Id the notification's WidgetConfig is stored under. No widget gets it: placed widgets count
     * up from 1 and saved ones down from -1.
     */
    public static final int CONFIG_ID = Integer.MAX_VALUE;

    /**
     * The styles of the notification, each its normal and its big view, in the order their titles
     * number them. The config names the normal view of the chosen one; the first is the default.
     */
    public static final String[][] STYLES = {
            {Notification2NormalView.class.getName(), Notification2BigView.class.getName()},
            {Notification1NormalView.class.getName(), Notification1BigView.class.getName()},
            {Notification3NormalView.class.getName(), Notification3BigView.class.getName()}};

    /**
     * Shows the temperature and condition of the location in the chosen style and colours; a tap
     * opens the app, a tap on the gear the customization screen.
     */
    public static void show(Weather weather, Location location, Context context) {
        WidgetConfig config = loadConfig(context);
        String[] style = STYLES[getStyle(config)];
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, WEATHER_NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_weather_notif)
                .setContentTitle(weather.condition.getTempText(context) + "  "
                        + WeatherIcons.conditionName(weather.condition.weatherCode, context))
                .setContentText(location.cityName)
                .setCustomContentView(buildViews(context, config, style[0]))
                .setCustomBigContentView(buildViews(context, config, style[1]))
                .setOngoing(true)
                .setContentIntent(pendingIntent);
        getManager(context).notify(WEATHER_NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes the weather notification.
     */
    public static void cancel2(Context context) {
        getManager(context).cancel(WEATHER_NOTIFICATION_ID);
    }

    public static WidgetConfig loadConfig(Context context) {
        return new WidgetConfigStore(context, CONFIG_ID).loadConfig();
    }

    /**
     * Index in STYLES of the style the config names, 0 while it names none.
     */
    public static int getStyle(WidgetConfig config) {
        for (int i = 0; i < STYLES.length; i++) {
            if (STYLES[i][0].equals(config.layoutClassName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The views of the layout class, drawn like a widget showing the default location.
     */
    private static RemoteViews buildViews(Context context, WidgetConfig config, String layoutClassName) {
        config.layoutClassName = layoutClassName;
        return ((WidgetNew) WidgetLayout.instantiate(context, CONFIG_ID, config)).buildViews(true);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
