package com.talrilio.weather360.storage;

import android.graphics.Color;

import com.talrilio.weather360.widget.render.ClockFormat;
import com.talrilio.weather360.widget.config.DateFormatDialog;

/**
 * This object defines the configuration of our Widgets.
 * The configurations of the object will be saved into a SharedPreferences.
 * Every widget instance has its own ID, so every widget will have its own configurations that are saved into its own SharedPreferences.
 * The configuration will be saved and loaded using our special {@link BasePrefsStore} using reflection.
 * Please refer to the comments of {@link BasePrefsStore} to understand how to use reflection correctly. 
 */
public class WidgetConfig {
  /**
   * Private and static, so getFields excludes it and it is never persisted.
   */
  private final static int OPAQUE_ALPHA = 255;

  // General properties of the widget
  public String layoutClassName = null; // the layout that should be used by the widget
  public String addressInfo = null;
  public String addressInfo2 = null;

  /**
   * Non-null defaults survive a load when the key is absent, because BasePrefsStore falls back to
   * the field value.
   */
  public long clockAnalogId = 16L;
  public long clockAnalog2Id = 16L;
  public boolean analogClockHasSecondHand = false;
  public long clockDigitalId = 19L;
  public long clockDigital2Id = 19L;

  /**
   * TRANSPARENT is 0, so a fully transparent color is the default.
   */
  public int digitalClockHoursColor = Color.TRANSPARENT;
  public int digitalClockMinutesColor = Color.TRANSPARENT;
  /**
   * Stored as an ordinal, so reordering ClockFormat constants changes the meaning of saved values.
   */
  public int digitalClockFormat = ClockFormat._12H.ordinal();
  public String dateFormat = DateFormatDialog.DATE_FORMATS[0];

  /**
   * 255 is fully opaque on the 0–255 alpha scale.
   */
  public int bgOpacity = WidgetConfig.OPAQUE_ALPHA;
  /**
   * ARGB ints with alpha 0xff, so these colors are fully opaque.
   */
  public int bgColor1 = 0xff0a435c;
  public int bgColor2 = 0xff0ebac2;
  public int bgColor3 = 0xff0ec29e;

  public int txtColor1 = 0xffe4f4ff;
  public int txtColor2 = 0xffffffff;

  public int wthrBatColor1 = 0xffe3747a;
  public int wthrBatColor2 = 0xffd3215d;

  public int accColor1 = 0xff94f4ff;
  public int accColor2 = 0xff94ffe7;

  public long weatherIconSetId = 1L;
  public boolean advancedColorSelection = false;
  /**
   * int[] is not a supported type, so BasePrefsStore never saves it and it stays null after every
   * load.
   */
  public int[] powerWidgetIds = null;
}
