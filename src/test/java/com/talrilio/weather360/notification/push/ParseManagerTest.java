package com.talrilio.weather360.notification.push;

import static org.junit.Assert.assertNotNull;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.sun.net.httpserver.HttpServer;
import com.talrilio.weatherforecast.FreshStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ParseManagerTest {

    /** The app's start (AppController.onCreate) registers this install with the push server. */
    @Test
    public void startSavesTheInstallation() throws Exception {
        HttpServer server = FreshStart.startServer();
        try {
            // Parse stays started for the process, pointed at the server of an earlier test: start it anew
            // (Parse.destroy fails on its offline queue, which has no network listener here: that is forgotten first)
            Field queue = Parse.class.getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            queue.set(null, null);
            Method destroy = Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
            Field initialized = ParseManager.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.set(ParseManager.INSTANCE, false);

            ParseManager.INSTANCE.syncInstallation(RuntimeEnvironment.getApplication());
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            for (int i = 0; i < 100 && installation.getObjectId() == null; i++)
                Thread.sleep(100);
            assertNotNull(installation.getObjectId());
        } finally {
            FreshStart.stopServer(server);
        }
    }
}
