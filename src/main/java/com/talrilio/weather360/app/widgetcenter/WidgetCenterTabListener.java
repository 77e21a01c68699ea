/*
 * Moves the widget center's pager to the tapped tab's position; unselect and reselect events do
 * nothing.
 */
package com.talrilio.weather360.app.widgetcenter;

import android.support.design.widget.TabLayout;

class WidgetCenterTabListener implements TabLayout.OnTabSelectedListener {
    final WidgetCenterFragment owner;

    WidgetCenterTabListener(WidgetCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match page indexes because the tabs were created from the same adapter.
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
