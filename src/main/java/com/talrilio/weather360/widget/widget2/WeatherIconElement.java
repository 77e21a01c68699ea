/*
 * Sets its image to the drawable resource that AnimationSelector.selectBackgroundResource picks
 * for the current weather. It uses the Context given at construction rather than the layout's.
 */
package com.talrilio.weather360.widget.widget2;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.animation.AnimationSelector;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weatherforecast.model.data.Weather;

public class WeatherIconElement extends BaseWidgetElement implements ForecastMarker {
    private Context context;
    public WeatherIconElement(View rootView, Context context) {
        super(rootView);
        this.context = context;
    }

    @Override
    public void updateViews(WidgetLayout params, RemoteViews widgetView) {
        Weather weather = params.getWidgetInfo().getWeather();
        widgetView.setImageViewResource(getViewId(), AnimationSelector.selectBackgroundResource(context, weather));
    }

    @Override
    protected boolean isEnabled(WidgetLayout params) {
        // Returns false for every layout, unlike the icon elements that check hasIcons.
        return false;
    }
}
