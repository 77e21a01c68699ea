package com.talrilio.weather360.widget.config;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

/**
 * Helper adapter which handles the binding of a simple list item
 * with an icon and a text on it.
 *
 * Icons are either fetched from an icon provider or decoded from
 * a blob column of the cursor.
 */
public class ConfigCursorAdapter extends CursorAdapter {
    // UI
    private LayoutInflater inflater;
    /**
     * When set, icons come from this provider, keyed by the row's _id, and the blob column is
     * never read.
     */
    private BitmapProvider iconProvider;

    // Columns
    private String labelColumnName;
    private String blobColumnName;
    private int labelColumn;
    private int blobColumn;
    private int idColumn;

    /**
     * Constructor for adapters that get their icons from an icon provider.
     */
    public ConfigCursorAdapter(Context context, Cursor cursor, int flags,
                               String labelColumnName, BitmapProvider iconProvider) {
        // iconProvider is assigned after the chained constructor returns. From then on, loadIcon
        // takes the provider branch for every row.
        this(context, cursor, flags, labelColumnName, "");
        this.iconProvider = iconProvider;
    }

    /**
     * Constructor for adapters that already have the blob form inside
     * of the database
     */
    public ConfigCursorAdapter(Context context, Cursor cursor, int flags,
                               String labelColumnName, String blobColumnName) {
        this(context, cursor, flags);

        // Remember names
        this.labelColumnName = labelColumnName;
        this.blobColumnName = blobColumnName;

        // Column indexes are looked up here and again on every changeCursor. A name missing from
        // the cursor yields -1.
        updateColumns(cursor);
    }

    /**
     * Basic constructor which binds the context and defines the view layout
     */
    public ConfigCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);

        // UI
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.config_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);

        // Bind all the data with fields
        textView.setText(cursor.getString(labelColumn));
        iconView.setImageBitmap(loadIcon(cursor));
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        // Runs after super.changeCursor so the indexes belong to the new cursor. A null cursor
        // keeps the previous indexes.
        updateColumns(cursor);
    }

    private void updateColumns(Cursor cursor) {
        // Find out all the columns since they have changed
        if (cursor != null) {
            idColumn = cursor.getColumnIndex(BaseColumns._ID);
            labelColumn = cursor.getColumnIndex(labelColumnName);
            blobColumn = cursor.getColumnIndex(blobColumnName);
        }
    }

    /**
     * Reads the row the cursor is currently on, so the caller must position it first, as bindView
     * does.
     */
    private Bitmap loadIcon(Cursor cursor) {
        Bitmap bmp;
        if (iconProvider != null) {
            bmp = iconProvider.getBitmapById(cursor.getLong(idColumn));
        } else {
            byte[] preview = cursor.getBlob(blobColumn);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of the width and height. For example, a 400x400
            // preview becomes 100x100 and uses one sixteenth of the memory.
            options.inSampleSize = 4;
            bmp = BitmapFactory.decodeByteArray(preview, 0, preview.length, options);
        }
        return bmp;
    }
}
