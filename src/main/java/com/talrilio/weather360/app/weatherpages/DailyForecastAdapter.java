/*
 * Turns the fragment's weather into a flat RecyclerView list: a header row, one row per forecast
 * day, and a trailing banner row while the fragment is not unlocked. The row type comes from each
 * item's flags. Header and banner rows share HeaderViewHolder but inflate different layouts.
 * Binding fills day rows from ForecastDay data and gives the banner its background and purchase
 * click listener. buildItems must be rerun before notifying whenever the weather or the unlocked
 * flag changes.
 */
package com.talrilio.weather360.app.weatherpages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.model.data.DailyForecast.ForecastDay;

import java.util.ArrayList;

public class DailyForecastAdapter extends RecyclerView.Adapter {

    final DailyForecastFragment fragment;
    private ArrayList<DailyForecastItem> items = new ArrayList<>();
    private int viewTypeHeader = 1;
    private int viewTypeItem = 0;

    private int viewTypeBanner = 2;
    /**
     * View types and item kinds are separate codes: view types choose the layout, and kinds choose
     * the background when a HeaderViewHolder is bound.
     */
    private int headerKind = 1;

    private int bannerKind = 2;

    public DailyForecastAdapter(DailyForecastFragment dailyForecastFragment) {
        fragment = dailyForecastFragment;
        buildItems();
    }

    /**
     * Rebuilds the list from scratch. When locked, 16 days give a header, 10 day rows and a
     * banner, for 12 items; when unlocked, a header and all 16 days. With no weather the list
     * stays empty, so getItemCount returns 0.
     */
    public void buildItems() {
        int max = fragment.unlocked ? Integer.MAX_VALUE : 10;
        items = new ArrayList<>();

        if (fragment.weather == null) return;
        ArrayList<ForecastDay> dailyConditions = fragment.weather.dailyForecast.dailyConditions;

        max = Math.min(dailyConditions.size(), max);

        items.add(new DailyForecastItem(this, true,headerKind));
        for (int i = 0; i < max; i++) {
            final DailyForecastItem forecastItem = new DailyForecastItem(this, dailyConditions.get(i));
            items.add(forecastItem);
        }

        if (!fragment.unlocked) {
            items.add(new DailyForecastItem(this, false, bannerKind));
        }

    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_forecast_list_item, parent, false);
            vh = new ForecastViewHolder(this, v);
        } else if (viewType == viewTypeHeader) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_forecast_header_item, parent, false);
            vh = new HeaderViewHolder(this, v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.buy_weather_banner, parent, false);
            vh= new HeaderViewHolder(this, v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader is tested first. Day items have both flags false, so they fall through to
        // viewTypeItem.
        return items.get(position).isHeader ? viewTypeHeader : items.get(position).isBanner ? viewTypeBanner : viewTypeItem;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyForecastItem item = items.get(position);
        if (holder instanceof ForecastViewHolder) {
            ForecastDay day = item.forecast;
            // This local name refers to the holder and hides the items list field inside this
            // branch.
            ForecastViewHolder items = (ForecastViewHolder) holder;
            items.timeText.setText(WeatherIcons.formatDate(fragment.context, day));
            items.conditionText.setText(WeatherIcons.conditionName(day.weatherCode, fragment.context));
            items.minTempText.setText(day.getMinTempText(fragment.context));
            items.maxTempText.setText(day.getMaxTempText(fragment.context));
            fragment.loadImage(items.iconView, WeatherIcons.conditionIconName(day.weatherCode),
                    0xFF757575);
        } else {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (item.kind == bannerKind) {
                headerViewHolder.headerView.setBackgroundDrawable(ThemeHelper.getHourlyBuyBanner(fragment.context));
                // A new listener is attached each time the banner is bound; tapping it opens the
                // purchase screen.
                headerViewHolder.headerView.setOnClickListener(new BuyWeatherClickListener(this));
            } else if (item.kind == headerKind) {
                headerViewHolder.headerView.setBackgroundDrawable(ThemeHelper.getDailyMoonHeader(fragment.context));
            }
        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

}
