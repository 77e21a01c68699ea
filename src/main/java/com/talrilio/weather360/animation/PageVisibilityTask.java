/*
 * Holds a target page and a View visibility constant, and when run applies that visibility to the
 * page's overlay. WeatherAnimationFragment.setPageVisibility builds it only after checking that
 * the parent is a WeatherTabsFragment. The creating fragment is stored alongside the page.
 */
package com.talrilio.weather360.animation;

import android.support.v4.app.Fragment;

import com.talrilio.weather360.app.weatherpages.WeatherTabsFragment;

/**
 * Runnable passed to runOnUiThread. The page must be a WeatherTabsFragment, or run throws
 * ClassCastException.
 */
class PageVisibilityTask implements Runnable {
    final WeatherAnimationFragment animationFragment;
    final Fragment page;
    final int visibility;

    PageVisibilityTask(WeatherAnimationFragment animationFragment, Fragment fragment,
                       int visibility) {
        this.animationFragment = animationFragment;
        this.page = fragment;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        ((WeatherTabsFragment) page).setOverlayVisibility(visibility);
    }
}
