/*
 * Runs the action of a chosen drawer menu item. It first marks the item as selected, passing its
 * index in the navigation menu. It then calls the MainActivity method that the item's id maps to
 * in the switch.
 */
package com.talrilio.weather360;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Shows the screen of a drawer item, once the drawer has closed.
 */
class NavigationItemTask implements Runnable {
    final MainActivity activity;
    final MenuItem menuItem;

    NavigationItemTask(MainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void run() {
        Menu menu = activity.navigationView.getMenu();
        // The index is the item's position among the menu's items, found by comparing item objects
        // by identity.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == menuItem) {
                activity.selectMenuItem(menuItem, i);
            }
        }
        // An item id that is not listed in the switch gets only the selection step, with no
        // further call.
        switch (menuItem.getItemId()) {
            case R.id.nav_store:
                activity.onSearchStarted();
                break;
            case R.id.nav_my_locations:
                activity.onSearchFinished();
                break;
            case R.id.nav_radar_view:
                activity.onRefreshStarted();
                break;
            case R.id.nav_widget_center:
                activity.onLocationAdded();
                break;
            case R.id.nav_settings:
                activity.onCancel();
                break;
            case R.id.nav_intro:
                activity.onLocationRemoved();
                break;
            case R.id.nav_credits:
                activity.onWeatherLoaded();
                break;
            case R.id.nav_demo:
                activity.onWeatherFailed();
                break;
        }
    }
}
