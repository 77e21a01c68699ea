/*
 * Tests the home screen widget update path. A widget is placed through the AppWidgetManager shadow
 * and its WidgetConfig is saved under the widget id. The provider or a direct start of
 * UpdateService then draws it, and the drawn views are read back from the shadow. Further tests
 * cover the click and delete intents, the fetch time on a place's widget, battery values from the
 * sticky broadcast, a start with no action, and building every layout named in WidgetClassNames.
 */
package com.talrilio.weather360.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.OnWidgetClickedActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x3;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x4;
import com.talrilio.weather360.widget.render.DateFormatter;
import com.talrilio.weather360.widget.update.UpdateService;
import com.talrilio.weather360.widget.widget2.WidgetData;
import com.talrilio.weatherforecast.FreshStart;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateTest {

    /**
     * A placed widget, once configured, is drawn by the update service the provider starts;
     * tapping it opens the app, and deleting it stops the service.
     */
    @Test
    public void providerUpdateDrawsTheConfiguredWidgetAndDeleteStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        // The shadow runs the provider's update for the new id; with no config saved under that
        // id, the provider is expected to start no service.
        int id = shadowManager.createWidget(AppWidgetProvider4x3.class, R.layout.widget4x3b);
        // Not configured yet: the provider starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        WidgetConfig config = new WidgetConfig();
        config.layoutClassName = WidgetClassNames.widget4x3bClassName;
        config.dateFormat = "d/MM/yyyy";
        new WidgetConfigStore(app, id).saveObject(config);
        // With the config saved, the same update now starts UpdateService with ACTION_ADD; the
        // intent is only captured, so the test starts the service with it itself.
        new AppWidgetProvider4x3().onUpdate(app, manager, new int[]{id});
        Intent add = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_ADD", add.getAction());
        // startCommand with start id 1 delivers the add intent; the reads below expect the widget
        // to be drawn by the time it returns.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, add).create().startCommand(0, 1);

        TextView date = shadowManager.getViewFor(id).findViewById(R.id.widget_calender);
        assertEquals(new DateFormatter().format("d/MM/yyyy"), date.getText().toString());
        // Only the layout and date format were set, so the date text keeps WidgetConfig's default
        // txtColor1.
        assertEquals(config.txtColor1, date.getCurrentTextColor());
        TextView day = shadowManager.getViewFor(id).findViewById(R.id.widget_tom2_label);
        // widget_tom2_label holds the weekday name two days after today.
        assertEquals(new DateFormatter().addDays(2).format("EEE"), day.getText().toString());

        // Clicking the root fires its pending intent, which must start OnWidgetClickedActivity
        // carrying the widget id; the -1 fallback exposes a missing extra.
        shadowManager.getViewFor(id).findViewById(R.id.widget_root).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OnWidgetClickedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // onDeleted starts another service intent; handing it to the same service with start id 2
        // must make the service stop itself.
        new AppWidgetProvider4x3().onDeleted(app, new int[]{id});
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** A widget of a place shows the date and time its weather was fetched. */
    @Test
    public void lastUpdateShowsWhenTheWeatherWasFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = FreshStart.startServer();
        try {
            // The weather library is rebuilt for this test, and lookUp resolves Paris through the
            // local server.
            FreshStart.forgetSingletons();
            Location paris = FreshStart.lookUp(app, "Paris");
            ShadowAppWidgetManager shadowManager = shadowOf(AppWidgetManager.getInstance(app));
            int id = shadowManager.createWidget(AppWidgetProvider4x4.class, R.layout.widget4x4h);
            WidgetConfig config = new WidgetConfig();
            config.layoutClassName = WidgetClassNames.widget4x4hClassName;
            // The place is saved as Gson JSON, the form addressInfo holds.
            config.addressInfo = new Gson().toJson(paris);
            new WidgetConfigStore(app, id).saveObject(config);
            // No intent at all: the service is expected to find the configured widget and fetch
            // and draw its weather before startCommand returns.
            Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);

            // lastUpdateSecs is in seconds; times 1000 gives the epoch milliseconds Date needs,
            // shown as "yy/MM/dd HH:mm" in the default zone.
            long fetched = WeatherForecast.getInstance(app).getCachedWeather(paris).lastUpdateSecs * 1000;
            TextView lastUpdate = shadowManager.getViewFor(id).findViewById(R.id.last_update);
            assertEquals(new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date(fetched)), lastUpdate.getText().toString());
        } finally {
            FreshStart.stopServer(server);
        }
    }

    @Test
    public void batteryStateIsReadFromTheStickyBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries raw units: level 30 of scale 200 is 15 percent, 3900 millivolts is
        // 3.9 volts, and 315 tenths of a degree is 31.5 degrees, which WidgetData reports through
        // getFeelsLike.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // The layout is built from a class name only, with no placed widget, and its data must
        // still pick up the sticky battery broadcast.
        WidgetData data = WidgetLayout.createFromClassName(app, WidgetClassNames.widget2x1BatteryClassName).getWidgetInfo();
        assertEquals(15, data.getBatteryLevel());
        assertEquals(3.9f, data.getVoltage(), 0.001f);
        assertEquals(31.5f, data.getFeelsLike(), 0.001f);
    }

    /** A start with no action (app start, boot) passes over a placed widget that is not configured yet. */
    @Test
    public void startWithoutActionPassesOverAnUnconfiguredWidget() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidgetProvider4x3.class, R.layout.widget4x3b);
        // No action and no configured widget: the service has nothing to draw and stops itself.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void everyNamedLayoutIsBuiltAndStyledFromItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each public field of WidgetClassNames must be a static String naming a layout that
        // createFromClassName can build; the field name is the failure message.
        for (java.lang.reflect.Field field : WidgetClassNames.class.getFields()) {
            assertNotNull(field.getName(), WidgetLayout.createFromClassName(app, (String) field.get(null)));
        }
        // 4x2c serves as the sample for the style title, the analog clock and the element count;
        // 1x1d shows a layout with no clock.
        WidgetLayout layout = WidgetLayout.createFromClassName(app, WidgetClassNames.widget4x2cClassName);
        assertEquals(R.string.aclock_battery_weather, layout.getStyle().titleRes);
        assertEquals(ClockType.ANALOG, layout.getClockType());
        assertEquals(ClockType.NONE, WidgetLayout.createFromClassName(app, WidgetClassNames.widget1x1dClassName).getClockType());
        // Background, text, accent and battery colours, each theme once.
        assertEquals(4, layout.getWidgetElements().length);
    }
}
