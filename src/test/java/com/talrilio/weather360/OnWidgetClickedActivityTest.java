/*
 * Opens OnWidgetClickedActivity for widget id 7 and presses each button of its dialog. Each press
 * checks that the activity finishes and which activity it starts. tap builds a fresh activity for
 * every press, so the latest dialog is always the one just shown. The first press comes before any
 * config is saved. A 4x3 config with a place, and a clock activity handling ACTION_SET_ALARM, are
 * then registered before the remaining presses.
 */
package com.talrilio.weather360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.widget.WidgetClassNames;
import com.talrilio.weather360.widget.config.WidgetConfig4x3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnWidgetClickedActivityTest {

    /**
     * No widget with this id is created in the AppWidgetManager; the id only keys the saved
     * WidgetConfig and the intent extra.
     */
    private static final int WIDGET_ID = 7;

    /** Taps a button of the dialog shown for the tapped widget; the dialog's end ends the activity. */
    private static Intent tap(int button) {
        // A new activity is built for each tap, with the widget id as EXTRA_APPWIDGET_ID.
        OnWidgetClickedActivity activity = Robolectric.buildActivity(OnWidgetClickedActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling runs what the click posted, including the end of the dialog, before isFinishing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Returns null when the button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The dialog opens the app on the widget's place, the clock app's alarm, or the widget's settings, which a
     * widget not configured yet does not have.
     */
    @Test
    public void dialogButtonsOpenTheWidgetsPlaceTheAlarmAndItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any config is saved, the settings button starts no activity.
        assertNull(tap(R.id.btn_widget_settings));
        WidgetConfig config = new WidgetConfig();
        config.layoutClassName = WidgetClassNames.widget4x3bClassName;
        // A minimal Location JSON holding only cityName; the weather button must pass this string
        // on unchanged as "Address".
        config.addressInfo = "{\"cityName\":\"Paris\"}";
        new WidgetConfigStore(app, WIDGET_ID).saveObject(config);
        ComponentName clock = new ComponentName("clock.app", "clock.app.Alarm");
        IntentFilter alarms = new IntentFilter(AlarmClock.ACTION_SET_ALARM);
        alarms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(clock);
        // Registers an activity that answers ACTION_SET_ALARM in the DEFAULT category, so the
        // alarm button's intent resolves to it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(clock, alarms);

        Intent weather = tap(R.id.btn_weather);
        assertEquals(MainActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals(config.addressInfo, weather.getStringExtra("Address"));

        assertEquals(AlarmClock.ACTION_SET_ALARM, tap(R.id.btn_set_alarm).getAction());

        Intent settings = tap(R.id.btn_widget_settings);
        // The 4x3b layout class in the config picks WidgetConfig4x3 as the settings screen; a
        // missing id would show up as the -1 default.
        assertEquals(WidgetConfig4x3.class.getName(), settings.getComponent().getClassName());
        assertEquals(WIDGET_ID, settings.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
