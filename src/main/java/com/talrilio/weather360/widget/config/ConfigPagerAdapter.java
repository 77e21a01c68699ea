/*
 * Pager adapter that serves the activity's fragments array page by page and records each
 * instantiated fragment by its position. instantiateItem adds an entry and destroyItem removes it,
 * so getCachedFragment returns only pages that currently exist and null for any other page.
 */
package com.talrilio.weather360.widget.config;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

class ConfigPagerAdapter extends FragmentStatePagerAdapter {
    final WidgetConfigActivity activity;
    /**
     * Keyed by pager position.
     */
    SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

    public ConfigPagerAdapter(WidgetConfigActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int pos) {
        // Returns the prebuilt fragment from the activity's array rather than creating a new one.
        return activity.fragments[mapPosition(pos)];
    }

    @Override
    public int getCount() {
        return activity.fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // super may hand back a fragment already held for this position; storing that one keeps
        // the cache matching what the pager shows.
        fragmentCache.put(position, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getCachedFragment(int pos) {
        return fragmentCache.get(mapPosition(pos));
    }

    /*
     * Maps a pager position to a fragment index. The fragments are kept
     * in their natural order, so the position is returned as is.
     */
    private int mapPosition(int pos) {
        return pos;
    }
}
