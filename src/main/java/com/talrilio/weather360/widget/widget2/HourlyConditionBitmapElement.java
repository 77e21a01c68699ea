/*
 * Shows an icon bitmap for one hourly slot of the current weather. WeatherIcons.iconNameForHour
 * picks the icon name from the weather and dayIndex, and the widget info supplies the bitmap. The
 * element is enabled only when the widget info has icons.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;

public class HourlyConditionBitmapElement extends BaseWidgetElement implements ForecastMarker {

    private final int dayIndex;

    public HourlyConditionBitmapElement(View rootView, int dayIndex) {
        super(rootView);
        this.dayIndex = dayIndex;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {
        widgetView.setImageViewBitmap(getViewId(), params.getWidgetInfo().getIconBitmap(WeatherIcons.iconNameForHour(params.getWidgetInfo().getWeather(), dayIndex)));
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        return params.getWidgetInfo().hasIcons();
    }
}
