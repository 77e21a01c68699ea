/*
 * Handles taps on the hourly list's buy banner. It first reports the click through the enclosing
 * tabs fragment, then opens the purchase screen. It reaches the hosting HourlyWeatherFragment
 * through the adapter it was built with, and reads that fragment only when the tap happens.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.app.settings.PurchaseActivity;

/**
 * Counts a purchase click only when the parent is a WeatherTabsFragment; the purchase screen
 * opens either way, with action "action_buy_weather".
 */
class BuyClickListener implements View.OnClickListener {
    final HourlyForecastAdapter adapter;

    BuyClickListener(HourlyForecastAdapter hourlyForecastAdapter) {
        this.adapter = hourlyForecastAdapter;
    }

    @Override
    public void onClick(View v) {

        if (this.adapter.fragment.getParentFragment() instanceof WeatherTabsFragment) {
            ((WeatherTabsFragment) this.adapter.fragment.getParentFragment()).trackEvent(
                    "Weather Home Hourly",
                    "Purchase",
                    "Click",
                    "Buy full weather info");

        }


        // The intent is built from the fragment's stored activity context. That context is set in
        // onCreateView before any adapter, and so any banner, can exist.
        Intent intent = new Intent(this.adapter.fragment.context4, PurchaseActivity.class);
        intent.setAction("action_buy_weather");
        this.adapter.fragment.startActivity(intent);
    }
}
