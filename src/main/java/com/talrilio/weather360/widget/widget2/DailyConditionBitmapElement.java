/*
 * Shows the icon bitmap for one day of the daily forecast, picked by dayIndex from today's or
 * tomorrow's weather. The day's weatherCode becomes an icon name through WeatherIcons, and the
 * widget info turns that name into a bitmap. The element is enabled only when icons are available.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class DailyConditionBitmapElement extends BaseWidgetElement implements ForecastMarker {
    private final int dayIndex;
    private final boolean useTomorrow;

    public DailyConditionBitmapElement(View rootView, int dayIndex, boolean useTomorrow) {
        super(rootView);
        this.dayIndex = dayIndex;
        this.useTomorrow = useTomorrow;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {
        Weather weather = useTomorrow ? params.getWidgetInfo().getTomorrowWeather() : params.getWidgetInfo().getWeather();
        // Index guard: with three forecast days, dayIndex 3 fails 3 > 3, and the image is left as
        // it was.
        if (weather.dailyForecast.dailyConditions.size() > dayIndex) {
            String icon = WeatherIcons.conditionIconName(weather.dailyForecast.dailyConditions.get(dayIndex).weatherCode);
            widgetView.setImageViewBitmap(getViewId(), params.getWidgetInfo().getIconBitmap(icon));
        }
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return params.getWidgetInfo().hasIcons();
    }
}
