/*
 * Saves a WidgetConfig under one widget id, loads it back through a new store for that id, and
 * compares the fields. The values round-trip, including a long clock id, a boolean and a negative
 * ARGB colour int. Another id, never saved, is then loaded to show that its defaults are
 * untouched.
 */
package com.talrilio.weather360.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigStoreTest {

  /** A widget's settings, saved under its id, load back as the same WidgetConfig; another widget keeps the defaults. */
  @Test
  public void settingsOfAWidgetLoadBack() {
    Context context = RuntimeEnvironment.getApplication();
    WidgetConfig config = new WidgetConfig();
    config.layoutClassName = "com.talrilio.weather360.widget.Widget4x2k";
    config.addressInfo = "{\"cityName\":\"Paris\"}";
    config.clockAnalogId = 17L;
    config.analogClockHasSecondHand = true;
    config.bgColor1 = 0xff123456;
    config.dateFormat = "yyyy/MM/d";
    // A separate store object for the load shows the config is read back from persistent storage
    // keyed by widget id, not held in the store instance.
    new WidgetConfigStore(context, 42).saveObject(config);

    WidgetConfig loaded = new WidgetConfigStore(context, 42).loadConfig();
    assertEquals(config.layoutClassName, loaded.layoutClassName);
    assertEquals(config.addressInfo, loaded.addressInfo);
    assertEquals(17L, loaded.clockAnalogId);
    assertEquals(true, loaded.analogClockHasSecondHand);
    assertEquals(0xff123456, loaded.bgColor1);
    assertEquals("yyyy/MM/d", loaded.dateFormat);

    // Id 43 was never saved, so it gets a default config: a null layout class name and clock id
    // 16.
    WidgetConfig other = new WidgetConfigStore(context, 43).loadConfig();
    assertNull(other.layoutClassName);
    assertEquals(16L, other.clockAnalogId);
  }
}
