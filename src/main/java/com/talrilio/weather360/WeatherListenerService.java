/*
 * Stores weather data that arrives as Wear messages so the watch faces can read it later. A
 * message on the weather response path is decoded into a DataMap, and its condition and
 * temperature strings are copied into the private "weather360" preferences. Messages on any other
 * path go to the superclass.
 */
package com.talrilio.weather360;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class WeatherListenerService extends WearableListenerService {

    /**
     * These keys are used both in the incoming DataMap and in the stored preferences.
     */
    public static final String KEY_WEATHER_CONDITION = "weather_condition";
    public static final String KEY_WEATHER_TEMPERATURE = "weather_temperature";



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        if( messageEvent.getPath().equals( "/WeatherInfo/response" ) ) {
            String s = new String( messageEvent.getData() );

            // The raw payload bytes are parsed as a serialized DataMap.
            DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());

            SharedPreferences weatherPreferences =
                    getApplication().getSharedPreferences("weather360", Context.MODE_PRIVATE);

            // If a key is absent, the value already stored for it is kept.
            if (dataMap.containsKey(KEY_WEATHER_CONDITION)) {
                String condition = dataMap.getString(KEY_WEATHER_CONDITION);
                // Each value is saved in its own asynchronous apply.
                weatherPreferences.edit().putString(KEY_WEATHER_CONDITION, condition).apply();
            }

            if (dataMap.containsKey(KEY_WEATHER_TEMPERATURE)) {
                String temperature = dataMap.getString(KEY_WEATHER_TEMPERATURE);
                weatherPreferences.edit().putString(KEY_WEATHER_TEMPERATURE, temperature).apply();
            }


        }
        else {
            super.onMessageReceived( messageEvent );
        }

    }

}
