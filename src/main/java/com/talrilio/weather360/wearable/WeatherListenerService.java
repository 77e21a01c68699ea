package com.talrilio.weather360.wearable;

import android.content.Context;
import android.support.annotation.x;

import c.a.a.c_2;

import com.google.android.gms.wearable.ab;
import com.google.android.gms.wearable.ah;
import com.google.android.gms.wearable.bf;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.WearableClient;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Weather;

public class WeatherListenerService extends bf {

    private static final String DEBUG_TAG = "wear_debug";

    private static final String KEY_TEMPERATURE = "weather_temperature";
    private static final String KEY_CONDITION = "weather_condition";

    private WearableClient wearableClient;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service for onEvent. Paired with c_2.a().d(this) in onDestroy.
        c_2.a().b(this);
        context = getApplicationContext();
        wearableClient = new WearableClient(this);
        wearableClient.connect();
        // Sends immediately after connecting, without waiting for a request.
        sendWeather();
    }

    @SuppressWarnings("unused")
    public void onEvent(WeatherUpdateEvent event) {
        // Only updates for the default location are forwarded.
        if (event.location.equals(
                WeatherForecast.getInstance(context).getDefaultLocation())) {
            sendWeather();
        }
    }

    private void sendWeather() {
        final ab data = buildWeatherData();
        // A new callback is added on every send.
        wearableClient.addCallback(new WeatherMessageCallback(this));
        wearableClient.sendData("/WeatherInfo/response", data);
    }

    @x
    private ab buildWeatherData() {
        ab weatherData = new ab();

        final Weather weather =
                WeatherForecast.getInstance(getApplicationContext())
                        .getCachedWeather(WeatherForecast.getInstance(getApplicationContext())
                                .getDefaultLocation());

        // These key names are part of the sent data; renaming them changes what the other end
        // receives.
        weatherData.a(KEY_TEMPERATURE,
                WeatherForecast.getInstance(getApplicationContext())
                        .getCachedWeather(WeatherForecast.getInstance(getApplicationContext())
                                .getDefaultLocation())
                        .condition
                        .getWearTempText(getApplicationContext())
        );

        weatherData.a(KEY_CONDITION, WeatherIcons.weatherIconName(weather));

        return weatherData;
    }

    @Override
    public void a(ah messageEvent) {
        AppLog.log("myTag", "MESSAGE RECEIVED " + messageEvent.b());
        // Only the request path triggers a reply. Other messages go to the superclass.
        if (messageEvent.b().equals("/WeatherInfo/request")) {
            sendWeather();
        } else {
            super.a(messageEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before disconnecting stops further events from sending on a closed client.
        c_2.a().d(this);
        wearableClient.disconnect();
    }
}
