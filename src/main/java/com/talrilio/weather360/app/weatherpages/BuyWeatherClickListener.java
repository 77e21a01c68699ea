/*
 * When the banner is tapped, opens PurchaseActivity with the action "action_buy_weather". The
 * intent is built from the owning fragment's stored context.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.app.settings.PurchaseActivity;

class BuyWeatherClickListener implements View.OnClickListener {
    final DailyForecastAdapter adapter;

    BuyWeatherClickListener(DailyForecastAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

                Intent intent = new Intent(adapter.fragment.context, PurchaseActivity.class);
                intent.setAction("action_buy_weather");
                adapter.fragment.startActivity(intent);


    }
}
