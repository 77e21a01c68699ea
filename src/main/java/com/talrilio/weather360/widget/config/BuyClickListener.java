/*
 * Click handler for a configurator row's icon: it opens PurchaseActivity from the adapter's host
 * fragment with the action "action_buy_widgets".
 */
package com.talrilio.weather360.widget.config;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.app.settings.PurchaseActivity;

class BuyClickListener implements View.OnClickListener {

    final ConfigListAdapter adapter;

    BuyClickListener(ConfigListAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.host.getActivity()
, PurchaseActivity.class);
        intent.setAction("action_buy_widgets");
        adapter.host.startActivity(intent);
    }

}
