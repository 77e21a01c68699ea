/*
 * Checks the widget database that WidgetDatabaseHelper creates and upgrades: the rows it seeds,
 * their fields, images and fonts. Each test starts from forgotten singletons. The first test reads
 * a fresh database through the shared helper and WidgetDao, and the second calls onUpgrade
 * directly on a new helper after changing a clock row and a weather row.
 */
package com.talrilio.weather360.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.talrilio.weather360.app.store.StoreTheme;
import com.talrilio.weatherforecast.FreshStart;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetDatabaseHelperTest {

    @Before
    public void setUp() throws Exception {
        FreshStart.forgetSingletons();
    }

    private static String ids(ArrayList<StoreTheme> themes) {
        StringBuilder text = new StringBuilder();
        for (StoreTheme theme : themes) text.append(theme.id).append(' ');
        // Ids are joined with spaces and the trailing space trimmed; an empty list gives an empty
        // string.
        return text.toString().trim();
    }

    @Test
    public void freshDatabaseHoldsTheSeededRowsImagesAndFonts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(context).getReadableDatabase();
        WidgetDao dao = new WidgetDao(db);

        assertEquals("16 17", ids(dao.getAllItems("AnalogClock")));
        assertEquals("19 20", ids(dao.getAllItems("DigitalClock")));
        // Each table holds its seeded ids in ascending order.
        assertEquals("1 6 13", ids(dao.getAllItems("Weather")));

        Cursor row = db.rawQuery("SELECT font, font_size_ratio, hours_color FROM DigitalClock WHERE _id=?", new String[]{"19"});
        row.moveToFirst();
        assertEquals("Roboto-Thin.ttf", row.getString(0));
        // A delta of 0 demands the exact stored ratio, 1.0.
        assertEquals(1.0, row.getDouble(1), 0);
        assertEquals(Color.WHITE, row.getInt(2));
        row.close();
        long assetSize = context.getAssets().open("fonts/Roboto-Thin.ttf").available();
        // The seeded font is copied from the assets into the files directory at full size;
        // available() on the asset stream is taken as its size.
        assertEquals(assetSize, new File(context.getFilesDir(), "Roboto-Thin.ttf").length());

        // column 2 of AnalogClock is the dial, of Weather the colorable flag
        Bitmap dial = dao.loadBitmap("AnalogClock", 16, 2);
        // The seeded dial decodes to an image 120 pixels wide.
        assertEquals(120, dial.getWidth());
        Cursor weather = db.rawQuery("SELECT colorable, nt_tstorms FROM Weather WHERE _id=?", new String[]{"6"});
        weather.moveToFirst();
        assertEquals(1, weather.getInt(0));
        // Row 6 of Weather is colorable and has a non-empty nt_tstorms image.
        assertTrue(weather.getBlob(1).length > 0);
        weather.close();
    }

    @Test
    public void upgradeRewritesTheBundledClockRowsOnly() {
        // A new helper, not the shared instance, so onUpgrade can be called on it directly.
        WidgetDatabaseHelper helper = new WidgetDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Clock row 20 and weather row 1 are changed first so the upgrade shows which of them it
        // rewrites.
        db.execSQL("UPDATE DigitalClock SET name=?, hours_color=? WHERE _id=?", new Object[]{"old", 0, 20});
        db.execSQL("UPDATE Weather SET name=? WHERE _id=?", new Object[]{"old", 1});

        // An old version of 99 is passed in; the upgrade runs up to the current DATABASE_VERSION.
        helper.onUpgrade(db, 99, WidgetDatabaseHelper.DATABASE_VERSION);

        Cursor clock = db.rawQuery("SELECT name, hours_color FROM DigitalClock WHERE _id=?", new String[]{"20"});
        clock.moveToFirst();
        assertEquals("Light Digits", clock.getString(0));
        // The bundled clock row comes back with its seeded name and hours color.
        assertEquals(Color.parseColor("#263238"), clock.getInt(1));
        clock.close();
        Cursor weather = db.rawQuery("SELECT name FROM Weather WHERE _id=?", new String[]{"1"});
        weather.moveToFirst();
        // The weather row keeps the change, so the upgrade rewrites only the clock rows.
        assertEquals("old", weather.getString(0));
        weather.close();
    }
}
