/*
 * Shows the store as tabbed pages, one per entry of CATEGORIES. onCreateView uses the catalogue
 * cached in CacheStore when its saved time is under a day old. Otherwise it starts CatalogueTask
 * to download the catalogue. Both paths end in showCatalogue, which gives each category's JSON
 * array to a StorePageFragment and links the pager to the tabs.
 */
package com.talrilio.weather360.app.store;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.CacheStore;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.TabPagerAdapter;
import com.talrilio.weatherforecast.utils.HttpUtils;

import org.json.JSONObject;

/**
 * The store: one tab per package category of the store catalogue. The catalogue is kept for a day
 * in CacheStore.
 */
public class StoreFragment extends BaseFragment {

    static final String CATALOGUE_URL = "http://store.weather360.example/store/catalogue.json";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms. The L suffix keeps the product in long
     * arithmetic.
     */
    private static final long CACHE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * CATEGORIES and TITLES are read with the same index, so both arrays must keep the same length
     * and order.
     */
    static final String[] CATEGORIES = {"analog_clock", "digital_clock", "weather"};
    static final int[] TITLES = {R.string.store_analog_clock_theme, R.string.store_digital_clock_theme,
            R.string.store_weather_theme};

    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_store_container, container, false);
        setupToolbar((Toolbar) contentView.findViewById(R.id.toolbar));
        setActionBarTitle(getString(R.string.navigation_drawer_store));
        applyStatusBarColor(ThemeHelper.getDayDarkColor(context));
        viewPager = (ViewPager) contentView.findViewById(R.id.pager);
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabs);

        // The time is saved with the catalogue, so a recent time means there is one to read.
        JSONObject catalogue = System.currentTimeMillis() - CacheStore.loadTimestamp(context) < CACHE_MILLIS
                ? CacheStore.loadCacheFile(context) : null;
        if (catalogue != null) {
            showCatalogue(catalogue);
        } else {
            // The download runs off the main thread. The pager has no adapter until onPostExecute
            // passes a catalogue to showCatalogue.
            new CatalogueTask(this).execute(CATALOGUE_URL);
        }
        return contentView;
    }

    /**
     * One page per category; a category the catalogue lacks gets an empty page.
     */
    final void showCatalogue(JSONObject catalogue) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < CATEGORIES.length; i++) {
            // The has check covers a category that is absent from the catalogue. The array is
            // passed on as a JSON string, which is the form StorePageFragment keeps in its
            // arguments.
            String items = catalogue.has(CATEGORIES[i]) ? catalogue.optJSONArray(CATEGORIES[i]).toString() : "[]";
            adapter.addFragment(StorePageFragment.newInstance(TITLES[i], items), getString(TITLES[i]));
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Downloads the catalogue; without it the store tells that it needs the network.
     */
    static class CatalogueTask extends AsyncTask<String, Void, JSONObject> {
        final StoreFragment fragment;

        CatalogueTask(StoreFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected JSONObject doInBackground(String... urls) {
            try {
                String body = HttpUtils.getCall(urls[0]).execute().body().string();
                JSONObject catalogue = new JSONObject(body);
                // The body is saved only after it has parsed as a JSON object, so an unparsable
                // reply is never cached. The timestamp is saved after the file, and only if the
                // file was saved.
                CacheStore.saveCacheFile(fragment.context, body);
                CacheStore.saveTimestamp(fragment.context);
                return catalogue;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject catalogue) {
            // The fragment may have been detached during the download. Without an activity it can
            // neither build pages nor show a toast.
            if (fragment.getActivity() == null) {
                return;
            }
            if (catalogue != null) {
                fragment.showCatalogue(catalogue);
            } else {
                Toast.makeText(fragment.getActivity(), R.string.store_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }
}
