/*
 * Exercises the widget configuration screens in Robolectric with a plain-colour wallpaper shadow.
 * Each screen is started for a widget id and the main looper is idled. Its tabs are reached
 * through the activity's fragments array, indexed by ConfigTab ordinal. List rows, buttons and
 * dialogs are clicked, and the effect is read from widgetOptions, the activity's result and
 * started intents, or the WidgetConfigStore entry for that id. The tests cover building a widget,
 * locked layouts, saved widgets, tab choices, the preview icon set, random options, the location
 * picker and the config screen chosen by layout name.
 */
package com.talrilio.weather360.widget.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.R;
import com.talrilio.weather360.WidgetIdStore;
import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetClassNames;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.render.WidgetRenderer;
import com.talrilio.weather360.widget.widget2.WidgetData;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperStandIn.class)
public class WidgetConfigActivityTest {

    @Before
    public void renderPreviewsInTurn() {
        // AsyncTasks run inline so preview rendering finishes before the assertions read the
        // preview image.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static <T extends WidgetConfigActivity> T start(Class<T> type, int widgetId) {
        // The widget id extra decides which WidgetConfigStore entry the screen reads and writes.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup takes the activity through create, start and resume; the idle after it runs posted
        // work such as the first preview.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(WidgetConfigActivity activity, ConfigTab tab) {
        // fragments is indexed by ConfigTab ordinal, so its order must match the enum's; the tabs
        // read this way must be ListFragments or the cast throws.
        return ((ListFragment) activity.fragments[tab.ordinal()]).getListView();
    }

    private static View view(WidgetConfigActivity activity, ConfigTab tab, int id) {
        // getView is null until the fragment has created its view, so this works only after start
        // has idled.
        return activity.fragments[tab.ordinal()].getView().findViewById(id);
    }

    private static Location place(String city, double latitude, double longitude) {
        // Only the city, coordinates and country are set; other Location fields keep their
        // defaults.
        Location location = new Location();
        location.cityName = city;
        location.latitude = latitude;
        location.longitude = longitude;
        location.countryName = "Norway";
        return location;
    }

    @Test
    public void builtWidgetIsStoredDrawnAndHandedToTheHost() {
        WidgetConfig4x1 activity = start(WidgetConfig4x1.class, 5);
        // A BitmapDrawable in the preview shows the first render has run through the inline
        // executor.
        assertTrue(activity.previewImage.getDrawable() instanceof BitmapDrawable);

        // Layout row 1 of the 4x1 screen is expected to be widget4x1l, the class name checked in
        // the store below.
        shadowOf(list(activity, ConfigTab.LAYOUT)).performItemClick(1);
        idle();
        // Building must return RESULT_OK with the widget id to the host, start UpdateService with
        // ACTION_ADD for that id, and store the chosen layout.
        activity.buildWidget(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        Intent update = shadowOf(activity).getNextStartedService();
        assertEquals("ACTION_ADD", update.getAction());
        assertArrayEquals(new int[]{5}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        assertEquals(WidgetClassNames.widget4x1lClassName,
                new WidgetConfigStore(activity, 5).loadConfig().layoutClassName);

        // A rotation rebuilds the screen in the same process.
        ActivityController<WidgetConfig4x1> screen = Robolectric.buildActivity(WidgetConfig4x1.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)).setup();
        // recreate destroys and rebuilds the activity as a rotation does; the new instance must
        // render its preview again.
        screen.recreate();
        idle();
        assertTrue(screen.get().previewImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void lockedLayoutOpensThePurchaseScreenUntilWidgetsAreUnlocked() {
        WidgetConfig4x1 activity = start(WidgetConfig4x1.class, 6);
        ListView layouts = list(activity, ConfigTab.LAYOUT);
        // Row 0 is free and row 3 locked, judged by the visibility of the lock icon.
        assertEquals(View.GONE, layouts.getAdapter().getView(0, null, layouts).findViewById(R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, layouts.getAdapter().getView(3, null, layouts).findViewById(R.id.icon).getVisibility());

        // Building with a locked layout opens PurchaseActivity with action_buy_widgets instead;
        // the result stays RESULT_CANCELED and nothing is stored.
        activity.onLayoutSelected(WidgetClassNames.widget4x1c1ClassName);
        activity.buildWidget(null);
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("action_buy_widgets", buy.getAction());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(new WidgetConfigStore(activity, 6).loadConfig().layoutClassName);

        // Setting the unlock flag in the preferences named "P" lets the same build go through,
        // with no other change.
        activity.getSharedPreferences("P", 0).edit().putBoolean(PurchaseActivity.PREF_WIDGETS_UNLOCK, true).commit();
        activity.buildWidget(null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(WidgetClassNames.widget4x1c1ClassName,
                new WidgetConfigStore(activity, 6).loadConfig().layoutClassName);
    }

    @Test
    public void savedWidgetIsListedAndLoadsIntoAnotherConfig() {
        // Id -1 marks a saved widget: building it shows a dialog instead of returning to a host,
        // and WidgetIdStore records the id.
        WidgetConfig4x2 saved = start(WidgetConfig4x2.class, -1);
        saved.onThemeSelected(3);
        saved.buildWidget(null);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Collections.singleton(-1), WidgetIdStore.getWidgetIds(saved));
        ((CheckBox) dialog.findViewById(R.id.dont_show_again)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(saved.isFinishing());

        // the dialog is not shown again: a toast names the next saved widget
        WidgetConfig4x2 second = start(WidgetConfig4x2.class, WidgetIdStore.getPreviousMinId(saved));
        second.buildWidget(null);
        assertEquals("Saved Widget #2", ShadowToast.getTextOfLatestToast());

        WidgetConfig4x2 other = start(WidgetConfig4x2.class, 8);
        view(other, ConfigTab.MISC, R.id.btn_load_prefs).performClick();
        android.support.v7.app.AlertDialog load = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The row is chosen by its label, "Saved widget #1", which must be at position 0 or 1 of
        // the load list.
        int first = "Saved widget #1".equals(load.getListView().getItemAtPosition(0)) ? 0 : 1;
        load.getListView().performItemClick(null, first, 0);
        idle();
        // Widget #1 was saved with theme 3, so loading it copies theme 3's colours into widget 8's
        // options.
        assertEquals(ColorTheme.THEMES.get(3).bgColor1, other.widgetOptions.bgColor1);
        assertEquals(ColorTheme.THEMES.get(3).accColor2, other.widgetOptions.accColor2);
    }

    @Test
    public void choicesOnTheTabsAreWrittenIntoTheOptions() {
        WidgetConfig4x2 activity = start(WidgetConfig4x2.class, 7);
        WidgetConfig options = activity.widgetOptions;

        // Clock row 1 and weather row 2 must write clock id 20 and icon set 13 into the same
        // options object the test holds.
        shadowOf(list(activity, ConfigTab.CLOCK)).performItemClick(1);
        shadowOf(list(activity, ConfigTab.WEATHER)).performItemClick(2);
        idle();
        assertEquals(20, options.clockDigitalId);
        assertEquals(13, options.weatherIconSetId);

        view(activity, ConfigTab.MISC, R.id.btn_date_format).performClick();
        idle();
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date format button opens a list dialog whose row 4 is the pattern "EEEE, d MMMM
        // yyyy".
        dates.getListView().performItemClick(null, 4, 4);
        idle();
        assertEquals("EEEE, d MMMM yyyy", options.dateFormat);

        // advanced colours: the side panel's swatch goes into the field the button stands for
        ((Switch) view(activity, ConfigTab.COLOR, R.id.mode_switch)).setChecked(true);
        // In advanced mode the colour list shows one button per colour field, each with a String
        // tag that getLayoutIndex reads back.
        idle();
        ViewGroup colors = (ViewGroup) view(activity, ConfigTab.COLOR, R.id.color_list);
        View button = colors.getChildAt(0);
        button.performClick();
        View panel = activity.findViewById(R.id.side_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView swatches = (GridView) panel.findViewById(R.id.list);
        // Swatch 3 must land in the field the first button stands for, read back through
        // getLayoutIndex with that button's tag, and advanced selection must be switched on.
        swatches.performItemClick(null, 3, 0);
        idle();
        assertEquals(ColorPalette.PRESET_COLORS[3], activity.getLayoutIndex((String) button.getTag()));
        assertTrue(options.advancedColorSelection);
    }

    /** The preview of a place's weather shows the icon set picked, as the placed widget does. */
    @Test
    public void previewShowsThePickedIconSet() throws Exception {
        HttpServer server = FreshStart.startServer();
        try {
            // The weather library is rebuilt for this test, and Paris, looked up through the local
            // server, is its only added place.
            FreshStart.forgetSingletons();
            Context app = RuntimeEnvironment.getApplication();
            WeatherForecast.getInstance(app).updateAddedLocations(new ArrayList<>(Collections.singletonList(FreshStart.lookUp(app, "Paris"))));
            WidgetConfig4x3 activity = start(WidgetConfig4x3.class, 11);
            // Choosing a layout and then WEATHER row 2 re-renders the preview with that icon set.
            activity.onLayoutSelected(WidgetClassNames.widget4x3bClassName);
            idle();
            shadowOf(list(activity, ConfigTab.WEATHER)).performItemClick(2);
            idle();

            WidgetData shown = activity.getWidgetManager().getWidgetInfo();
            String icon = WeatherIcons.weatherIconName(shown.getWeather());
            // The preview's bitmap for the current weather's icon must match, pixel by pixel, what
            // WidgetRenderer loads with the same manager for the placed widget.
            assertTrue(shown.getIconBitmap(icon).sameAs(new WidgetRenderer(activity, activity.getWidgetManager()).getIcon(icon)));
        } finally {
            FreshStart.stopServer(server);
        }
    }

    @Test
    public void randomizedOptionsComeFromTheLayoutListPaletteAndTables() {
        WidgetConfig4x3 activity = start(WidgetConfig4x3.class, 9);
        // Each random value must come from its source: the 4x3 layout list, the swatch palette, or
        // a fixed set of clock and icon-set ids.
        activity.randomizeOptions(null);
        idle();

        WidgetConfig options = activity.widgetOptions;
        assertTrue(new WidgetConfig4x3().getLayoutClassNames().contains(options.layoutClassName));
        ArrayList<Integer> palette = new ArrayList<>();
        // swatchColors is copied into a boxed list so containsAll can compare it with the three
        // chosen colours.
        for (int color : ColorPalette.swatchColors) palette.add(color);
        assertTrue(palette.containsAll(Arrays.asList(options.bgColor1, options.txtColor2, options.accColor2)));
        assertTrue(Arrays.asList(16L, 17L).contains(options.clockAnalog2Id));
        assertTrue(Arrays.asList(19L, 20L).contains(options.clockDigitalId));
        assertTrue(Arrays.asList(1L, 6L, 13L).contains(options.weatherIconSetId));
    }

    @Test
    public void pickedLocationIsStoredAndNamedUnderTheButton() {
        // Oslo is added first and is expected to be named as the default place.
        WeatherForecast.getInstance(RuntimeEnvironment.getApplication())
                .updateAddedLocations(new ArrayList<>(Arrays.asList(place("Oslo", 59.9, 10.7), place("Bergen", 60.4, 5.3))));
        WidgetConfig2x2 activity = start(WidgetConfig2x2.class, 10);
        TextView subtitle = (TextView) view(activity, ConfigTab.MISC, R.id.SettingItemSubTitleTextView);
        // The default label is the city name followed by "(default)", with no space.
        assertEquals("Oslo(default)", subtitle.getText().toString());

        view(activity, ConfigTab.MISC, R.id.btn_location).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Location", ((TextView) picker.findViewById(R.id.dialogTitleTextView)).getText().toString());
        // The picker lists the two added places; row 1 is Bergen.
        assertEquals(2, picker.getListView().getCount());
        picker.getListView().performItemClick(null, 1, 1);
        idle();

        // The pick is stored as Gson JSON in addressInfo, and the subtitle changes to the plain
        // city name.
        assertEquals("Bergen", new Gson().fromJson(activity.widgetOptions.addressInfo, Location.class).cityName);
        assertEquals("Bergen", subtitle.getText().toString());
    }

    @Test
    public void configScreenIsChosenByTheSizeInTheLayoutName() {
        WidgetConfig config = new WidgetConfig();
        config.layoutClassName = WidgetClassNames.widget4x2jClassName;
        // The layout is built from this config object; changing its layoutClassName afterwards
        // changes the result, so getConfigClass reads the size from that same object when called:
        // 4x2j gives the 4x2 screen and 1x1g the 1x1 screen.
        WidgetLayout layout = WidgetLayout.instantiate(RuntimeEnvironment.getApplication(), 1, config);
        assertEquals(WidgetConfig4x2.class, WidgetConfigActivity.getConfigClass(layout));
        config.layoutClassName = WidgetClassNames.widget1x1gClassName;
        assertEquals(WidgetConfig1x1.class, WidgetConfigActivity.getConfigClass(layout));
    }
}
