package com.talrilio.weather360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleAnalogWatchFaceTest {

  private static final int SIZE = 320;

  /** The engine draws the face; the temperature and condition the watch keeps show in the hour panel and the icon. */
  @Test
  public void frameShowsStoredTemperatureAndCondition() {
    CanvasWatchFaceService face = Robolectric.buildService(BlackAnalogWatchFace.class).create().get();
    CanvasWatchFaceService.Engine engine = face.onCreateEngine();
    engine.onCreate(null);
    engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(true).build());
    engine.onVisibilityChanged(true);
    Bitmap before = draw(engine);

    face.getSharedPreferences("weather360", Context.MODE_PRIVATE).edit()
        .putString("weather_temperature", "21°C").putString("weather_condition", "rain").commit();
    engine.onTimeTick();
    Bitmap after = draw(engine);

    assertEquals(0xFF212121, after.getPixel(1, 1)); // black_watch_background
    // hour panel at 320 px: left 0.31875 * 320 = 102 px of centre, top 24 px above it, 52 x 81 px
    Rect hourPanel = new Rect(58, 136, 58 + 52, 136 + 81);
    // condition icon: 0.2 * 320 = 64 px square, centred, 30 px from the top
    Rect icon = new Rect(128, 30, 128 + 64, 30 + 64);
    assertEquals(0xFF2196F3, after.getPixel(140, 62)); // rain, beside the hands at 12
    int changedInPanel = 0;
    for (int y = 0; y < SIZE; y++) {
      for (int x = 0; x < SIZE; x++) {
        if (before.getPixel(x, y) != after.getPixel(x, y)) {
          assertTrue("changed at " + x + "," + y, hourPanel.contains(x, y) || icon.contains(x, y));
          changedInPanel += hourPanel.contains(x, y) ? 1 : 0;
        }
      }
    }
    assertTrue(changedInPanel > 50);
  }

  private static Bitmap draw(CanvasWatchFaceService.Engine engine) {
    Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
    engine.onDraw(new Canvas(bitmap), new Rect(0, 0, SIZE, SIZE));
    return bitmap;
  }
}
