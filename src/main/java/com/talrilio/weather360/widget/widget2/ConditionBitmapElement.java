/*
 * Shows the condition icon bitmap for today's weather, or for tomorrow's when useTomorrow is set.
 * WeatherIcons maps the weather to an icon name and the widget info supplies the matching bitmap.
 * The element is enabled only when the widget info reports hasIcons.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

/**
 * A imageview which displays a bitmap icon for the current weather condition icon.
 */
public class ConditionBitmapElement extends BaseWidgetElement implements ForecastMarker {
    private boolean useTomorrow;

    public ConditionBitmapElement(View view, boolean useTomorrow) {
        super(view);
        this.useTomorrow = useTomorrow;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {
        // The weather is chosen on each render, so the icon follows the latest data.
        Weather weather =  useTomorrow ? params.getWidgetInfo().getTomorrowWeather() : params.getWidgetInfo().getWeather();
        widgetView.setImageViewBitmap(getViewId(), params.getWidgetInfo().getIconBitmap(WeatherIcons.weatherIconName(weather)));
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return params.getWidgetInfo().hasIcons();
    }
}
