package com.talrilio.weather360.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * Drawing helpers of the watch faces.
 */
public final class Bitmaps {
    /**
     * Size at which a text is measured before it is scaled to its width.
     */
    private static final float MEASURE_TEXT_SIZE = 100f;

    private Bitmaps() {
    }

    /**
     * Draws the drawable at its own size into a new bitmap.
     */
    public static Bitmap fromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sets the paint's text size so that the text is maxWidth wide, and returns that size.
     */
    public static int setTextSizeForWidth(TextPaint paint, float maxWidth, String text) {
        paint.setTextSize(MEASURE_TEXT_SIZE);
        float width = paint.measureText(text);
        if (width > 0) {
            paint.setTextSize(MEASURE_TEXT_SIZE * maxWidth / width);
        }
        return (int) paint.getTextSize();
    }
}
