/*
 * Shows current conditions for the bound location, with pull-to-refresh on top: temperature,
 * feels-like, today's low and high, condition name, wind, precipitation, humidity, how long ago
 * the data was updated, and the location's local time. onCreateView inflates the layout, looks up
 * the views, sets up the refresh header and draws weather that was bound earlier. reloadData ends
 * any running refresh and redraws when a view exists. A pull triggers WeatherHomeRefreshHandler,
 * which reads location, context and ptrFrameLayout from this fragment.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;

import com.talrilio.weather360.utils.weather.WeatherIcons;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;

public class WeatherHomeFragment extends BaseWeatherFragment {

    Context context;
    private ViewGroup rootView;
    private TextView lastUpdateText;
    private TextView temperatureText;
    private TextView weatherStateText;
    private TextView lowTemperatureText;
    private TextView highTemperatureText;
    private TextView windInfoText;
    private TextView precipitationText;
    private TextView humidityText;
    private TextView feelsLikeText;
    private TextView localTimeText;
    private LinearLayout homeContainer;
    private View lowHighStateLayout;
    private View windLayout;
    private View humidityLayout;
    private View precipitationLayout;


    /**
     * Read by WeatherHomeRefreshHandler, which ends a refresh on it for fake locations; null until
     * onCreateView runs.
     */
    PtrFrameLayout ptrFrameLayout;

    public WeatherHomeFragment() {
    }

    public static WeatherHomeFragment newInstance() {
        WeatherHomeFragment fragment = new WeatherHomeFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for the refresh header, display setup and text
        // formatting, and the refresh handler also reads it.
        context = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_weather_home,
                container, false);
        // bindViews must run before updateWeatherViews, which writes to the text views it looks
        // up.
        bindViews();
        if (weather != null) {
            updateWeatherViews();
        }
        return rootView;
    }

    private void bindViews() {
        findViews();
        setupPullToRefresh();
    }

    private void setupPullToRefresh() {
        ptrFrameLayout = (PtrFrameLayout) rootView.findViewById(R.id.store_house_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the header's own height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // init runs before dp2px so that the 30 and 10 dp paddings are converted with this
        // device's display.
        PtrLocalDisplay.init(context);
        header.setPadding(0, PtrLocalDisplay.dp2px(30), 0, PtrLocalDisplay.dp2px(10));

        header.setPtrFrameLayout(ptrFrameLayout);

        // Times are in milliseconds: the refresh indicator shows for at least 1000 ms and the
        // header closes over 1500 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new WeatherHomeRefreshHandler(this));
        ptrFrameLayout.setPinContent(true);

    }

    private void findViews() {
        homeContainer = (LinearLayout) rootView.findViewById(R.id.homeContainer);
        lastUpdateText = (TextView) rootView.findViewById(R.id.lastUpdateTextView);
        temperatureText = (TextView) rootView.findViewById(R.id.temperature);
        lowTemperatureText = (TextView) rootView.findViewById(R.id.lowTemperature);
        highTemperatureText = (TextView) rootView.findViewById(R.id.highTemperature);
        weatherStateText = (TextView) rootView.findViewById(R.id.weatherState);
        windInfoText = (TextView) rootView.findViewById(R.id.windInfo);
        precipitationText = (TextView) rootView.findViewById(R.id.precipitationInfo);
        humidityText = (TextView) rootView.findViewById(R.id.humidityInfo);
        lowHighStateLayout = rootView.findViewById(R.id.lowHighStateLayout);
        windLayout = rootView.findViewById(R.id.windLayout);
        humidityLayout = rootView.findViewById(R.id.humidityLayout);
        precipitationLayout = rootView.findViewById(R.id.precipitationLayout);
        feelsLikeText = (TextView) rootView.findViewById(R.id.feelsLike);
        localTimeText = (TextView) rootView.findViewById(R.id.local_time);

        // Fills in the local time as soon as the views exist; it returns early while weather is
        // null.
        updateLocalTime();
    }

    /**
     * Needs the views bound and weather non-null. A minimum resolution of 0 lets spans under a
     * minute show in seconds. The replace chain collapses plurals first, so both "1 minute ago"
     * and "5 minutes ago" end as "m". It only changes English text.
     */
    private void updateWeatherViews() {
        // Shortens the relative time, e.g. "5 minutes ago" becomes "5 m"
        lastUpdateText.setText(getString(R.string.last_update) + " : " +
                DateUtils.getRelativeTimeSpanString(weather.getLastUpdateMillis(), System.currentTimeMillis(), 0).toString()
                        .replace("minutes", "minute").replace("hours", "hour").replace("seconds", "second")
                        .replace("minute ago", "m").replace("hour ago", "h").replace("second ago", "s")
        );
        temperatureText.setText(weather.condition.getRealTempText(context));
       feelsLikeText.setText(weather.condition.getFeelslikeText(context));

        // Today's low and high come from the first forecast day; an empty list blanks both fields.
        ArrayList<ForecastDay> dailyConditions = weather.dailyForecast.dailyConditions;
        if (dailyConditions.isEmpty()) {
            lowTemperatureText.setText("");
            highTemperatureText.setText("");
        } else {
            lowTemperatureText.setText(dailyConditions.get(0).getMinTempText(context));
            highTemperatureText.setText(dailyConditions.get(0).getMaxTempText(context));
        }
        String text = WeatherIcons.conditionName(weather.condition.weatherCode, context);
        weatherStateText.setText(text);

        // Long condition names shrink: over 20 characters use 16sp, 11 to 20 use 20sp, and 10 or
        // fewer keep the layout's size. A 13-character name gets 20sp.
        final int length = weatherStateText.getText().length();
        if (length > 20) {
            weatherStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (length > 10) {
            weatherStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        windInfoText.setText(weather.condition.getWindSpeedText(context));

        precipitationText.setText(weather.condition.getPrecipText(context));

        humidityText.setText(weather.condition.getHumidityText());

    }

    @Override
    public void reloadData() {
        // New data ends a pull-to-refresh that is still showing its header.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        // When getView() is null the weather is only stored, and onCreateView draws it later.
        if (getView() != null) {
            updateWeatherViews();
        }
        // Runs even without a view, because updateLocalTime checks weather and the text view
        // itself.
        updateLocalTime();
    }

    /**
     * Starts from the current UTC time, adds the location's offset and prints the result as
     * 24-hour HH:mm. It is set only from findViews and reloadData.
     */
    private void updateLocalTime() {
        if (weather == null) {
            return;
        }
        DateTime dt = DateTime.now(DateTimeZone.UTC);


        // A fractional offset is split into hours and minutes. For example, 5.5 becomes 5 hours
        // and 30 minutes, and -3.5 becomes -4 hours and 30 minutes.
        float utcOffset = weather.condition.getUtcOffsetFloat();

        // floor keeps the minute part non-negative. For 5.75 at 10:00 UTC, 5 hours plus 45 minutes
        // gives 15:45.
        double offsetHours = Math.floor(utcOffset);
        double offsetMinutes = (utcOffset - offsetHours) * 60;
        LocalDateTime local = dt.toLocalDateTime().plusHours((int) offsetHours).plusMinutes((int) offsetMinutes);

        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");
        if (localTimeText != null) {
            localTimeText.setText(timeFormatter.print(local));
        }
    }


}
