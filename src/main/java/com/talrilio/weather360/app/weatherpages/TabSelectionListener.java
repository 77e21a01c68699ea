/*
 * Keeps the selected tab icon fully opaque (255) and the others at 127, matching the alphas
 * setupTabs starts with. It also moves the pager to the tapped tab. Reselecting does nothing.
 */
package com.talrilio.weather360.app.weatherpages;

import android.support.design.widget.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final WeatherTabsFragment host;

    TabSelectionListener(WeatherTabsFragment weatherTabsFragment) {
        this.host = weatherTabsFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setTabIconAlpha(tab, 0xff);
        // host.viewPager is null after onDestroyView().
        host.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setTabIconAlpha(tab, 127);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setTabIconAlpha(TabLayout.Tab tab, int alpha) {
        // setupTabs gives every tab an icon, so getIcon is non-null for those tabs.
        tab.getIcon().setAlpha(alpha);
    }
}
