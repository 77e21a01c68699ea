/*
 * Hosts the weather pages for one location: a pager of home, hourly and daily fragments under icon
 * tabs, an animation behind them, and a toolbar whose title and status bar color follow day or
 * night. The location comes from the arguments or the default location. Weather is read from
 * WeatherForecast's cache in showLocation and on each WeatherUpdateEvent. updateFragments then
 * pushes it to every page with bind and refreshes the animation and title. The fragment also
 * serves icons through ImageLoader, decoding blobs from the Weather table into an LRU cache. That
 * cache is stored on a WeatherIconsCacheFragment in the activity's fragment manager, so later
 * instances can reuse it.
 */
package com.talrilio.weather360.app.weatherpages;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.animation.AnimationSelector;
import com.talrilio.weather360.animation.WeatherAnimationFragment;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weather360.app.weatherpages.locations.LocationsFragment;
import com.talrilio.weather360.app.weatherpages.old.WeatherIconsCache;
import com.talrilio.weather360.app.weatherpages.old.WeatherIconsCacheFragment;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;
import com.talrilio.weather360.utils.customviews.TabPagerAdapter;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.update.WeatherUpdateEvent;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import de.greenrobot.event.EventBus;

public class WeatherTabsFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, ImageLoader {

    public static final String FROM_WIDGET_EXTRA = "fromWidget";
    /**
     * setupViewPager allocates TAB_COUNT + 1, i.e. three pages, and uses the same value as the
     * offscreen limit.
     */
    public static final int TAB_COUNT = 2;

    private static final String TAG = "WeatherHomePage";
    /**
     * Indexed by tab position in setupTabs, so it needs at least as many entries as the pager has
     * pages (three).
     */
    private static final int[] TAB_ICONS = new int[]{
            R.drawable.ic_tab_weather_home,
            R.drawable.ic_tab_weather_hourly,
            R.drawable.ic_tab_weather_daily,
    };

    /**
     * Opaque ARGB color passed as the icon tint by hourly rows.
     */
    public static final int ICON_TINT_COLOR = 0xff757575;
    /**
     * Argument key under which newInstance stores the Location as JSON.
     */
    private static final String ADDRESS_KEY = "address";


    /**
     * Package-visible for DelayedUpdateTask, which checks it for null. It is cleared in onDestroy.
     */
    MainActivity activity;
    /**
     * The cached weather for location. It is null until showLocation or an event finds some, and
     * is cleared in onDestroyView.
     */
    private Weather weather;
    private Location location;
    /**
     * Pages 0 home, 1 hourly and 2 daily. Null after onDestroyView, so updateFragments then skips
     * binding.
     */
    private Fragment[] fragments;
    private View animationOverlay;
    private WeatherAnimationFragment animationFragment;

    /**
     * Package-visible for TabSelectionListener.
     */
    ViewPager viewPager;

    private Context activityContext;

    /**
     * Shared through WeatherIconsCacheFragment. It is cleared in onDestroyView and rebuilt in
     * onCreateView.
     */
    private WeatherIconsCache iconCache;

    /**
     * The location must be non-null because its city name is logged first. The JSON stored here is
     * parsed back in onCreate.
     */
    public static WeatherTabsFragment newInstance(Location location) {
        AppLog.log(TAG, "newInstance with city = " + location.cityName);

        // The location travels as JSON, so onCreate gets an equal but separate Location object.
        WeatherTabsFragment fragment = new WeatherTabsFragment();

        Bundle extras = new Bundle();
        String json = new Gson().toJson(location);
        extras.putString(ADDRESS_KEY, json);
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Uses the location from the arguments when present, else the default location from
     * WeatherForecast. The EventBus registration here is paired with the unregistration in
     * onDestroy().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        trackScreen("Weather Home");

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Calls getActivity() directly because activityContext is assigned only after this.
        setupIconCache();

        activityContext = getActivity();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();

        Bundle args = getArguments();
        // A null string under the key counts as absent, so the default location is used.
        if (args != null && args.getString(ADDRESS_KEY) != null) {
            location = new Gson().fromJson(args.getString(ADDRESS_KEY), Location.class);
            AppLog.log(TAG, "get Location [" + location.cityName + "] from extra");
        } else {
            //Check globally stored address
            location = WeatherForecast.getInstance(activityContext).getDefaultLocation();
            AppLog.log(TAG, "get default Location");
        }

        EventBus.getDefault().register(this);
    }

    private void setupIconCache() {
        // The id of the chosen icon set. It is both the cache's tag and the _id of the Weather row
        // that icons are read from.
        long lastUpdated = SettingsHelper.getWeatherPagesIconSetId(getActivity());
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // maxMemory is in KB and the cache takes an eighth of it. For example, a 256 MB heap gives
        // 262144 KB, so a 32768 KB budget. IconLruCache measures entries in KB as well, so the
        // units match.
        int cacheSize = maxMemory / 8;

        WeatherIconsCacheFragment cacheFragment = WeatherIconsCacheFragment.getOrCreate(
                getActivity().getSupportFragmentManager());
        iconCache = cacheFragment.cache;

        // An existing cache is reused only if it was built for the same icon set; otherwise a new
        // one replaces it on the cache fragment.
        if (iconCache == null || iconCache.lastUpdated != lastUpdated) {
            AppLog.log(TAG, "Creating new cache for weather icons...");
            iconCache = new WeatherIconsCache();
            iconCache.bitmapCache = new IconLruCache(this, cacheSize);
            cacheFragment.cache = iconCache;
            iconCache.lastUpdated = lastUpdated;

            SQLiteDatabase db = WidgetDatabaseHelper.getInstance(
                    getActivity()).getReadableDatabase();
            Cursor dbCursor = db.rawQuery(
                    "SELECT colorable FROM Weather WHERE _id=" + lastUpdated, null);
            if (dbCursor.moveToFirst()) {

                // A nonzero colorable value turns on tinting in loadImage. If no row matches,
                // enabled is left as the new cache has it.
                iconCache.enabled = dbCursor.getInt(dbCursor.getColumnIndex("colorable")) != 0;
            }

            dbCursor.close();
        }
    }

    /**
     * The cache key is also the column name in the Weather table that holds that icon's blob.
     */
    protected void loadIcon(ImageView iv, String conditionIconName) {

        // replace i.e sunnychance with sunny
        String key;
        if (conditionIconName == null) {
            key = "clear";
        } else {
            key = conditionIconName.replace("chance", "");
        }
        // A cache hit skips the database entirely.
        Bitmap bitmap = iconCache.bitmapCache.get(key);

        if (bitmap == null) {
            SQLiteDatabase db = WidgetDatabaseHelper.getInstance(
                    getActivity()).getReadableDatabase();
            // Reads the key's column from the icon set's row.
            Cursor dbCursor = db.rawQuery("SELECT " + key + " FROM Weather WHERE _id=" +
                    iconCache.lastUpdated, null);
            // If no row matches, nothing is decoded and bitmap stays null.
            if (dbCursor.moveToFirst()) {
                byte[] resource = dbCursor.getBlob(dbCursor.getColumnIndex(key));
                bitmap = BitmapFactory.decodeByteArray(resource, 0, resource.length);
            }
            dbCursor.close();

            iconCache.bitmapCache.put(key, bitmap);
        }

        iv.setImageBitmap(bitmap);
    }


    /**
     * The pager must be set up before setupTabs, because setupWithViewPager builds the tabs from
     * its adapter. A missing or fake location shows nothing here and opens the location search
     * instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears iconCache, so a view recreated without a new onCreate rebuilds or
        // fetches the cache here.
        if (iconCache == null) {
            setupIconCache();
        }
        contentView = inflater.inflate(
                R.layout.fragment_material_weather_container, container, false);
        animationOverlay = contentView.findViewById(R.id.animation_overlay);

        // Set up the toolbar.
        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        coordinatorLayout = (CoordinatorLayout) contentView.findViewById(R.id.main_content);
        appBarLayout = (ControllableAppBarLayout) contentView.findViewById(R.id.appbar);

        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        // Without a pager, fragments stays null and updateFragments binds no pages.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }

        // setElevation exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remove the app bar shadow
            appBarLayout.setElevation(0);
        }

        TabLayout tabLayout = (TabLayout) contentView.findViewById(R.id.tabs);
        setupTabs(tabLayout);

        // The cast assumes the first entry of getFragments() is a WeatherAnimationFragment.
        animationFragment = (WeatherAnimationFragment) getChildFragmentManager().getFragments().get(0);
        if (location != null && !location.isFake()) {
            showLocation(location);
        } else {
            activity.showLocationByName(LocationsFragment.SHOW_SEARCH_DIALOG_ACTION);
        }

        return contentView;
    }


    /**
     * For a real location, reads that location's cached weather. Otherwise it reads the default
     * location's cached weather and adopts the event's location, so later events for other places
     * are filtered out.
     */
    private Weather extractWeather(WeatherUpdateEvent event) {
        Weather weather;
        if (location != null && !location.isFake()) {
            weather = WeatherForecast
                    .getInstance(activityContext).getCachedWeather(location);
        } else {
            AppLog.log(TAG, "extractInfoFromEvent : set current location");
            weather = WeatherForecast
                    .getInstance(activityContext)
                    .getCachedWeather(WeatherForecast
                            .getInstance(activityContext).getDefaultLocation());

            location = event.location;
        }
        return weather;
    }

    /**
     * Ignored once getActivity() is null. Accepted when the location is unset, fake, or equal to
     * the event's. event.location must be non-null, since it is logged first.
     */
    public void onEventMainThread(WeatherUpdateEvent event) {
        // EventBus delivers onEventMainThread methods on the main thread, so views can be touched
        // directly.
        AppLog.log(TAG, "Event received for updating weather info of '"
                + event.location.cityName + "'");

        if (getActivity() == null) {
            AppLog.log(TAG, "lost context : return");
            return;
        }

        if (location == null || location.isFake() || event.location.equals(location)) {
            weather = extractWeather(event);

            // Pages are rebound before reloadData runs.
            updateFragments();

            reloadData();
        } else {
            AppLog.log(TAG,
                    "not my location : event location = "
                            + event.location + " , my location = " + location);
        }
    }


    /**
     * Weather is read before location changes. If the cache has nothing yet, updateFragments
     * returns early and the page waits for an update event.
     */
    public void showLocation(Location location) {
        weather = WeatherForecast.getInstance(activityContext).getCachedWeather(location);
        this.location = location;

        updateFragments();
    }

    /**
     * Does nothing without weather. Otherwise it sets the overlay color, menu, title, status bar
     * and animation, then binds each page, in that order.
     */
    public void updateFragments() {
        if (weather == null) {
            AppLog.log(TAG, "updateFragments : weather is null -> return");
            return;
        }

        // The overlay is null after onDestroyView.
        if (animationOverlay != null) {
            if (WeatherIcons.isNight(weather)) {
                animationOverlay.setBackgroundColor(
                        getResources().getColor(R.color.weather_animation_night_background));
            } else {
                animationOverlay.setBackgroundColor(
                        getResources().getColor(R.color.weather_animation_day_background));
            }
        }

        // Rebuilds the options menu so it reflects the new location and weather.
        activity.supportInvalidateOptionsMenu();

        String titleStr = location != null ? location.cityName : "";

        if (location != null && location.isCurrentLocation) {
            // For example, a current location named Oslo gets the title "Oslo (current)".
            titleStr += " (current)";
        }
        setActionBarTitle(titleStr);
        if (WeatherIcons.isNight(weather)) {
            applyStatusBarColor(ThemeHelper.getNightDarkColor(activityContext));
        } else {
            applyStatusBarColor(ThemeHelper.getDayDarkColor(activityContext));
        }

        updateAnimation();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Each page receives the same location and weather objects held here.
                if (fragment instanceof BaseWeatherFragment) {
                    ((BaseWeatherFragment) fragment).bind(location, weather);
                }
            }
        }

        // The task can run after onDestroy() has cleared activity, so it checks activity before
        // use.
        new Handler().postDelayed(new DelayedUpdateTask(this), 200);
    }


    /**
     * removeOnPageChangeListener must run before the pager reference is cleared; it pairs with
     * addOnPageChangeListener in setupViewPager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager.removeOnPageChangeListener(this);
        // Clearing iconCache makes the next onCreateView set it up again.
        fragments = null;
        viewPager = null;
        weather = null;
        animationOverlay = null;
        iconCache = null;
    }

    /**
     * An update that came while paused stopped at the activity callbacks dropped on pause, so the
     * page shows its place's cached weather again here. The animation pauses and resumes with it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A missing or fake location is left to the search flow started in onCreateView.
        if (location != null && !location.isFake()) {
            showLocation(location);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing activity makes a pending DelayedUpdateTask skip its work.
        activityContext = null;
        activity = null;

        AppLog.log(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    private void setupViewPager(ViewPager viewPager) {
        // One slot more than TAB_COUNT gives the three pages filled below.
        fragments = new Fragment[TAB_COUNT + 1];

        fragments[0] = WeatherHomeFragment.newInstance();

        fragments[1] = HourlyWeatherFragment.newInstance();
        fragments[2] = DailyForecastFragment.newInstance();

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(fragments[0], "Weather Home");
        adapter.addFragment(fragments[1], "Category 1");
        adapter.addFragment(fragments[2], "Category 2");

        viewPager.setAdapter(adapter);
        // A limit of three keeps every page alive, so bind in updateFragments reaches all of them.
        viewPager.setOffscreenPageLimit(TAB_COUNT + 1);

        viewPager.addOnPageChangeListener(this);
    }

    private void setupTabs(TabLayout tabLayout) {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tabs show icons only. The first starts fully opaque and the rest at 127, matching
            // TabSelectionListener's selected and unselected alphas.
            tabLayout.getTabAt(i).setText("").setIcon(TAB_ICONS[i]).getIcon().setAlpha(i != 0 ? 127 : 255);
        }
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
    }

    private void updateAnimation() {
        try {
            // The animation fragment or its controller may not be ready yet, and then no scene is
            // loaded.
            if (animationFragment != null && animationFragment.controller != null) {
                Class animationClass = AnimationSelector.selectAnimationClass(weather);
                animationFragment.controller.loadScene(animationClass);
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
        }
    }

    public boolean isAttached() {
        // True only while this fragment has a view.
        return getView() != null;
    }

    public void setOverlayVisibility(int visibility) {
        if (animationOverlay != null) {
            animationOverlay.setVisibility(visibility);
        }
    }

    @Override
    public void loadImage(ImageView iv, String conditionIconName, int shadowColor) {
        loadIcon(iv, conditionIconName);
        // Only colorable icon sets are tinted. Color 0 is transparent, so with SRC_ATOP the icon
        // keeps its own colors.
        if (iconCache.enabled) {
            iv.setColorFilter(shadowColor);
        } else {
            iv.setColorFilter(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge of the screen. While the home page is still partly
        // visible (position 0), the animation keeps drawing and the app bar stays expanded. Once
        // the hourly or daily page is settled, drawing stops.
        if (position >= 1) {
            animationFragment.controller.setRendering(false);
        } else {
            animationFragment.controller.setRendering(true);
            setAppBarExpanded(true);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
