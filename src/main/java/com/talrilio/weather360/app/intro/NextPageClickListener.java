/*
 * On click, moves the intro pager forward by one page.
 */
package com.talrilio.weather360.app.intro;

import android.support.annotation.NonNull;
import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    final IntroContainerFragment introFragment;

    NextPageClickListener(IntroContainerFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public void onClick(@NonNull View v) {
        // On the last page the done button replaces this one; ViewPager also clamps an index past
        // the last page.
        introFragment.viewPager.setCurrentItem(introFragment.viewPager.getCurrentItem() + 1);
    }
}
