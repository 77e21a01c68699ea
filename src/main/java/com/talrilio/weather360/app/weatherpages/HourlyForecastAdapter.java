/*
 * Turns the hosting fragment's hourly forecast into a flat list of RecyclerView rows. Each part of
 * the day (morning, afternoon, night) opens with a header row, followed by its hour rows, and a
 * buy banner row closes the list when weather is not unlocked. buildItems recomputes the rows from
 * the fragment's weather and isUnlocked, so the fragment must call it again, followed by
 * notifyDataSetChanged, whenever either changes. getItemViewType derives the layout from the row
 * flags, and onBindViewHolder dispatches on the holder class. Headers and the banner therefore
 * share one bind path, told apart by bucket.
 */
package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.model.data.HourlyForecast.ForecastHour;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;

public class HourlyForecastAdapter extends RecyclerView.Adapter {
    final HourlyWeatherFragment fragment;

    /**
     * Result of WeatherIcons.getHourlyConditions for the current weather. It is reassigned on
     * every buildItems call that finds weather.
     */
    private ArrayList<ForecastHour> hours;
    /**
     * Rows in display order; getItemCount and all position lookups read this list. It stays empty
     * when the fragment has no weather.
     */
    private ArrayList<HourlyItem> items = new ArrayList<>();
    /**
     * Banner rows use TYPE_BANNER but share HourlyHeaderViewHolder with headers.
     */
    private int TYPE_HEADER = 1;
    /**
     * getItemViewType returns one of these three values, and onCreateViewHolder switches on them:
     * 0 for an hour, 1 for a header, 2 for the banner.
     */
    private int TYPE_HOUR = 0;
    private int TYPE_BANNER = 2;

    /**
     * Bucket codes 1 to 4 are set in the constructor. timeBucket only returns the first three;
     * FOOTER_BUCKET marks the banner row alone.
     */
    private final int MORNING_BUCKET;
    private final int AFTERNOON_BUCKET;
    private final int NIGHT_BUCKET;
    private final int FOOTER_BUCKET;


    public HourlyForecastAdapter(HourlyWeatherFragment hourlyWeatherFragment) {
        this.fragment = hourlyWeatherFragment;

        MORNING_BUCKET = 1;
        AFTERNOON_BUCKET = 2;
        NIGHT_BUCKET = 3;
        FOOTER_BUCKET = 4;

        // Rows are built here so the first setAdapter already has data; if weather is still null,
        // the list starts empty.
        buildItems();
    }

    @SuppressWarnings("Convert2Diamond")
    public void buildItems() {
        // A new list on each call stops rows from earlier weather from surviving a rebuild.
        items = new ArrayList<HourlyItem>();

        if (this.fragment.weather == null) {
            return;
        }

        hours = WeatherIcons.getHourlyConditions(this.fragment.weather);

        // Show only 12 hours if not unlocked
        int maxUnlocked = Math.min(hours.size(), 12);

        // If all is unlocked then show remaining as well
        int maxItem = this.fragment.isUnlocked ? hours.size() : maxUnlocked;

        // Only hours from now up to 24 hours ahead, compared in UTC, become rows. Skipped hours
        // never count against maxItem.
        DateTime today = DateTime.now(DateTimeZone.UTC);

        ForecastHour hour;

        // -1 matches no bucket, so the first kept hour always gets a header.
        int lastBucket = -1;


        for (int i = 0; i < hours.size(); i++) {

            hour = hours.get(i);

            DateTime fromTime = hour.getDateTime();
            // For example, an hour 25 hours ahead, or one already past, is skipped. An hour
            // exactly at now is kept.
            if (fromTime.isAfter(today.plusDays(1)) || fromTime.isBefore(today)) {
                continue;
            }
            int bucket = timeBucket(hour);
            // A header row starts each new part of the day
            if (timeBucket(hour) != lastBucket) {
                // The four-argument constructor with true gives isHeader true and isBanner false.
                HourlyItem item = new HourlyItem(this, hour, bucket, true);
                items.add(item);
            }
            // The three-argument constructor leaves isBanner at false, so this row renders as an
            // hour.
            HourlyItem item = new HourlyItem(this, hour, bucket);
            items.add(item);


            // Only hour rows count down, not headers. Locked with 30 hours in the window, maxItem
            // starts at 12 and the loop breaks after the twelfth hour row. If fewer qualify, the
            // loop simply runs out.
            maxItem--;
            if (maxItem == 0) {
                break;
            }


            lastBucket = bucket;
        }

        if (!this.fragment.isUnlocked) {
            // isHeader false makes isBanner true, so this row gets TYPE_BANNER. Its forecastHour
            // is null and its bucket is FOOTER_BUCKET. It is appended even when no hour row was
            // kept.
            items.add(new HourlyItem(this, null, FOOTER_BUCKET, false));
        }
    }


    /**
     * Headers and the banner share HourlyHeaderViewHolder but inflate different layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        RecyclerView.ViewHolder vh;
        // The final else serves TYPE_BANNER. Its layout must also contain the view
        // HourlyHeaderViewHolder looks up as R.id.header.
        if (viewType == TYPE_HOUR) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hourly_forecast_list_item, parent, false);
            vh = new HourlyViewHolder(this, v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hourly_forecast_header_item, parent, false);
            vh = new HourlyHeaderViewHolder(this, v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.buy_weather_banner, parent, false);
            vh = new HourlyHeaderViewHolder(this, v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested first; hour rows have neither flag set.
        return items.get(position).isHeader
                ? TYPE_HEADER
                : items.get(position).isBanner ? TYPE_BANNER : TYPE_HOUR;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyItem item = items.get(position);

        // Banner holders are HourlyHeaderViewHolder too, so both headers and the banner go to
        // bindHeader.
        if (holder instanceof HourlyViewHolder) {
            bindHourItem(holder, item, position);
        } else {
            bindHeader(holder, item, position);
        }
    }

    private void bindHeader(RecyclerView.ViewHolder holder, HourlyItem item, int position) {
        HourlyHeaderViewHolder hvh = ((HourlyHeaderViewHolder) holder);
        ThemeHelper.getTheme(this.fragment.context4);
        // The bucket picks the background drawable. Only the banner bucket also gets a click
        // handler.
        if (item.bucket == MORNING_BUCKET) {
            hvh.headerView.setBackgroundDrawable(ThemeHelper.getHourlyMorningHeader(this.fragment.context4));
        } else if (item.bucket == NIGHT_BUCKET) {
            hvh.headerView.setBackgroundDrawable(ThemeHelper.getHourlyNightHeader(this.fragment.context4));
        } else if (item.bucket == AFTERNOON_BUCKET) {
            hvh.headerView.setBackgroundDrawable(ThemeHelper.getHourlyAfternoonHeader(this.fragment.context4));
        } else if (item.bucket == FOOTER_BUCKET) {
            hvh.headerView.setBackgroundDrawable(ThemeHelper.getHourlyBuyBanner(this.fragment.context4));
            hvh.headerView.setOnClickListener(new BuyClickListener(this));
        }
    }

    /**
     * Only reached for hour rows, so forecastHour is non-null here.
     */
    private void bindHourItem(RecyclerView.ViewHolder holder, HourlyItem item, int position) {
        HourlyViewHolder hvh = (HourlyViewHolder) holder;
        ForecastHour hour = item.forecastHour;

        hvh.timeText.setText(WeatherIcons.formatLocalTime(this.fragment.context4, hour));
        hvh.conditionText.setText(WeatherIcons.conditionName(hour.weatherCode, this.fragment.context4));
        hvh.temperatureText.setText(hour.getTempText(this.fragment.context4));
        // Night hours take a night variant of the icon, e.g. an icon name X becomes nt_X.
        String typePrefix = (item.bucket == NIGHT_BUCKET) ? "nt_" : "";
        this.fragment.loadImage(hvh.weatherIcon,
                typePrefix + WeatherIcons.conditionIconName(hour.weatherCode),
                WeatherTabsFragment.ICON_TINT_COLOR);

        // Hides the divider above a header, so each part of the day ends without a line. The
        // bounds check keeps the last row from reading past the list. With rows header, h1, h2,
        // header, h3, h2 loses its divider. The hour row just above the banner keeps its divider,
        // since the banner is not a header.
        if (position < this.getItemCount() - 1 && items.get(position+1).isHeader) {
            hvh.divider.setVisibility(View.GONE);
        } else {
            hvh.divider.setVisibility(View.VISIBLE);
        }

        hvh.windSpeedText.setText(hour.getWindSpeedText(this.fragment.context4));
        hvh.humidityText.setText(hour.getHumidityText());
        hvh.precipitationText.setText(hour.probabilityOfPrecipitation + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Converts the forecast epoch, in milliseconds, to the hour of day at the forecast's own UTC
     * offset. Hours 5 to 12 are morning, 13 to 20 afternoon, and 21 to 4 night. Example: 18:00 UTC
     * with a +3 hour offset gives 21, so night.
     */
    private int timeBucket(ForecastHour hour) {
        DateTime localTime = new DateTime(hour.epoch,
                DateTimeZone.UTC);

        DateTime time = localTime.withZone(DateTimeZone.forOffsetMillis(hour.getUtcOffsetMillis()));
        int hourTime = time.getHourOfDay();

        if (hourTime >= 5 && hourTime <= 12) {
            return MORNING_BUCKET;
        } else if (hourTime >= 13 && hourTime <= 20) {
            return AFTERNOON_BUCKET;
        } else {
            return NIGHT_BUCKET;
        }

    }
}
