package com.talrilio.weather360;

/**
 * The attribute sets of the custom views, read by index in the order of these arrays.
 */
public final class StyleableAttributes {
  /** centerVertically, robotoStyle */
  public static final int[] RobotoTextView = R.styleable.RobotoTextView;
  /** uniqueFontStyle */
  public static final int[] UniqueTextView = R.styleable.UniqueTextView;
  /** captionText (title), subcaptionText (subtitle) */
  public static final int[] ColorSelectionButton = R.styleable.ColorSelectionButton;
  /** simpleTitle, simpleValueId (id given to the data view), simpleViewIcon */
  public static final int[] SimpleView = R.styleable.SimpleView;
}
