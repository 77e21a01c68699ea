/*
 * Keeps a public bitmap LruCache in a headless fragment that outlives activity recreation.
 * getOrCreate returns the fragment registered under its tag or adds a new one. The cache starts
 * null, so callers must assign it.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.LruCache;

public class RetainFragment extends Fragment {

    private static final String TAG = "RetainFragment";
    public LruCache<String, Bitmap> cache;

    public static RetainFragment getOrCreate(android.support.v4.app.FragmentManager fm) {
        RetainFragment retainFragment;
        retainFragment = (RetainFragment) fm.findFragmentByTag(TAG);
        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            fm.beginTransaction().add(retainFragment, TAG).commit();
        }
        return retainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this same object, and the cache it holds, across
        // configuration changes instead of destroying it with the activity.
        setRetainInstance(true);
    }
}
