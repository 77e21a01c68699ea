package com.talrilio.weather360;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Opens the navigation drawer from the toolbar's menu icon.
 */
class ToolbarNavigationListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
