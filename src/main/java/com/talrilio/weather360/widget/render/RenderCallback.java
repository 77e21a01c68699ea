/*
 * Looks up one row by getClockId() in the subclass's getTableName() table and decodes image blobs
 * from it, scaled down on narrow screens. Subclasses call readDimensions in their constructors to
 * fix width and height, then write into RemoteViews through applyBackground and applyForeground.
 * Measuring and decoding use the same sample size, so drawings sized from width and height line up
 * with the decoded images.
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.utils.ResourceUtils;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Base class of widget components which need some degree of complex drawing beyond {@link RemoteViews}
 */
public abstract class RenderCallback {

    /**
     * Screens at least this wide decode images at full size.
     */
    private static final int REFERENCE_WIDTH = 1080;

    protected Context context;
    protected WidgetLayout widget;
    protected int width, height;
    protected boolean primary;

    public RenderCallback(Context context, WidgetLayout widget, boolean primary) {
        this.context = context;
        this.widget = widget;
        this.primary = primary;
    }

    public void setWidget(WidgetLayout widget) {
        this.widget = widget;
    }

    protected void readDimensions(Cursor cursor, String columnName) {
        byte[] blob = cursor.getBlob(cursor.getColumnIndex(columnName));
        BitmapFactory.Options options = new BitmapFactory.Options();
        int screenWidth = ResourceUtils.getScreenWidth(context);
        // A screen 1080 px or wider gives 1, 720 gives 1080 / 720 = 1 by integer division, and 480
        // gives 2. The result is multiplied by the subclass multiplier, so a 480 px screen with
        // multiplier 2 gives 4.
        options.inSampleSize = (screenWidth >= REFERENCE_WIDTH ? 1 : REFERENCE_WIDTH / screenWidth) * getSampleMultiplier();
        // Only the size is read and no pixels are allocated. outWidth and outHeight already
        // reflect the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(blob, 0, blob.length, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    protected Cursor queryRow(String[] columns) {
        long clockId = getClockId();
        // A null columns array returns every column. The caller owns the cursor and must close it.
        return WidgetDatabaseHelper.getInstance(context).getReadableDatabase().query(getTableName(), columns, "_id=?", new String[]{String.valueOf(clockId)}, null, null, null);
    }

    protected Bitmap decodeBitmap(Cursor cursor, String columnName) {
        byte[] blob = cursor.getBlob(cursor.getColumnIndex(columnName));
        if (blob == null) {
            // A missing image gives null instead of a decode.
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        int screenWidth = ResourceUtils.getScreenWidth(context);
        options.inSampleSize = (screenWidth >= REFERENCE_WIDTH ? 1 : REFERENCE_WIDTH / screenWidth) * getSampleMultiplier();
        return BitmapFactory.decodeByteArray(blob, 0, blob.length, options);
    }

    protected Bitmap loadBitmap(String columnName) {
        Cursor cursor = queryRow(new String[]{columnName});
        Bitmap bitmap = null;
        if (cursor.moveToFirst()) {
            bitmap = decodeBitmap(cursor, columnName);
        }
        cursor.close();
        return bitmap;
    }

    protected Drawable toDrawable(Cursor cursor, String columnName) {
        Bitmap bitmap = decodeBitmap(cursor, columnName);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    protected abstract String getTableName();

    public abstract void applyBackground(RemoteViews remoteViews);

    protected abstract long getClockId();

    public abstract void applyForeground(RemoteViews remoteViews);

    protected abstract int getSampleMultiplier();
}
