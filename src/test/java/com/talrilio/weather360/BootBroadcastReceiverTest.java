/*
 * Checks the boot path end to end for one placed 4x3 widget. The chain runs from a saved
 * WidgetConfig with a date pattern, through the ACTION_BOOT_COMPLETED broadcast and the
 * UpdateService it starts, to the date text that service draws into the widget.
 */
package com.talrilio.weather360;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.widget.WidgetClassNames;
import com.talrilio.weather360.widget.provider.AppWidgetProvider4x3;
import com.talrilio.weather360.widget.render.DateFormatter;
import com.talrilio.weather360.widget.update.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

    /** After a boot the update service starts again and draws the widgets already placed. */
    @Test
    public void bootStartsTheUpdateServiceThatRedrawsPlacedWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The shadow manager returns this id, and it is also the key WidgetConfigStore saves
        // under, which ties the config to this widget.
        int id = widgets.createWidget(AppWidgetProvider4x3.class, R.layout.widget4x3b);
        WidgetConfig config = new WidgetConfig();
        config.layoutClassName = WidgetClassNames.widget4x3bClassName;
        config.dateFormat = "d/MM/yyyy";
        new WidgetConfigStore(app, id).saveObject(config);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling lets the broadcast reach its receiver before the queue of started services is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from the recorded
        // intent and given a start command by hand, with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        TextView date = widgets.getViewFor(id).findViewById(R.id.widget_calender);
        // The expected text comes from DateFormatter with the same pattern, so the check does not
        // depend on today's date.
        assertEquals(new DateFormatter().format("d/MM/yyyy"), date.getText().toString());
    }
}
