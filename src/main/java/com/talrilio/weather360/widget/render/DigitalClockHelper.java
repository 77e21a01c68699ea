/*
 * Renders a digital clock for the primary or the secondary clock slot of a widget. The constructor
 * reads the clock's row from table DigitalClock and takes from it the bitmap size (from its "bg"
 * image), the font file, the font scale and the digit colors. applyBackground pushes the "bg" and
 * "fg" images. applyForeground draws the current hours and minutes side by side into one bitmap,
 * and it changes the AM/PM image only when the half of the day changes. The time comes from
 * WeatherIcons.toDateTime, given widget.getScale() for the primary slot and widget.getAlpha() for
 * the secondary.
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class DigitalClockHelper extends RenderCallback {
    private static final String TAG = DigitalClockHelper.class.getSimpleName();
    /**
     * The sample digits are measured instead of the real ones, so the baseline stays the same for
     * every time shown.
     */
    private static final String SAMPLE_DIGITS = "88";
    private Typeface typeface;
    private double fontSizeRatio;
    private int hoursColor;
    private int minutesColor;
    /**
     * The last marker sent to the views. null means unknown, so the next update always sends one.
     */
    private ClockAmPm amPmState;

    public DigitalClockHelper(Context appContext, WidgetLayout widget) {
        this(appContext, widget, true);
    }

    public DigitalClockHelper(Context appContext, WidgetLayout widget, boolean primary) {
        super(appContext, widget, primary);

        Cursor cursor = queryRow(null);
        if (cursor.moveToFirst()) {
            // Sets width and height from the bounds of the "bg" image, and every digit bitmap
            // drawn later uses that size.
            readDimensions(cursor, "bg");

            String font = cursor.getString(cursor.getColumnIndex("font"));
            // The font column holds a file name relative to the app's files directory.
            typeface = Typeface.createFromFile(appContext.getFilesDir() + "/" + font);
            fontSizeRatio = cursor.getDouble(cursor.getColumnIndex("font_size_ratio"));

            // A transparent (0) color means none is set. The row's color is then used and also
            // stored in the widget settings.
            if (hoursColor == Color.TRANSPARENT) {
                hoursColor = widget.getSettings().digitalClockHoursColor = cursor.getInt(cursor.getColumnIndex("hours_color"));
            }

            if (minutesColor == Color.TRANSPARENT) {
                minutesColor = widget.getSettings().digitalClockMinutesColor = cursor.getInt(cursor.getColumnIndex("minutes_color"));
            }
        }
        cursor.close();
    }

    private Bitmap renderDigits() {
        DateTime epochDateTime = WeatherIcons.toDateTime(primary ? widget.getScale() : widget.getAlpha());
        int hour;
        if (isTwentyFourHour()) {
            hour = epochDateTime.getHourOfDay();
        } else {
            // clockhourOfHalfday gives 1 to 12, so 00:30 and 12:30 both show hour 12.
            hour = epochDateTime.get(DateTimeFieldType.clockhourOfHalfday());
        }
        int minute = epochDateTime.getMinuteOfHour();

        // The hour and minute are zero padded to two digits, so 9 becomes "09".
        String hourStr = (hour < 10 ? "0" : "") + hour;
        String minuteStr = (minute < 10 ? "0" : "") + minute;

        Bitmap hourBitmap = renderText(hourStr, hoursColor);
        Bitmap minuteBitmap = renderText(minuteStr, minutesColor);

        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(hourBitmap, 0, 0, paint);
        // The minutes half starts at the midpoint, so each half is width / 2 wide.
        canvas.drawBitmap(minuteBitmap, width / 2, 0, paint);

        return bitmap;
    }

    private boolean isTwentyFourHour() {
        return widget.getSettings().digitalClockFormat == ClockFormat._24H.ordinal();
    }

    private Bitmap renderText(String text, int textColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // For example, a height of 200 and a ratio of 1.0 give a text size of 160 px.
        paint.setTextSize((float) (height * 0.8 * fontSizeRatio));
        paint.setTextAlign(Paint.Align.CENTER);

        Rect rect = new Rect();
        paint.getTextBounds(SAMPLE_DIGITS, 0, SAMPLE_DIGITS.length(), rect);

        // The bitmap is half the clock width. With center alignment at x = width / 4, the text
        // sits in the middle of that half.
        Bitmap bitmap = Bitmap.createBitmap(width / 2, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The baseline (height + bounds height) / 2 centers the sample glyphs vertically. With a
        // height of 200 and bounds of 120, the baseline is at 160, leaving 40 px above and 40 px
        // below.
        canvas.drawText(text, width / 4, (height + rect.height()) / 2, paint);
        return bitmap;
    }

    @Override
    public void applyBackground(RemoteViews remoteViews) {
        amPmState = null;  // force AM/PM update

        Cursor cursor = queryRow(new String[] {
                "bg",
                "fg",
        });
        if (cursor.moveToFirst()) {
            // The view ids are chosen by primary, so the two clock slots in one layout write to
            // separate views.
            remoteViews.setImageViewBitmap(primary ? R.id.clock_bg : R.id.clock_bg2, decodeBitmap(cursor, "bg"));
            remoteViews.setImageViewBitmap(primary ? R.id.clock_fg : R.id.clock_fg2, decodeBitmap(cursor, "fg"));
        }
        cursor.close();
    }

    @Override
    public void applyForeground(RemoteViews remoteViews) {
        remoteViews.setImageViewBitmap(primary ? R.id.clock_digits : R.id.clock_digits2, renderDigits());
        updateAmPm(remoteViews);
    }

    private void updateAmPm(RemoteViews remoteViews) {
        // In 24-hour mode a null bitmap clears the marker. It is sent once and then skipped while
        // the state stays NONE.
        if (isTwentyFourHour()) {
            if (amPmState != ClockAmPm.NONE) {
                amPmState = ClockAmPm.NONE;
                setAmPmBitmap(remoteViews, null);
            }
        } else {
            int pm = meridiem();
            // A new bitmap, and its database read, is sent only when the half of the day differs
            // from the last state sent.
            if (amPmState != ClockAmPm.AM && pm == 0) {
                amPmState = ClockAmPm.AM;
                setAmPmBitmap(remoteViews, loadBitmap("am"));
            } else if (amPmState != ClockAmPm.PM && pm == 1) {
                amPmState = ClockAmPm.PM;
                setAmPmBitmap(remoteViews, loadBitmap("pm"));
            }
        }
    }

    private void setAmPmBitmap(RemoteViews remoteViews, Bitmap bitmap) {
        int amPmId = primary ? R.id.clock_am_pm : R.id.clock_am_pm2;
        remoteViews.setImageViewBitmap(amPmId, bitmap);
    }

    private int meridiem() {
        DateTime epochDateTime = WeatherIcons.toDateTime(primary ? widget.getScale() : widget.getAlpha());
        // 12:05 gives 1 (PM) and 11:59 gives 0 (AM).
        return (epochDateTime.getHourOfDay() >= 12) ? 1 : 0;
    }

    @Override
    protected long getClockId() {
        return primary ? widget.getSettings().clockDigitalId : widget.getSettings().clockDigital2Id;
    }

    @Override
    protected String getTableName() {
        return "DigitalClock";
    }

    @Override
    protected int getSampleMultiplier() {
        // No further downscaling is applied beyond the screen-width factor in RenderCallback.
        return 1;
    }
}
