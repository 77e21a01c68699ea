/*
 * A headless fragment kept across configuration changes by setRetainInstance, so the cache field
 * survives activity recreation. getOrCreate finds it by tag or adds a new one. The cache field is
 * null until a caller sets it.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WeatherIconsCacheFragment extends Fragment {
	private static final String TAG = "WeatherIconsCacheFragment";

	public WeatherIconsCache cache;

	/**
	 * Find by tag in the fragment manager or create a new one
	 */
	public static WeatherIconsCacheFragment getOrCreate(FragmentManager fragmentManager) {

		WeatherIconsCacheFragment fragment = (WeatherIconsCacheFragment)
				fragmentManager.findFragmentByTag(TAG);

		// create fragment
		if (fragment == null) {
			fragment = new WeatherIconsCacheFragment();

			// commit is asynchronous, so findFragmentByTag may not see this fragment until the
			// transaction has run.
			fragmentManager.beginTransaction()
					.add(fragment, TAG)
					.commit();
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
}
