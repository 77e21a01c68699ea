/*
 * Launches MainActivity with default preferences and lets ten seconds of main-looper time pass. It
 * then walks the visible view tree depth first to print its texts, and renders the decor view into
 * a PNG. The only assertion is that some text is on screen. The server is stopped in the test's
 * finally block, not in a class teardown.
 */
package com.talrilio.weather360;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.talrilio.weatherforecast.FreshStart;

/**
 * Starts the app as Android would (AppController, then the launcher MainActivity) with the stand-in server
 * running; prints the texts on screen and writes a picture of it to target/start.png. README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Started once for the class; the test's finally block is the only place that stops it.
     */
    private static HttpServer server;

    /** Before the app starts: AppController.onCreate already saves Parse's installation there. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = FreshStart.startServer();
    }

    @Test
    public void launcherShowsTheFirstScreen() throws Exception {
        try {
            // No intent is given, so the activity starts from Robolectric's default intent.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Ten seconds of looper time let the app get past its first transitions before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            for (String text : texts)
                System.out.println("screen: " + text);
            // The bitmap takes the decor view's laid-out width and height, and createBitmap
            // rejects a width or height of 0.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The path is relative to the working directory, and FileOutputStream throws if no
            // target directory exists there.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // This is checked after the picture is written, so a run with no texts still leaves
            // start.png behind.
            assertFalse(texts.isEmpty());
        } finally {
            FreshStart.stopServer(server);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view cuts off its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped; a parent's text comes before its children's, and children are
        // visited in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
