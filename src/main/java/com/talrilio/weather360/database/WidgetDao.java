package com.talrilio.weather360.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrilio.weather360.app.store.StoreTheme;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads theme rows, ids and images from the widget database.
 */
public class WidgetDao {

    private final static String TAG = WidgetDao.class.getName();
    private SQLiteDatabase database;

    /**
     * Constructor
     *
     * @param database {@link SQLiteDatabase} instance to hold related db
     */
    public WidgetDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Query all items from given tableName.
     *
     * @param tableName name of table
     * @return Return an {@link ArrayList<StoreTheme>} including all items.
     */
    public ArrayList<StoreTheme> getAllItems(String tableName) {
        // Each row becomes a StoreTheme from column 0 as an int id and column 1 as the name. This
        // matches the _id, name order that every CREATE statement in WidgetDatabaseHelper uses.
        final String QUERY = "SELECT * FROM " + tableName;
        ArrayList<StoreTheme> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(new StoreTheme(cursor.getInt(0), cursor.getString(1), tableName));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception part-way through returns the themes already read instead of throwing.
            // The cursor is still closed by the finally block.
            return list;
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * This method reads byte[] from given args and then converts it to a {@link Bitmap}.
     *
     * @param tableName name of table which contains multiply images associated with themeId
     * @param themeId   id of theme which images belong to
     * @param index     index of the column holding the image
     * @return loaded {@link Bitmap}
     */
    public Bitmap loadBitmap(String tableName, int themeId, int index) {
        // The index is a column position in this SELECT * result, so 0 and 1 are _id and name and
        // the image columns start at 2.
        final String QUERY = "SELECT * FROM " + tableName + " WHERE _id = " + themeId;
        Cursor cursor = database.rawQuery(QUERY, null);
        byte[] image;
        try {
            cursor.moveToFirst();
            image = cursor.getBlob(index);
        } finally {
            cursor.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        options.inSampleSize = calculateInSampleSize(options, 150, 150);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(image, 0, image.length, options);
    }

    /**
     * Returns the largest power of two that keeps both halved sides above the request. For
     * 1200x800 against 150x150, the halves are 600 and 400; the loop goes 1, 2, 4 and stops at 4
     * because 400/4 = 100, which decodes to 300x200.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images no larger than the request on both sides keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * This method query only ids from a database.
     *
     * @param tableName name of table to be queried
     * @param result    a set of ids to save data on it, initialize a new one if it's null
     * @return result set including all row ids
     */
    public Set<Long> queryIds(String tableName, Set<Long> result) {
        final String QUERY = "SELECT _id FROM " + tableName;
        // A null set gets a new HashSet. Passing an existing set gathers ids from several tables
        // into one set, with duplicates kept once.
        if (result == null)
            result = new HashSet<>();
        Cursor cursor = database.rawQuery(QUERY, null);
        try {
            while (cursor.moveToNext())
                result.add(cursor.getLong(0));
        } catch (Exception ignored) {
            // A failure returns the ids gathered so far, and the cursor still closes.
            return result;
        } finally {
            cursor.close();
        }
        return result;
    }

}
