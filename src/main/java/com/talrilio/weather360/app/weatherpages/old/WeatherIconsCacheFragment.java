package com.talrilio.weather360.app.weatherpages.old;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.bi;

public class WeatherIconsCacheFragment extends Fragment {
	private static final String TAG = "WeatherIconsCacheFragment";

	public WeatherIconsCache cache;

	/**
	 * Find by tag in the fragment manager or create a new one
	 */
	public static WeatherIconsCacheFragment getOrCreate(bi fragmentManager) {

		WeatherIconsCacheFragment fragment = (WeatherIconsCacheFragment)
				fragmentManager.a(TAG);

		// create fragment
		if (fragment == null) {
			fragment = new WeatherIconsCacheFragment();

			fragmentManager.a()
					.a(fragment, TAG)
					.h();
		}
		return fragment;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		e(true);
	}
}
