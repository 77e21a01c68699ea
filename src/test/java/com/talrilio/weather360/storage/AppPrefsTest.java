package com.talrilio.weather360.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

  /** An upgrade from a version up to 10008 is seen once; the installed version (manifest 10021) is saved then. */
  @Test
  public void upgradeFromLegacyVersionIsSeenOnce() {
    Context context = RuntimeEnvironment.getApplication();
    context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("versionCode", 10008).commit();

    assertTrue(AppPrefs.checkLegacyAndSaveVersion(context));
    assertFalse(AppPrefs.checkLegacyAndSaveVersion(context));
    assertFalse(AppPrefs.isLegacyVersion(context));
  }
}
