package com.talrilio.weather360.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * Posts and removes the ongoing weather notification of a location.
 */
public class NotificationBuilder {

    public static final int WEATHER_NOTIFICATION_ID = 360;

    /**
     * Shows the temperature and condition of the location; a tap opens the app.
     */
    public static void show(Weather weather, Location location, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, WEATHER_NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_weather_notif)
                .setContentTitle(weather.condition.getTempText(context) + "  "
                        + WeatherIcons.conditionName(weather.condition.weatherCode, context))
                .setContentText(location.cityName)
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

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
