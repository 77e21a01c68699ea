package com.talrilio.weather360.widget.widget2;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;

import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * What a widget shows, read once when it is made: the cached weather of both locations and the
 * battery state from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class WidgetData {
    private final WidgetLayout widget;
    private final Weather weather;
    private final Weather weather2;
    private int batteryLevel;
    private float voltage;
    private float temperature;

    public WidgetData(WidgetLayout widget) {
        this.widget = widget;
        WeatherForecast weatherForecast = WeatherForecast.getInstance(widget.getContext());
        weather = weatherForecast.getCachedWeather(widget.getLocation());
        weather2 = weatherForecast.getCachedWeather(widget.getHomeLocation());

        Intent battery = widget.getContext().getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            batteryLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
            // Volts from millivolts, degrees Celsius from tenths of a degree.
            voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
            temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        }
    }

    /**
     * Weather of the first location.
     */
    public Weather getWeather() {
        return weather;
    }

    /**
     * Weather of the second location.
     */
    public Weather getTomorrowWeather() {
        return weather2;
    }

    public Bitmap getIconBitmap(String iconName) {
        return widget.getRenderer().getIcon(iconName);
    }

    /**
     * Icons are shown once weather of the first location has been loaded.
     */
    public boolean hasIcons() {
        return !weather.isFake();
    }

    /**
     * @return battery charge in percent, 0-100
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    public float getVoltage() {
        return voltage;
    }

    /**
     * @return the battery temperature in degrees Celsius, shown on widget_battery_temp_text
     */
    public float getFeelsLike() {
        return temperature;
    }
}
