/*
 * Keeps a paired wearable up to date with the weather of the default location. On creation it
 * connects a WearableClient, sends the cached weather once and subscribes to weather updates. It
 * sends again when an update for the default location arrives or when the wearable asks on
 * /WeatherInfo/request. Each send builds a data map with a temperature text and an icon name and
 * posts it to /WeatherInfo/response. Destruction unsubscribes from updates and disconnects the
 * client.
 */
package com.talrilio.weather360.wearable;

import android.content.Context;
import android.support.annotation.NonNull;

import de.greenrobot.event.EventBus;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.WearableClient;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Weather;

public class WeatherListenerService extends WearableListenerService {

    private static final String DEBUG_TAG = "wear_debug";

    /**
     * Keys under which the data map carries the temperature text and the condition icon name.
     */
    private static final String KEY_TEMPERATURE = "weather_temperature";
    private static final String KEY_CONDITION = "weather_condition";

    private WearableClient wearableClient;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        wearableClient = new WearableClient(this);
        wearableClient.connect();
        // The added callback only logs each sent message.
        wearableClient.addCallback(new WeatherMessageCallback(this));
        sendWeather();
        // Registers this service for onEvent. Paired with EventBus.getDefault().unregister(this) in onDestroy.
        // It comes last, since a sticky event is delivered at once and onEvent needs the client.
        EventBus.getDefault().registerSticky(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(WeatherUpdateEvent event) {
        // Updates for any other location are ignored; the match relies on the location's equals.
        if (event.location.equals(
                WeatherForecast.getInstance(context).getDefaultLocation())) {
            sendWeather();
        }
    }

    private void sendWeather() {
        final DataMap data = buildWeatherData();
        wearableClient.sendData("/WeatherInfo/response", data);
    }

    @NonNull
    private DataMap buildWeatherData() {
        DataMap weatherData = new DataMap();

        final Weather weather =
                WeatherForecast.getInstance(getApplicationContext())
                        .getCachedWeather(WeatherForecast.getInstance(getApplicationContext())
                                .getDefaultLocation());

        weatherData.putString(KEY_TEMPERATURE,
                WeatherForecast.getInstance(getApplicationContext())
                        .getCachedWeather(WeatherForecast.getInstance(getApplicationContext())
                                .getDefaultLocation())
                        .condition
                        .getWearTempText(getApplicationContext())
        );

        weatherData.putString(KEY_CONDITION, WeatherIcons.weatherIconName(weather));

        return weatherData;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        AppLog.log("myTag", "MESSAGE RECEIVED " + messageEvent.getPath());
        if (messageEvent.getPath().equals("/WeatherInfo/request")) {
            sendWeather();
        } else {
            // Any other message path is left to the base service.
            super.onMessageReceived(messageEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        wearableClient.disconnect();
    }
}
