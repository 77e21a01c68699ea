package com.talrilio.weather360;

/**
 * Colour and pattern tables of the colour pickers: the swatches of a colour option, and the
 * background patterns with the colour each one is listed under.
 */
public final class ColorPalette {

  /**
   * Swatches of the colour side panel, as ARGB colours.
   */
  public static final int[] swatchColors = {
      0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
      0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39,
      0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF607D8B
  };

  /**
   * The colour stored for the swatch at the same position.
   */
  public static final int[] PRESET_COLORS = swatchColors;

  /**
   * Background patterns, as drawable resources.
   */
  public static final int[] patterns = {
      R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3,
      R.drawable.pattern_4, R.drawable.pattern_5, R.drawable.pattern_6
  };

  /**
   * The colour each pattern is listed under, at the same position as in patterns.
   */
  public static final int[] backgroundColors = {
      0xFF37474F, 0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00
  };
}
