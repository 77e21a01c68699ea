/*
 * Runs the widget configuration screen. It loads a WidgetConfig for the app widget id from saved
 * state or storage, builds a WidgetLayout from it, and shows the settings fragments as tabs in a
 * ViewPager. Fragments call back through the listener interfaces: setters change one field of
 * widgetOptions and call persistOption, while layout changes and randomizing replace widgetManager
 * and refresh the fragments. buildWidget saves the options and then shows a saved dialog for
 * negative ids, opens the purchase screen, or starts UpdateService and returns RESULT_OK.
 */
package com.talrilio.weather360.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.R;
import com.talrilio.weather360.WidgetIdStore;
import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.app.settings.WidgetRegistry;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.utils.ColorUtils;
import com.talrilio.weather360.utils.DisplayUtils;
import com.talrilio.weather360.utils.WidgetIds;
import com.talrilio.weather360.utils.customviews.ColorSelectionButton;
import com.talrilio.weather360.utils.customviews.SidePanel;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.ClockFormat;
import com.talrilio.weather360.widget.render.RenderCallback;
import com.talrilio.weather360.widget.render.WidgetBackgroundHelper;
import com.talrilio.weather360.widget.render.WidgetRenderer;
import com.talrilio.weather360.widget.update.UpdateService;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WidgetConfigActivity extends android.support.v4.app.FragmentActivity
        implements OnDateFormatChangeListener, WidgetSettingsProvider,
        OnLayoutSelectedListener,
        OnMiscSettingsChangedListener,
        OnWeatherIconSelectedListener,
        ClockSelectionListener,
        OnColorSettingsChangedListener,
        OnColorThemeSelectedListener {

    private static final String TAG = WidgetConfigActivity.class.getSimpleName();
    private static final String DONT_SHOW_CENTER_DIALOG_KEY = "dont_show_widget_center_dialog";
    protected static final String WIDGET_OPTIONS_KEY = "widget_options";
    /**
     * One slot per ConfigTab, indexed by ordinal; initFragments fills them during onCreate.
     */
    protected Fragment[] fragments = new Fragment[ConfigTab.values().length];
    ViewPager pager;
    ImageView previewImage;
    /**
     * Unselected tab icons in tab order. This array and selectedLayoutIcons each hold five entries
     * and are indexed by tab position.
     */
    int[] layoutIcons = new int[]{
            R.drawable.ico_layout,
            R.drawable.ico_clock,
            R.drawable.ico_weather,
            R.drawable.ico_color,
            R.drawable.ico_setting
    };

    int[] selectedLayoutIcons = new int[]{
            R.drawable.ico_layout_selected,
            R.drawable.ico_clock_selected,
            R.drawable.ico_weather_selected,
            R.drawable.ico_color_selected,
            R.drawable.ico_setting_selected
    };
    /**
     * The options being edited. loadOptions and setLayoutSettings replace the whole object, and
     * onSaveInstanceState serializes it to JSON.
     */
    protected WidgetConfig widgetOptions;
    WidgetLayout widgetManager;
    /**
     * randomizeOptions does nothing while this is true.
     */
    AtomicBoolean isRandomizing = new AtomicBoolean(false);
    private ConfigPagerAdapter pagerAdapter;
    /**
     * Set by every onPause so that the next onResume reloads the weather and clock lists; the
     * first onResume after onCreate skips that reload.
     */
    private boolean pendingRefresh = false;

    /**
     * Render callbacks carried over from earlier WidgetLayout instances, sorted by whether they
     * are a WidgetBackgroundHelper, so that refreshWidgetPanels can attach them to the next
     * instance.
     */
    private RenderCallback primaryPanel;
    private RenderCallback secondaryPanel;
    private RenderCallback primaryAnalogPanel;
    private RenderCallback secondaryAnalogPanel;
    private SidePanel sidePanel;
    /**
     * Set by randomizeOptions so that the next layout change calls rebuildWidgetManager instead of
     * refreshWidgetPanels.
     */
    private boolean needsFullReload = false;
    /**
     * Stays 0 when the launching intent has no extras; a negative id sends buildWidget down the
     * save-only path.
     */
    private int appWidgetId;
    /**
     * Filled in onResume. randomizeOptions indexes these with nextInt of their length, which
     * throws on an empty array.
     */
    private long[] analogClockIds;
    private long[] digitalClockIds;
    private long[] weatherIconSetIds;
    private String[] layoutClassNames;

    // Lets helper classes in this package run persistOption.
    static void persistOption(WidgetConfigActivity activity, ConfigSection section) {
        activity.persistOption(section);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_widget_configure);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The result stays cancelled unless finishWithNewWidget replaces it, so leaving the screen
        // any other way reports cancellation to the widget host.
        setResult(RESULT_CANCELED); // the default

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Falls back to INVALID_APPWIDGET_ID when the intent carries extras without this key.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        previewImage = (ImageView) findViewById(R.id.preview);
        pager = (ViewPager) findViewById(R.id.pager);
        // A limit of five keeps the tab pages alive, so onResume and refreshFragments can reach
        // the cached fragments.
        pager.setOffscreenPageLimit(5);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.indicator);
        sidePanel = (SidePanel) findViewById(R.id.side_panel);

        // The options must exist before the default layout, the location preload, widgetManager
        // and the fragments below, all of which read widgetOptions.
        loadOptions(savedInstanceState);
        if (widgetOptions.layoutClassName == null) {
            // With no stored layout, the first name from getLayoutClassNames becomes the default.
            widgetOptions.layoutClassName = getLayoutClassNames().get(0);
        }

        // preload current location
        if (widgetOptions.addressInfo == null) {
            // The result lands in widgetOptions.addressInfo through AddressLocationListener,
            // either as the found location or as an empty Location on error.
            WeatherForecast forecast = WeatherForecast.getInstance(getApplicationContext());
            forecast.getDefaultLocation(new AddressLocationListener(this));
        }

        setBackground();
        // Builds widgetManager, which initFragments reads for the clock type, so this call must
        // come first.
        refreshWidgetPanels();
        initFragments();
        pagerAdapter = new ConfigPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // init tabs
        tabLayout.setupWithViewPager(pager);
        // Tab i takes layoutIcons[i], or selectedLayoutIcons[i] for the tab the pager starts on;
        // more tabs than icons would throw.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText("");
            tab.setIcon(tab.isSelected() ? selectedLayoutIcons[i] : layoutIcons[i]);
        }
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
    }

    protected void loadOptions(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the options from the JSON that onSaveInstanceState wrote under the same
            // key.
            String json = savedInstanceState.getString(WIDGET_OPTIONS_KEY);
            widgetOptions = new com.google.gson.Gson().fromJson(json, WidgetConfig.class);
        } else {
            // Reads appWidgetId, so onCreate must take the id from the intent before calling this.
            WidgetConfigStore store = new WidgetConfigStore(this, appWidgetId);
            widgetOptions = store.loadConfig();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            ((ColorPanelFragment) pagerAdapter.getCachedFragment(ConfigTab.WEATHER.ordinal())).refreshColorItems();
            ((ClockListFragment) pagerAdapter.getCachedFragment(ConfigTab.CLOCK.ordinal())).reloadClocks();
        }

        // Reloaded on every resume, so randomizeOptions always draws from the current id lists.
        analogClockIds = WidgetIds.getAnalogClockIds(this);
        digitalClockIds = WidgetIds.getDigitalClockIds(this);
        weatherIconSetIds = WidgetIds.getWeatherIds(this);
        ArrayList<String> layoutClassNamesList = getLayoutClassNames();
        // Copies the names into an array so randomizeOptions can pick one by random index.
        layoutClassNames = new String[layoutClassNamesList.size()];
        for (int i = 0; i < layoutClassNamesList.size(); i++) {
            layoutClassNames[i] = layoutClassNamesList.get(i);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        pendingRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        widgetManager = null;
        // Clears drawable callbacks under the background view before the process exits. A screen
        // rebuilt for a configuration change keeps the process.
        unbindDrawables(findViewById(R.id.background));
        if (!isChangingConfigurations()) {
            System.exit(0);
        }
    }

    /**
     * Recursively clears background drawable callbacks and empties each ViewGroup. AdapterView
     * subclasses are skipped because their removeAllViews throws.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected abstract ArrayList<String> getLayoutClassNames();

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The whole options object round-trips through Gson, so only fields Gson can serialize
        // survive recreation.
        savedInstanceState.putString(WIDGET_OPTIONS_KEY, gson.toJson(widgetOptions));
    }

    protected void setBackground() {
        View background = findViewById(R.id.background);
        background.setBackgroundDrawable(DisplayUtils.createBackground(this));
    }

    /**
     * Needs a non-null widgetManager for the clock fragment's type; the WEATHER slot holds the
     * icon-set list, ColorPanelFragment.
     */
    protected void initFragments() {
        fragments[ConfigTab.LAYOUT.ordinal()] = LayoutPickerFragment.newInstance(getLayoutClassNames());
        fragments[ConfigTab.CLOCK.ordinal()] = ClockListFragment.newInstance(widgetManager.getClockType());
        fragments[ConfigTab.WEATHER.ordinal()] = new ColorPanelFragment();
        fragments[ConfigTab.COLOR.ordinal()] = new ColorSelectionFragment();
        fragments[ConfigTab.MISC.ordinal()] = new MiscSettingsFragment();
    }

    public void buildWidget(View view) {
        // Negative ids are saved without the purchase check or UpdateService. showSavedDialog
        // records the id and shows it as a positive number, so -3 appears as Saved Widget #3.
        if (appWidgetId < 0) {
            new WidgetConfigStore(this, appWidgetId).saveObject(widgetOptions);
            showSavedDialog();
            return;
        }

        // Opens the purchase screen only when the unlock is missing and the chosen layout is not
        // in WidgetRegistry.widgetClassNames; nothing is saved on that path.
        if (!PurchaseActivity.isUnlocked(this, "unlock_widget") &&
                !WidgetRegistry.widgetClassNames.contains(widgetOptions.layoutClassName)) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.setAction("action_buy_widgets");
            startActivity(intent);
        } else {
            new WidgetConfigStore(this, appWidgetId).saveObject(widgetOptions);
            finishWithNewWidget();
        }
    }

    private void showSavedDialog() {
        WidgetIdStore.addWidgetId(this, appWidgetId);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Once the stored flag is true, the dialog is skipped; a toast is shown and the activity
        // finishes immediately.
        boolean hide = sp.getBoolean(DONT_SHOW_CENTER_DIALOG_KEY, false);
        if (!hide) {
            View layout = LayoutInflater.from(this).inflate(R.layout.dont_show_checkbox, null);
            final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.dont_show_again);

            // Both button listeners receive the checkbox so they can act on the don't-show-again
            // choice.
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setView(layout)
                    .setTitle(getString(R.string.widget_saved))
                    .setMessage(Html.fromHtml(getString(R.string.widget_center_dialog_message)
                            + "<br><b>Saved Widget #" + (-appWidgetId) + "</b>"))
                    .setPositiveButton("Got it!", new CenterDialogDismissListener(this, checkBox))
                    .setNeutralButton("I need help.", new CenterDialogHelpListener(this, checkBox)).show();
        } else {
            Toast.makeText(this, "Saved Widget #" + (-appWidgetId), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void finishWithNewWidget() {
        // Sends this single id to UpdateService with ACTION_ADD before the activity returns its
        // result.
        Intent intent = new Intent(this, UpdateService.class);
        intent.setAction("ACTION_ADD");
        int[] appWidgetIds = new int[]{appWidgetId};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        startService(intent);

        // Create a return intent and set the activity result
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // RESULT_OK with the widget id in the result intent is the reply an app widget host
        // expects from a configuration activity.
        setResult(RESULT_OK, resultValue);
        finish();
    }

    public void randomizeOptions(View v) {
        // Each color comes from ColorUtils.randomPaletteColor and each id from the arrays built in
        // onResume. Draws are independent, so both analog slots can get the same clock.
        if (!isRandomizing.get()) {
            Random random = new Random();

            widgetOptions.layoutClassName = layoutClassNames[random.nextInt(layoutClassNames.length)];
            widgetOptions.bgColor1 = ColorUtils.randomPaletteColor(random);
            widgetOptions.bgColor2 = ColorUtils.randomPaletteColor(random);
            widgetOptions.bgColor3 = ColorUtils.randomPaletteColor(random);
            widgetOptions.txtColor1 = ColorUtils.randomPaletteColor(random);
            widgetOptions.txtColor2 = ColorUtils.randomPaletteColor(random);
            widgetOptions.wthrBatColor1 = ColorUtils.randomPaletteColor(random);
            widgetOptions.wthrBatColor2 = ColorUtils.randomPaletteColor(random);
            widgetOptions.accColor1 = ColorUtils.randomPaletteColor(random);
            widgetOptions.accColor2 = ColorUtils.randomPaletteColor(random);
            widgetOptions.clockAnalogId = analogClockIds[random.nextInt(analogClockIds.length)];
            widgetOptions.clockAnalog2Id = analogClockIds[random.nextInt(analogClockIds.length)];
            widgetOptions.clockDigitalId = digitalClockIds[random.nextInt(digitalClockIds.length)];
            widgetOptions.clockDigital2Id = digitalClockIds[random.nextInt(digitalClockIds.length)];
            widgetOptions.weatherIconSetId = weatherIconSetIds[random.nextInt(weatherIconSetIds.length)];

            // Marks that the next layout selection must rebuild fully, then rebuilds widgetManager
            // and refreshes every tab right away.
            needsFullReload = true;
            rebuildWidgetManager();
            refreshFragments();
        }
    }

    private void refreshFragments() {
        // Stores a new clock fragment for the new clock type in fragments, while the loop below
        // refreshes the pager's cached instances.
        fragments[ConfigTab.CLOCK.ordinal()] = ClockListFragment.newInstance(widgetManager.getClockType());
        // Every cached fragment must implement ViewRefreshable or the cast throws; clock lists
        // also restore their highlighted selection.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getCachedFragment(i);
            ((ViewRefreshable) fragment).refresh();
            if (fragment instanceof BaseClockListFragment) {
                ((BaseClockListFragment) fragment).restoreSelection();
            }
        }
    }

    public WidgetLayout getWidgetManager() {
        return widgetManager;
    }

    private void persistOption(ConfigSection section) {
        // Uses the thread pool executor, so loads for different sections can run in parallel
        // instead of queuing on the serial executor.
        new BitmapLoadTask(this, section).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected void rebuildWidgetManager() {
        // Unlike refreshWidgetPanels, a full rebuild does not carry over the previous renderer or
        // callbacks.
        widgetManager = WidgetLayout.instantiate(this, appWidgetId, widgetOptions);
        new PreviewLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected void refreshWidgetPanels() {
        WidgetRenderer manager = null;
        // Harvests the old instance's renderer and its two callbacks. A WidgetBackgroundHelper
        // goes to the analog slot and any other callback to the digital slot; a null callback
        // leaves that slot's earlier value in place.
        if (widgetManager != null) { // previously instantiated
            manager = widgetManager.getRenderer();
            RenderCallback callback1 = widgetManager.getFirstCallback();
            RenderCallback callback2 = widgetManager.getSecondCallback();

            if (callback1 != null) {
                if (callback1 instanceof WidgetBackgroundHelper) {
                    primaryAnalogPanel = callback1;
                } else {
                    primaryPanel = callback1;
                }
            }
            if (callback2 != null) {
                if (callback2 instanceof WidgetBackgroundHelper) {
                    secondaryAnalogPanel = callback2;
                } else {
                    secondaryPanel = callback2;
                }
            }
        }

        widgetManager = WidgetLayout.instantiate(this, appWidgetId, widgetOptions);
        widgetManager.setRenderer(manager);

        // Analog layouts get the analog primary callback and digital layouts the digital one, and
        // a light layout also removes the matching secondary callback. A layout that is neither
        // analog nor digital gets no callback here.
        if (widgetManager.isAnalog()) {
            widgetManager.setCallback(primaryAnalogPanel);
            if (widgetManager.isLight()) {
                widgetManager.removeCallback(secondaryAnalogPanel);
            }
        } else if (widgetManager.isDigital()) {
            widgetManager.setCallback(primaryPanel);
            if (widgetManager.isLight()) {
                widgetManager.removeCallback(secondaryPanel);
            }
        }

        // Loads the backdrop off the UI thread once the new instance is in place.
        new BackdropLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onLayoutSelected(String layoutClassName) {
        // Picking the current layout again does nothing; otherwise widgetManager is replaced and
        // every cached fragment is refreshed.
        if (!layoutClassName.equals(widgetOptions.layoutClassName)) {
            widgetOptions.layoutClassName = layoutClassName;

            // needsFullReload is consumed once: the first change after randomizing rebuilds fully,
            // and later changes reuse the carried-over callbacks.
            if (needsFullReload) {
                rebuildWidgetManager();
                needsFullReload = false;
            } else {
                refreshWidgetPanels();
            }

            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getCachedFragment(i);
                ((ViewRefreshable) fragment).refresh();
            }
        }
    }

    @Override
    public WidgetConfig getLayoutSettings() {
        return widgetOptions;
    }

    @Override
    public long getWeatherIconSetId() {
        return widgetOptions.weatherIconSetId;
    }

    @Override
    public WidgetLayout getWidgetPrefs() {
        return getWidgetManager();
    }

    @Override
    public void selectAnalogClock(long id) {
        widgetOptions.clockAnalogId = id;
        persistOption(ConfigSection.ANALOG_CLOCK);
    }

    @Override
    public void selectSecondAnalogClock(long id) {
        widgetOptions.clockAnalog2Id = id;
        persistOption(ConfigSection.ANALOG_CLOCK2);
    }

    @Override
    public void selectDigitalClock(long id) {
        widgetOptions.clockDigitalId = id;
        // Choosing a digital clock resets both digital color fields to 0.
        widgetOptions.digitalClockHoursColor = 0;
        widgetOptions.digitalClockMinutesColor = 0;
        persistOption(ConfigSection.DIGITAL_CLOCK);
    }

    @Override
    public void selectSecondDigitalClock(long id) {
        widgetOptions.clockDigital2Id = id;
        widgetOptions.digitalClockHoursColor = 0;
        widgetOptions.digitalClockMinutesColor = 0;
        persistOption(ConfigSection.DIGITAL_CLOCK2);
    }

    @Override
    public void setWeatherIconSetId(long id) {
        widgetOptions.weatherIconSetId = id;
        persistOption(ConfigSection.WEATHER_ICON);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        widgetOptions.bgOpacity = opacity;
        persistOption(ConfigSection.BACKGROUND);
    }

    @Override
    public void setPrimaryLocation(Location addressInfo) {
        // Stored as JSON typed as Location; the Misc fragment's subtitle is updated before the
        // load task starts.
        widgetOptions.addressInfo = new com.google.gson.Gson().toJson(addressInfo, Location.class);
        ((MiscSettingsFragment) fragments[ConfigTab.MISC.ordinal()]).updateLocationSubtitle(true);
        persistOption(ConfigSection.LOCALE);
    }

    @Override
    public void setSecondaryLocation(Location addressInfo) {
        widgetOptions.addressInfo2 = new com.google.gson.Gson().toJson(addressInfo, Location.class);
        ((MiscSettingsFragment) fragments[ConfigTab.MISC.ordinal()]).updateLocationSubtitle(false);
        persistOption(ConfigSection.LOCALE2);
    }

    @Override
    public void onColorItemClicked(ColorSelectionButton btn, String optionId) {
        // Reads the current int value of the widgetOptions field named by optionId, such as
        // bgColor1, and passes it to ColorPresetListener along with the button.
        final int index = getLayoutIndex(optionId);
        sidePanel.show();
        sidePanel.setup(new ColorSwatchAdapter(this, ColorPalette.swatchColors), true,
                new ColorPresetListener(this, index, optionId, btn));
    }

    @Override
    public void onColorReset(ColorSelectionButton btn) {
        sidePanel.show();
        // Shows the background palette and passes false where onColorItemClicked passes true; the
        // pick goes to PatternSelectListener.
        sidePanel.setup(new BackgroundColorAdapter(this, ColorPalette.backgroundColors), false,
                new PatternSelectListener(this, btn));
    }

    @Override
    public void setClockFormat(ClockFormat clockFormat) {
        // Stores the ClockFormat ordinal, so reordering that enum changes how saved values are
        // read back.
        widgetOptions.digitalClockFormat = clockFormat.ordinal();
        persistOption(ConfigSection.DIGITAL_CLOCK);
    }

    @Override
    public void onDateFormatChanged(String dateFormat) {
        widgetOptions.dateFormat = dateFormat;
        persistOption(ConfigSection.DATE);
    }

    @Override
    public void setLayoutSettings(WidgetConfig updatedLayoutSettings) {
        // Keeps the given object as is and rebuilds fully, as randomizing does, but leaves
        // needsFullReload unchanged.
        widgetOptions = updatedLayoutSettings;
        rebuildWidgetManager();
        refreshFragments();
    }

    @Override
    public void onThemeSelected(long id) {
        // The id is cast to int and used as an index into ColorTheme.THEMES, so it must be a valid
        // list position.
        ColorTheme.THEMES.get((int) id).applyTo(widgetOptions);
        persistOption(ConfigSection.THEME);
    }

    @Override
    public boolean isDigitalClockShown() {
        return widgetManager.hasBattery();
    }

    @Override
    public boolean isDateFormatShown() {
        return widgetManager.isCompact();
    }

    @Override
    public boolean isLocationShown() {
        return widgetManager.isDigital();
    }

    @Override
    public boolean isLocationEnabled() {
        // ColorPanelFragment reads this to decide whether its disabler overlay is shown.
        return widgetManager.showsWeather();
    }

    @Override
    public int getLayoutIndex(String field) {
        try {
            // Reflection reads a public field of WidgetConfig by name. A missing or non-public
            // field, or one that cannot be read as an int, prints a stack trace and yields 0.
            return WidgetConfig.class.getField(field).getInt(widgetOptions);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Class<?> getConfigClass(WidgetLayout widgetManager) {
        String layoutClassName = widgetManager.getSettings().layoutClassName;
        // Picks the config class from the first size token found in the layout name, checked in
        // the order 1x1, 2x1, 2x2, 4x1, 4x2, 4x3, 4x4; a name with none of them returns null. A
        // name containing 4x2 maps to WidgetConfig4x2 unless it also contains an earlier token.
        return layoutClassName.contains("1x1") ? WidgetConfig1x1.class :
                layoutClassName.contains("2x1") ? WidgetConfig2x1.class :
                        layoutClassName.contains("2x2") ? WidgetConfig2x2.class :
                                layoutClassName.contains("4x1") ? WidgetConfig4x1.class :
                                        layoutClassName.contains("4x2") ? WidgetConfig4x2.class :
                                                layoutClassName.contains("4x3") ? WidgetConfig4x3.class :
                                                        layoutClassName.contains("4x4") ? WidgetConfig4x4.class :
                                                                null;
    }
}
