/*
 * Hosts every top-level screen in one content_frame container and serves as the MainScreenView and
 * WeatherEventListener its fragments call back into. onCreate reads the first-launch and
 * legacy-version flags, loads saved locations unless a welcome screen is due, then builds the
 * drawer and routes the launch intent through handleIntent. Most screen switches first call
 * prepareFragmentSwitch, which raises overlays on the weather and demo fragments before the
 * replace. Permission requests keep one pending DrawerStateListener: onRequestPermissionsResult
 * calls onDrawerOpened on a grant and onDrawerClosed otherwise. onDestroy ends the whole process
 * unless the activity is only being rebuilt.
 */
package com.talrilio.weather360;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrilio.androidrate.core.AndroidRate;
import com.talrilio.weather360.app.credits.CreditFragment;
import com.talrilio.weather360.app.demo.DemoFragment;
import com.talrilio.weather360.app.intro.InitializingFragment;
import com.talrilio.weather360.app.intro.IntroContainerFragment;
import com.talrilio.weather360.app.radar.RadarSource;
import com.talrilio.weather360.app.radar.view.RadarFragment;
import com.talrilio.weather360.app.radar.webview.RadarWebFragment;
import com.talrilio.weather360.app.settings.SettingsFragment;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weather360.app.store.StoreFragment;
import com.talrilio.weather360.app.weatherpages.WeatherTabsFragment;
import com.talrilio.weather360.app.weatherpages.locations.LocationsFragment;
import com.talrilio.weather360.app.widgetcenter.WidgetCenterFragment;
import com.talrilio.weather360.location.MockLocationProvider;
import com.talrilio.weather360.download.ConnectivityChecker;
import com.talrilio.weather360.notification.push.ParseManager;
import com.talrilio.weather360.storage.AppPrefs;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.DrawerLayoutHorizontalSupport;
import com.talrilio.weather360.widget.update.UpdateService;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.core.location.LocationManager;
import com.talrilio.weatherforecast.core.location.LocationReceiver;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.model.data.Weather;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, AndroidFragmentApplication.Callbacks,
        MainScreenView, WeatherEventListener {


    /**
     * The list of AppLocations
     *
     */
    public ArrayList<Location> locations = new ArrayList<>();


    public static final String STORE_FRAGMENT_TAG = "StoreFragmentTag";
    public static final String STORE_DOWNLOAD_FRAGMENT_TAG = "StoreDownloadFragmentTag";

    public static final String ACTION = "action";
    /**
     * These intent actions are compared in handleIntent. GO_STORE opens the store, GO_LOCATIONS
     * the locations list and GO_HELP the intro screens.
     */
    public static final String GO_STORE = "go_store";
    public static final String GO_HELP = "go_help";
    public static final String GO_MY_DOWNLOADS = "go_my_downloads";
    public static final String GO_BATTERY = "go_battery";
    public static final String GO_LOCATIONS = "go_locations";

    /**
     * Every content_frame replacement uses this tag except the store, which uses
     * STORE_FRAGMENT_TAG. As a result, findFragmentByTag(FRAGMENT_TAG) in onBackPressed does not
     * return the store screen.
     */
    public static final String FRAGMENT_TAG = "fragment";
    /**
     * Compared against the lowercased locale country in applyUsDefaults. For example, "US" becomes
     * "us" and matches.
     */
    public static final String COUNTRY_US = "us";

    /**
     * These request codes are matched in onRequestPermissionsResult to decide which stored
     * callback answer applies.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private static final int REQUEST_STORAGE_PERMISSION = 101;

    private static final String TAG = MainActivity.class
            .getSimpleName();

    /**
     * Both permissions are requested together. However, a grant is judged only by grantResults[0],
     * the fine-location result, and the pre-check looks only at ACCESS_FINE_LOCATION.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Cached weather for each saved location, in the same index order as locations. loadLocations
     * rebuilds it.
     */
    ArrayList<Weather> weathers = new ArrayList<>();

    /**
     * Holds the application context, not this activity, so it stays valid across recreation of the
     * screen.
     */
    Context context;
    private Window window;
    NavigationView navigationView;
    DrawerLayoutHorizontalSupport drawerLayout;
    private RecyclerView recyclerView;

    /**
     * Read from settings in onCreate. The first handleIntent call clears it after sending the user
     * to the intro screens.
     */
    private boolean isFirstLaunch;

    private WeatherForecast weatherForecast;
    /**
     * Only one request can be pending at a time; a later permission request overwrites the stored
     * listener.
     */
    private DrawerStateListener permissionCallback;
    /**
     * True when the welcome screen must be shown. While it is set, onCreate skips loadLocations.
     * handleIntent clears it on the next intent.
     */
    private boolean isWelcomeNeeded;
    /**
     * Set only by restartActivity, so onDestroy keeps the process and the image loader alive for
     * the new instance.
     */
    private boolean isRestarting;
    private MockLocationProvider networkMonitor;
    /**
     * Index of the drawer menu item currently checked. selectMenuItem unchecks it before checking
     * the new one.
     */
    private int selectedMenuIndex = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the same installation sync as AppController.onCreate, once for each creation of
        // this activity.
        initPushNotifications();


        context = getApplicationContext();
        weatherForecast = WeatherForecast.getInstance(context);
        window = getWindow();
        // Read before applyUsDefaults, which switches units only on a first launch.
        isFirstLaunch = SettingsHelper.isFirstLaunch(context);

        // This legacy check runs before checkLegacyAndSaveVersion, which is called just below.
        if (AppPrefs.isLegacyVersion(getApplicationContext())) {
            ThemeHelper.setTheme(context, 0);
        }

        // When this is true, locations stays the empty list from its initializer, and handleIntent
        // shows the welcome screen before anything reads that list.
        isWelcomeNeeded = AppPrefs.checkLegacyAndSaveVersion(getApplicationContext());
        applyUsDefaults(isFirstLaunch);

        // UpdateService is started on every creation of this activity, just as the boot receiver
        // starts it.
        startService(new Intent(context, UpdateService.class));
        // The layout must be set before initialize, because setupNavigationDrawer looks up views
        // inside it.
        setContentView(R.layout.activity_main);


        if (!isWelcomeNeeded) {
            loadLocations();
        }

        initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void applyUsDefaults(boolean isFirstLaunch) {
        final String country = getResources().getConfiguration().locale.getCountry().toLowerCase();
        // Units switch only on a first launch with country "us"; after that, the user's own unit
        // choice is never overwritten here.
        final boolean isUsaFirstAppLaunch = isFirstLaunch && country.equals(COUNTRY_US);
        if (isUsaFirstAppLaunch) {
            SettingsHelper.switchToEnglishUnits(this);
        }
    }

    private void initialize() {
        // The drawer is built first, because handleIntent locks or unlocks it and
        // onLocationSelected reads navigationView.
        setupNavigationDrawer();
        handleIntent(getIntent());
        showRateDialog();
    }

    private void showRateDialog() {
        final Resources r = getResources();
        // If the package lookup fails, install stays 0 and days counts from the epoch instead.
        long install = 0;
        try {
            install = getPackageManager()
                    .getPackageInfo("com.talrilio.weather360", 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Integer division by 86,400,000 ms drops partial days. For example, an install 3.5 days
        // ago gives 3.
        int days = (int) ((System.currentTimeMillis() - install) / (24 * 60 * 60 * 1000));
        int locCount = LocationManager.getInstance(context).getAddedLocations().size();
        final String loc;
        // Builds the count text with the right noun: 1 gives "1 location" and 3 gives "3
        // locations".
        if (locCount == 1)
            loc = "" + locCount + " location";
        else
            loc = "" + locCount + " locations";

        // The second format argument multiplies days, locations and 100. For example, 3 days and 2
        // locations give 600.
        String name = String.format(r.getString(R.string.rate_dialog_ask),
                loc, days * locCount * 100);

        // AndroidRate decides whether the dialog actually appears. The formatted string is parsed
        // as HTML first.
        AndroidRate.showRateDialogIfNeeded(this, Html.fromHtml(name));
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If the lookup finds
        // nothing, the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initNetworkMonitor() {
        networkMonitor = new MockLocationProvider("network", this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(final Intent intent) {
        // The drawer is unlocked for every intent except on a first launch. The welcome branch
        // below then locks it again.
        if (!isFirstLaunch) {
            unlockDrawer();
        }

        // The branches are checked in priority order: first launch, then welcome, then the known
        // actions, and finally the Address extra.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            lockDrawer();
            // On a first launch, onLocationRemoved shows IntroContainerFragment with the drawer
            // locked.
            onLocationRemoved();
        } else if (isWelcomeNeeded) {
            isWelcomeNeeded = false;
            lockDrawer();
            showWelcome();
        } else if (GO_STORE.equals(intent.getAction())) {
            // onSearchStarted opens the store, but only when a network connection is present.
            onSearchStarted();
        } else if (GO_LOCATIONS.equals(intent.getAction())) {
            // onSearchFinished opens the locations list with no preset name.
            onSearchFinished();
        } else if (GO_HELP.equals(intent.getAction())) {
            onLocationRemoved();
        } else {
            // The Address extra carries a Location encoded as JSON, which Gson decodes below.
            String address = intent.getStringExtra("Address");
            if (address == null) {
                if (weatherForecast.hasLocation()) {
                    // locations is refetched from the engine only when it is null or empty.
                    if (locations == null || locations.size() == 0) {
                        locations = weatherForecast.getAllLocations();
                    }
                    if (locations.size() == 0) {
                        // If the engine reports a location but the list is still empty, the user
                        // is sent to search instead.
                        showSearchDialog();
                    } else {
                        onLocationSelected(locations.get(0));
                    }
                } else {
                    // With no location at all, the locations screen opens with the same argument
                    // that showSearchDialog passes.
                    showLocationByName("action_show_search_dialog");
                }
            } else {
                Location location = new Gson().fromJson(address, Location.class);
                // onLocationSelected still requires a non-empty locations list; otherwise it opens
                // the search dialog instead of this location.
                onLocationSelected(location);
            }
        }
    }

    public void restartActivity() {
        Intent intent = getIntent();
        // The flag is set before finish, so onDestroy skips destroying the image loader and
        // calling System.exit for this restart.
        isRestarting = true;
        finish();
        startActivity(intent);
    }

    /**
     * Initializes navigation drawer
     */
    public void setupNavigationDrawer() {
        // Find our drawer view
        drawerLayout = (DrawerLayoutHorizontalSupport) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.refreshDrawableState();

        recyclerView = (RecyclerView) findViewById(R.id.navigation_recyclerview);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the drawer's list scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                0, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        DrawerAdapter adapter = new DrawerAdapter(this);
        recyclerView.setAdapter(adapter);
        // Both the navigation view and the list are passed to the drawer through setScrollViews.
        drawerLayout.setScrollViews(navigationView, recyclerView);
        // A null tint list leaves the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    @Override
    public void exit() {
    }

    @Override
    public void onLocationSelected(Location location) {
        // With no saved locations, any request, including null, opens the search dialog.
        if (locations.size() == 0) {
            showSearchDialog();
        } else {
            // Only demo fragments get an overlay here; the weather tabs stay uncovered because
            // they may be reused below.
            refreshFragments(false, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
            WeatherTabsFragment weatherHomeFragment;
            if (location == null) {
                // A null location builds a fresh tabs screen with no preset location.
                // onBackPressed and the home item pass null.
                weatherHomeFragment = new WeatherTabsFragment();
                fragmentManager.beginTransaction().replace(R.id.content_frame, weatherHomeFragment, FRAGMENT_TAG).commit();
            } else if (fragment instanceof WeatherTabsFragment &&
                    ((WeatherTabsFragment) fragment).isAttached()) {
                ((WeatherTabsFragment) fragment).showLocation(location);
            } else {
                weatherHomeFragment = WeatherTabsFragment.newInstance(location);
                fragmentManager.beginTransaction().replace(R.id.content_frame, weatherHomeFragment, FRAGMENT_TAG).commit();
            }

            // Select first item in menu: Weather home
            selectMenuItem(navigationView.getMenu().getItem(0), 0);
        }
    }

    @Override
    public void onSearchStarted() {
        // Without a connection, a toast is shown and the current screen stays as it is, with no
        // overlay raised.
        if (!new ConnectivityChecker(context).isConnected()) {
            Toast.makeText(this, R.string.store_no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }

        prepareFragmentSwitch();
        Bundle bundle = new Bundle();
        Fragment fragment = new StoreFragment();
        // The store fragment receives an empty bundle as its arguments.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, STORE_FRAGMENT_TAG).commit();

    }

    /**
     * This method should be called before switching fragments
     */
    private void prepareFragmentSwitch() {
        // Raises overlays on both the weather tabs and the demo fragment before another screen
        // replaces them.
        refreshFragments(true, true);
    }

    private void refreshFragments(boolean home, boolean demo) {
        // getFragments can return null, and the list can hold null entries. instanceof is false
        // for null, so such entries are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof WeatherTabsFragment && home) {
                    ((WeatherTabsFragment) fragment).setOverlayVisibility(View.VISIBLE);
                } else if (fragment instanceof DemoFragment && demo) {
                    ((DemoFragment) fragment).setOverlayVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void showLocationByName(String locationName) {
        prepareFragmentSwitch();
        // Checks the My Locations drawer item to match the screen being opened. locationName may
        // be null.
        navigationView.getMenu().findItem(R.id.nav_my_locations).setChecked(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, LocationsFragment
                        .newInstance(locationName), FRAGMENT_TAG).commit();
    }

    @Override
    public void onSearchFinished() {
        showLocationByName(null);
    }

    public void showFragmentWithTransition(String locationName, int enter, int exit) {
        prepareFragmentSwitch();
        navigationView.getMenu().findItem(R.id.nav_my_locations).setChecked(true);
        // setCustomAnimations must be called before replace, because the animations apply only to
        // operations added after it.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(enter, exit)
                .replace(R.id.content_frame, LocationsFragment.newInstance(locationName), FRAGMENT_TAG)
                .commit();
    }


    @Override
    public void onLocationAdded() {
        // onLocationAdded opens the widget center.
        prepareFragmentSwitch();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new WidgetCenterFragment(), FRAGMENT_TAG).commit();
    }

    @Override
    public void onCancel() {
        prepareFragmentSwitch();
        // onCancel opens the settings screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment(), FRAGMENT_TAG).commit();
    }

    @Override
    public void onLocationRemoved() {
        prepareFragmentSwitch();
        // onLocationRemoved opens the intro screens, just as a first launch does.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new IntroContainerFragment(), FRAGMENT_TAG).commit();
    }

    @Override
    public void onWeatherLoaded() {
        prepareFragmentSwitch();
        // onWeatherLoaded opens the credits screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CreditFragment(), FRAGMENT_TAG).commit();
    }

    @Override
    public void onWeatherFailed() {
        prepareFragmentSwitch();
        // onWeatherFailed opens the demo screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DemoFragment(), FRAGMENT_TAG).commit();
    }

    @Override
    public void onRefreshStarted() {
        prepareFragmentSwitch();
        final RadarSource source = SettingsHelper.getRadarProviderType(this);
        // The WINDYTY provider gets the web-based radar; any other source gets the native
        // RadarFragment.
        if (source == RadarSource.WINDYTY) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new RadarWebFragment(),
                    FRAGMENT_TAG).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new RadarFragment(),
                    FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onRefreshFinished() {
        // Unlike the other switches, this one skips prepareFragmentSwitch, so no overlays are
        // raised first.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new InitializingFragment(), FRAGMENT_TAG).commit();
    }

    public void showWelcome() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new WelcomeFragment(), FRAGMENT_TAG).commit();
    }


    void selectMenuItem(final MenuItem item, int newIndex) {

        // Both indexes must exist in the menu. For example, moving from 0 to 3 unchecks item 0 and
        // checks item 3.
        navigationView.getMenu().getItem(selectedMenuIndex).setChecked(false);
        navigationView.getMenu().getItem(newIndex).setChecked(true);

        // Only the chosen item's group stays checkable, with exclusive checking. Making the other
        // group uncheckable hides its checked state.
        if (item.getGroupId() == R.id.bottom_list) {
            navigationView.getMenu().setGroupCheckable(R.id.top_list, false, true);
            navigationView.getMenu().setGroupCheckable(R.id.bottom_list, true, true);
        } else {
            navigationView.getMenu().setGroupCheckable(R.id.top_list, true, true);
            navigationView.getMenu().setGroupCheckable(R.id.bottom_list, false, true);
        }
        item.setChecked(true);
        selectedMenuIndex = newIndex;
    }

    /**
     * Loads saved locations and their cached weather
     */
    private void loadLocations() {
        // The auto-locate setting is reconciled with the location permission before the location
        // list is read.
        syncAutoLocate();
        locations = weatherForecast.getAllLocations();
        // A null result becomes an empty list, so later size() and get() calls need no null check.
        if (locations == null) {
            locations = new ArrayList<>();
        }
        // weathers is rebuilt with one cached entry per location, in the same order, so index i
        // matches locations.get(i).
        weathers.clear();
        for (int i = 0; i < locations.size(); i++) {
            weathers.add(WeatherForecast.getInstance(context).getCachedWeather(locations.get(i)));
        }
    }

    private synchronized void syncAutoLocate() {
        boolean permitGranted = LocationReceiver.isLocationEnabled(context);
        boolean enabledAutoLocate = weatherForecast.getWeatherConfig().isAutoLocateEnable;
        boolean setAutoLocate = SettingsHelper.isAutoLocateEnabled(context);

        // If auto-locate is on in the engine but location access is not enabled, the setting is
        // switched off.
        if (enabledAutoLocate && !permitGranted) {
            SettingsHelper.setAutoLocate(context, false, true);
        } else if (!enabledAutoLocate && setAutoLocate && permitGranted) {
            SettingsHelper.setAutoLocate(context, true, true);
        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(navigationView);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        // Returning false means the options menu is never displayed.
        return false;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back on any screen other than home returns to home. Only the home screen, the first
        // launch, or the locations screen with no saved place (home would be that screen again)
        // falls through to the default behaviour.
        Fragment current = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (!(current instanceof WeatherTabsFragment) && !isFirstLaunch
                && !(current instanceof LocationsFragment && locations.isEmpty())) {
            onLocationSelected(null);
        } else {
            super.onBackPressed();
        }
    }

    public void showFragment(Fragment fragment) {
        // A null fragment is ignored, and the current screen stays.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, FRAGMENT_TAG).commit();
        }
    }

    public void lockDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        // Called through BaseFragment.setupToolbar. The theme's day dark color goes to the status
        // bar through setToolbarTitle.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        setToolbarTitle(ThemeHelper.getDayDarkColor(context));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));
    }

    @Override
    public void setActionBarTitle(String titleId) {
        // getSupportActionBar() may return null, and the title is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    @Override
    public void setToolbarTitle(int color) {
        // Window.setStatusBarColor exists only from API 21, and a color of 0 leaves the status bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= 21 && color != 0) {
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void showMainPages() {
        // Called through BaseFragment.reloadData. It reloads locations and cached weather, then
        // redraws the drawer list.
        loadLocations();
        ((DrawerAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void setLocationKey(String key) {
        // Called through BaseFragment.trackScreen. It sends a screen view hit named by key.
        Tracker tracker = getTracker();
        tracker.setScreenName(key);
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .build());
    }

    @Override
    public void trackEvent(String cat, String act, String lab, String val) {
        // The arguments shift by one place: cat becomes the screen name, act the category, lab the
        // action and val the label. For example, ("Home", "Tap", "Refresh", "x") sends category
        // Tap on screen Home.
        Tracker tracker = getTracker();
        tracker.setScreenName(cat);
        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory(act)
                        .setAction(lab)
                        .setLabel(val)
                        .build()
        );
    }

    @Override
    public DrawerLayoutHorizontalSupport getDrawer() {
        return drawerLayout;
    }

    @SuppressLint("NewApi")
    @Override
    public void requestLocationPermission(DrawerStateListener callback) {
        // The listener is stored before the check, so onRequestPermissionsResult can answer it
        // later. If the permission is already granted, onDrawerOpened runs at once.
        permissionCallback = callback;
        // Check if the location permission has been granted
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        } else {
            // Permission is already available, do the action
            callback.onDrawerOpened();
        }
    }

    @Override
    public void removeDrawerListener(DrawerStateListener callback) {
        // Requests the storage permission through the same stored listener, answered with
        // onDrawerOpened on a grant.
        permissionCallback = callback;
        // Check if the storage permission has been granted
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Below API 23 with the permission missing, nothing is requested and the listener is never
        // called.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Android M Permission check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            // Permission is already available, do the action
            callback.onDrawerOpened();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_LOCATION_PERMISSION: {
                // Only the first result is checked. An empty array, as after a cancelled request,
                // counts as a denial and calls onDrawerClosed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onDrawerOpened();
                } else {
                    permissionCallback.onDrawerClosed();
                }
                break;
            }

            case REQUEST_STORAGE_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onDrawerOpened();
                } else {
                    permissionCallback.onDrawerClosed();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {

        if (networkMonitor != null) {
            networkMonitor.shutdown();
        }
        // The listener is detached and the references are dropped. After super.onDestroy,
        // System.exit(0) ends the process, unless the screen is rebuilt for a configuration change
        // or by restartActivity, which keep the process and its image loader.
        navigationView.setNavigationItemSelectedListener(null);
        context = null;
        drawerLayout = null;
        locations = null;
        networkMonitor = null;
        navigationView = null;
        permissionCallback = null;
        recyclerView = null;
        weatherForecast = null;
        weathers = null;
        window = null;

        super.onDestroy();
        // isChangingConfigurations is true during a rotation. In that case, and after
        // restartActivity, the process keeps running.
        if (!isChangingConfigurations() && !isRestarting) {
            ImageLoader.getInstance().destroy();
            System.exit(0);
        }
    }

    /**
     * Gets default tracker for the application to send user's behavior to analytics
     *
     * @return tracker
     */
    public Tracker getTracker() {
        // The cast requires the application class to be AppController.
        AppController application = (AppController) getApplication();
        return application.getTracker();
    }

    /**
     * Shows search location dialog after closing the drawer layout
     */
    final void showSearchDialog() {
        // The locations screen opens first and the drawers close. The search dialog task runs 300
        // ms later, because commit() is asynchronous and the screen may not be attached yet.
        showLocationByName("action_show_search_dialog");
        drawerLayout.closeDrawers();
        new Handler().postDelayed(new SearchDialogTask(this), 300);
    }

    private void initPushNotifications() {
        ParseManager.INSTANCE.syncInstallation(this);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        menuItem.setChecked(true);
        // The home item switches screens at once, showing the first saved location or a plain tabs
        // screen.
        if (menuItem.getItemId() == R.id.nav_weather_home) {
            selectMenuItem(menuItem, 0);
            if (locations.size() != 0) {
                onLocationSelected(locations.get(0));
            } else {
                onLocationSelected(null);
            }
        } else {
            drawerLayout.closeDrawers();
            // Other items close the drawers first, and NavigationItemTask handles the item 300 ms
            // later on this thread's looper.
            new Handler().postDelayed(new NavigationItemTask(this, menuItem), 300);
        }
        return true;
    }

}
