/*
 * Runnable that applies a stored View visibility to a DemoFragment page's overlay.
 * setPageVisibility creates it only after an instanceof DemoFragment check and posts it with
 * runOnUiThread, so the cast in run matches.
 */
package com.talrilio.weather360.animation;

import android.support.v4.app.Fragment;

import com.talrilio.weather360.app.demo.DemoFragment;

class OtherPageVisibilityTask implements Runnable {
    final WeatherAnimationFragment animationFragment;
    final Fragment page;
    final int visibility;

    OtherPageVisibilityTask(WeatherAnimationFragment animationFragment, Fragment fragment,
                            int visibility) {
        this.animationFragment = animationFragment;
        this.page = fragment;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        ((DemoFragment) page).setOverlayVisibility(visibility);
    }
}
