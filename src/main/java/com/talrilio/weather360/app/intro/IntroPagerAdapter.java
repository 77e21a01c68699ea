/*
 * Pager adapter that serves pages directly from IntroContainerFragment.fragments, so its page
 * count and order follow that list. As a state adapter, it may destroy off-screen pages and save
 * their state.
 */
package com.talrilio.weather360.app.intro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class IntroPagerAdapter extends FragmentStatePagerAdapter {

    final IntroContainerFragment introFragment;

    public IntroPagerAdapter(IntroContainerFragment introFragment, FragmentManager fm) {
        super(fm);
        this.introFragment = introFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return introFragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return introFragment.fragments.size();
    }
}
