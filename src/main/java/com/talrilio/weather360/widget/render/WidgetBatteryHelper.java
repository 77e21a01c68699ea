/*
 * Draws a round battery gauge into a 500 by 500 bitmap whenever the level is set. The gauge is a
 * solid disc in the color from widget.getWidgetId(), a ring showing the level, and the percentage
 * text.
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.talrilio.weather360.utils.ColorUtils;
import com.talrilio.weather360.widget.WidgetLayout;

public class WidgetBatteryHelper extends BatteryBase {

    private static final int SIZE = 500;
    private static final int INSET = 50;

    public WidgetBatteryHelper(Context appContext, WidgetLayout widget) {
        super(appContext, widget);
    }

    @Override
    public void setLevel(int level) {
        super.setLevel(level);
        bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, SIZE, SIZE);
        paint.setColor(widget.getWidgetId());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(rectF, paint);

        rectF = new RectF(INSET, INSET, SIZE - INSET, SIZE - INSET);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);
        paint.setColor(ColorUtils.withAlphaPercent(widget.getWidgetId(), 30));
        // The remaining part of the ring is drawn faint, starting where the used part ends. Level
        // 25 starts at 0 degrees (3 o'clock) and sweeps 270 degrees.
        canvas.drawArc(rectF, -90 + (360f * level / 100), 360 - (360f * level / 100), false, paint);

        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The used part, from 12 o'clock clockwise, is cleared to transparent, which cuts the ring
        // out of the disc. Level 25 clears a 90 degree arc.
        canvas.drawArc(rectF, -90, (360f * level / 100), false, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(100);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        int xPos = (canvas.getWidth() / 2);
        // Centers the text vertically. If ascent is -90 and descent is 25, yPos = 250 + 32.5,
        // which the cast makes 282.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;

        // The CLEAR mode is still set, so the text is punched out of the disc as transparent
        // pixels.
        canvas.drawText(level + "%", xPos, yPos, paint);
    }
}
