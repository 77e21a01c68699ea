package com.talrilio.weather360.utils.customviews;

import android.support.v4.app.Fragment;
import android.support.v4.app.bi;
import android.support.v4.app.bw;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends bw {

    /**
     * addFragment appends to both lists together, so one position indexes a fragment and its
     * title.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(bi fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
