/*
 * Swaps each tab's icon between the activity's normal and selected icon arrays, indexed by tab
 * position, and moves the pager to the selected tab; reselecting a tab does nothing.
 */
package com.talrilio.weather360.widget.config;

import android.support.design.widget.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final WidgetConfigActivity activity;

    TabSelectionListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(activity.selectedLayoutIcons[tab.getPosition()]);
        activity.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setIcon(activity.layoutIcons[tab.getPosition()]);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
