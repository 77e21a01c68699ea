package com.talrilio.weather360.app.store;

import android.support.v4.app.Fragment;

/**
 * A store page that can redraw itself, e.g. after a purchase changed what it may offer.
 */
public abstract class RefreshableFragment extends Fragment {

    public abstract void refresh();
}
