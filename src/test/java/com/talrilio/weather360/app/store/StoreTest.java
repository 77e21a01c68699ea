/*
 * Runs the store screen against a local HTTP server and checks download, install and purchase of
 * analog clock themes. The test server is started before the singletons are cleared, AsyncTasks
 * are forced to run at once on the calling thread, and MainActivity is opened on the store. A
 * theme counts as installed when its AnalogClock row in the widget database has a non-empty
 * preview blob. The test corrupts the served archive to see a failed download, removes that
 * handler to see a good one, then follows a locked theme through an unpaid purchase.
 */
package com.talrilio.weather360.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.download.DownloadStatus;
import com.talrilio.weatherforecast.FreshStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private HttpServer server;
    private Context context;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = FreshStart.startServer();
        FreshStart.forgetSingletons();
        // Runs each AsyncTask's work synchronously, so a download finishes before the next line
        // instead of on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_time_key", false).commit();
        // The GO_STORE action makes MainActivity show the store in its content frame.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(MainActivity.GO_STORE)).setup();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // Not destroyed: MainActivity.onDestroy ends the process.
        controller.pause().stop();
        // The server is stopped before the singletons are cleared, and the next test starts a new
        // one.
        FreshStart.stopServer(server);
        // the packages it installed stay out of the next test's widget database
        FreshStart.forgetSingletons();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private boolean installed(int id) {
        Cursor row = WidgetDatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT preview FROM AnalogClock WHERE _id = ?", new String[]{String.valueOf(id)});
        // A missing row and a row whose preview is empty both count as not installed.
        boolean found = row.moveToFirst() && row.getBlob(0).length > 0;
        row.close();
        return found;
    }

    /**
     * The first page lists the server's analog clocks: the free one downloads and installs, a locked
     * one opens the purchase, which the billing leaves unpaid. A broken archive fails and can be tried
     * again.
     */
    @Test
    public void catalogueItemsDownloadWhenFreeAndAskForThePurchaseWhenLocked() throws Exception {
        StoreFragment store = (StoreFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The store has three pages; the first holds six analog clock items.
        assertEquals(3, store.viewPager.getAdapter().getCount());
        StorePageFragment page = (StorePageFragment) ((FragmentPagerAdapter) store.viewPager.getAdapter()).getItem(0);
        RecyclerView grid = (RecyclerView) page.view.findViewById(R.id.store_service_recycle_view);
        assertEquals(6, page.adapter.getItemCount());
        // Position 0 is the locked theme (id 18) and position 1 the free one (id 19).
        ThemeViewHolder locked = (ThemeViewHolder) grid.findViewHolderForAdapterPosition(0);
        ThemeViewHolder free = (ThemeViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals("Analog clock 19", free.themeName.getText().toString());

        // An archive that arrives whole but broken from its middle on fails and installs nothing.
        URL zipUrl = new URL(page.adapter.items.get(1).zipUrl);
        byte[] broken;
        try (InputStream in = zipUrl.openStream()) {
            // The real archive is fetched once so the broken copy keeps its exact length.
            broken = in.readAllBytes();
        }
        // Every byte from the middle on is inverted; in a 1000-byte archive bytes 500 to 999
        // change and the first 500 stay intact.
        for (int i = broken.length / 2; i < broken.length; i++) {
            broken[i] = (byte) ~broken[i];
        }
        final byte[] body = broken;
        // The stand-alone handler for the archive path sends the whole broken body with a correct
        // length, so the transfer succeeds and only the archive contents are bad.
        server.createContext(zipUrl.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        free.storeItem.performClick();
        idle();
        assertFalse(installed(19));
        assertEquals(DownloadStatus.FAILED.value, page.adapter.items.get(1).downloadState);
        // With this path's handler removed, the next request for the archive is answered by the
        // server's own handlers.
        server.removeContext(zipUrl.getPath());

        ((ThemeViewHolder) grid.findViewHolderForAdapterPosition(1)).storeItem.performClick();
        idle();
        assertTrue(installed(19));
        assertEquals(DownloadStatus.DOWNLOADED.value, page.adapter.items.get(1).downloadState);
        assertEquals(context.getString(R.string.downloaded),
                ((ThemeViewHolder) grid.findViewHolderForAdapterPosition(1)).downloadStatusText.getText().toString());

        locked.storeItem.performClick();
        Intent buy = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PurchaseActivity.ACTION_BUY_STORE, buy.getAction());
        // The purchase activity is built from the intent the locked item started.
        Robolectric.buildActivity(PurchaseActivity.class, buy).setup();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.store_service_dialog_button).performClick();
        idle();
        assertFalse(PurchaseActivity.isUnlocked(context, PurchaseActivity.SKU_UNLOCK_STORE));
        assertFalse(installed(18));
        // The unpaid purchase leaves the locked theme undownloaded.
        assertEquals(DownloadStatus.NOT_DOWNLOADED.value, page.adapter.items.get(0).downloadState);
    }
}
