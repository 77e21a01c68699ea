/*
 * Click handler for the shop footer of the configuration lists; it opens MainActivity with the
 * "go_store" action.
 */
package com.talrilio.weather360.widget.config;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.MainActivity;

class StoreButtonListener implements View.OnClickListener {
    final BaseClockListFragment fragment;

    StoreButtonListener(BaseClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Send to shop
        Intent intent = new Intent(fragment.context, MainActivity.class);
        intent.setAction("go_store");
        // Started through the fragment, so the fragment must be attached; context is its attached
        // activity.
        fragment.startActivity(intent);
    }
}
