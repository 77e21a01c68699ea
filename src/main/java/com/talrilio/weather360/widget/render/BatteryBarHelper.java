/*
 * Draws a horizontal battery icon into a new bitmap each time the level is set. The icon has a
 * rounded outer body in the color from widget.getWidgetId(), a hollow interior, a fill bar whose
 * width follows the level, and a terminal cap on the right. The finished bitmap goes into the
 * inherited bitmap field, and BatteryBase.updateViews pushes it to the widget.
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

import com.talrilio.weather360.widget.WidgetLayout;

public class BatteryBarHelper extends BatteryBase {

    private static final int WIDTH = 450;
    private static final int HEIGHT = 270;
    private static final int BORDER = 36;
    private static final int CORNER_RADIUS = 24;
    private static final int CAP_WIDTH = 48;
    private static final int CAP_HEIGHT = 96;
    private static final int CAP_RADIUS = 12;
    private static final int LEVEL_PADDING = 15;
    /**
     * 450 - 2 * (36 + 15) = 348 px, the width of the fill bar at level 100.
     */
    private static final int BAR_MAX_WIDTH = WIDTH - 2 * (BORDER + LEVEL_PADDING);

    public BatteryBarHelper(Context appContext, WidgetLayout widget) {
        super(appContext, widget);
    }

    @Override
    public void setLevel(int level) {
        super.setLevel(level);
        // The bitmap is CAP_WIDTH wider than the body, 498 by 270, so the cap fits to the right of
        // x = 450.
        bitmap = Bitmap.createBitmap(WIDTH + CAP_WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        //draw outer shape
        RectF rectF = new RectF(0, 0, WIDTH, HEIGHT);
        paint.setColor(widget.getWidgetId());
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, paint);

        //erase inner rect, so it doesn't look like solid color
        rectF = new RectF(BORDER, BORDER, WIDTH - BORDER, HEIGHT - BORDER);
        paint.setColor(Color.TRANSPARENT);
        // CLEAR makes the covered pixels fully transparent, which leaves a 36 px frame around a
        // see-through interior.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rectF, paint);

        //draw inner rect for level
        rectF = new RectF(BORDER + LEVEL_PADDING, BORDER + LEVEL_PADDING, BORDER + LEVEL_PADDING + (level / 100f * BAR_MAX_WIDTH), HEIGHT - BORDER - LEVEL_PADDING);
        paint.setColor(widget.getWidgetId());
        // The mode must be reset here, or the bar and the cap would be cleared instead of painted.
        paint.setXfermode(null);
        canvas.drawRect(rectF, paint);

        //draw cap
        rectF = new RectF(WIDTH, (HEIGHT / 2) - (CAP_HEIGHT / 2), WIDTH + CAP_WIDTH, (HEIGHT / 2) + (CAP_HEIGHT / 2));
        canvas.drawRoundRect(rectF, CAP_RADIUS, CAP_RADIUS, paint);
        //square off the left corners of cap
        canvas.drawRect(WIDTH, (HEIGHT / 2) - (CAP_HEIGHT / 2), WIDTH + CAP_RADIUS, (HEIGHT / 2) - (CAP_HEIGHT / 2) + CAP_RADIUS, paint);
        canvas.drawRect(WIDTH, (HEIGHT / 2) + (CAP_HEIGHT / 2) - CAP_RADIUS, WIDTH + CAP_RADIUS, (HEIGHT / 2) + (CAP_HEIGHT / 2), paint);
    }
}
