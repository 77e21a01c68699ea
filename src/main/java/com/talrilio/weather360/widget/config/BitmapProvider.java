/*
 * Looks up a bitmap by row id; ConfigCursorAdapter calls it for row icons.
 */
package com.talrilio.weather360.widget.config;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmapById(long id);
}
