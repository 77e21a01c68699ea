/*
 * Renders an analog clock for the primary or the secondary slot of a widget, using images stored
 * in table AnalogClock. The constructor fixes width and height from the "dial" image. It loads the
 * hour and minute hand images, and the second hand image when the settings ask for it.
 * applyBackground pushes the dial. applyForeground draws the hands for the current time into a
 * separate bitmap, taking the time from widget.getScale() for the primary slot or
 * widget.getAlpha() for the secondary.
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;

import org.joda.time.DateTime;

public class WidgetBackgroundHelper extends RenderCallback {

    private Drawable hourHand;
    private Drawable minuteHand;
    private Drawable secondHand;

    public WidgetBackgroundHelper(Context appContext, WidgetLayout widget) {
        this(appContext, widget, true);
    }

    public WidgetBackgroundHelper(Context appContext, WidgetLayout widget, boolean primary) {
        super(appContext, widget, primary);

        Cursor cursor = queryRow(null);
        if (cursor.moveToFirst()) {
            readDimensions(cursor, "dial");
            hourHand = toDrawable(cursor, "hour");
            minuteHand = toDrawable(cursor, "min");
            if (widget.getSettings().analogClockHasSecondHand) secondHand = toDrawable(cursor, "sec");
        }
        cursor.close();
    }

    private Bitmap renderClock(float utcOffset) {
        DateTime epochDateTime = WeatherIcons.toDateTime(utcOffset);

        // The minute is fractional so the minute hand moves between marks; 10:20:30 gives 20.5.
        float minute = epochDateTime.getMinuteOfHour() + epochDateTime.getSecondOfMinute() / 60f;
        // 3:30 gives 3.5, a rotation of 3.5 / 12 * 360 = 105 degrees. 15:30 gives 15.5, or 465
        // degrees, which is the same position.
        float hour = epochDateTime.getHourOfDay() + minute / 60;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int px = width / 2;
        int py = height / 2;

        // save and restore stop each hand's rotation from adding onto the next hand.
        canvas.save();
        canvas.rotate(hour / 12 * 360, px, py);
        int dx = hourHand.getIntrinsicWidth();
        int dy = hourHand.getIntrinsicHeight();
        // Each hand is drawn at its own size, centered on the rotation pivot, so each hand image
        // must have its pivot at its own center.
        hourHand.setBounds(px - dx / 2, py - dy / 2, px + dx / 2, py + dy / 2);
        hourHand.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.rotate(minute / 60 * 360, px, py);
        dx = minuteHand.getIntrinsicWidth();
        dy = minuteHand.getIntrinsicHeight();
        minuteHand.setBounds(px - dx / 2, py - dy / 2, px + dx / 2, py + dy / 2);
        minuteHand.draw(canvas);
        canvas.restore();

        if (widget.getSettings().analogClockHasSecondHand) {
            canvas.save();
            // Only whole seconds are used, so the second hand jumps; 45 s gives 270 degrees.
            canvas.rotate((epochDateTime.getSecondOfMinute()) / 60f * 360, px, py);
            dx = secondHand.getIntrinsicWidth();
            dy = secondHand.getIntrinsicHeight();
            secondHand.setBounds(px - dx / 2, py - dy / 2, px + dx / 2, py + dy / 2);
            secondHand.draw(canvas);
            canvas.restore();
        }

        return bitmap;
    }

    @Override
    public void applyBackground(RemoteViews remoteViews) {
        remoteViews.setImageViewBitmap(primary ? R.id.clock_dial : R.id.clock2_dial, loadBitmap("dial"));
    }

    @Override
    public void applyForeground(RemoteViews remoteViews) {
        if (primary) {
            remoteViews.setImageViewBitmap(R.id.clock_hands, renderClock(widget.getScale()));
        } else {
            remoteViews.setImageViewBitmap(R.id.clock2_hands, renderClock(widget.getAlpha()));
        }
    }

    @Override
    protected long getClockId() {
        return primary ? widget.getSettings().clockAnalogId : widget.getSettings().clockAnalog2Id;
    }

    @Override
    protected String getTableName() {
        return "AnalogClock";
    }

    @Override
    protected int getSampleMultiplier() {
        // Dial and hand images decode at half the size RenderCallback would otherwise give.
        return 2;
    }
}
