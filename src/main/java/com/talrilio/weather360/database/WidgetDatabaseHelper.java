/*
 * Builds and fills an SQLite database of widget themes: digital clocks, analog clocks and weather
 * icon sets. The bundled init_content.json maps table names to arrays of row objects. onCreate
 * creates the three tables and then inserts those rows, loading each image column from a PNG asset
 * and copying named fonts into app-private storage. When the version rises, the clock rows are
 * rewritten in place from the same JSON and assets, and a stored version of 1 is seeded again
 * first. The Context field serves every asset and file access, and getInstance keeps one shared
 * helper in a static field.
 */
package com.talrilio.weather360.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

import com.talrilio.weather360.utils.FileCopyUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetDatabaseHelper extends SQLiteOpenHelper {
    private final static String TAG = WidgetDatabaseHelper.class.getName();
    /**
     * Asset parsed by readInitContent. Its top-level keys are table names, and each value is an
     * array of row objects whose _id also names that row's asset folder.
     */
    private static final String INIT_CONTENT_FILE = "init_content.json";

    public static final String DATABASE_NAME = "unique_widget.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file: a higher value
     * here runs onUpgrade, a lower one runs onDowngrade.
     */
    public static final int DATABASE_VERSION = 100;
    /**
     * Holds the application context when the helper is built through getInstance; used to open
     * assets and to write font files.
     */
    private Context context;
    private static WidgetDatabaseHelper instance;

    /**
     * Creates the helper on the first call from the application context, so the static field does
     * not hold on to the caller's Activity. Later calls return that same helper and ignore their
     * argument.
     */
    public static WidgetDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A helper built directly through this constructor keeps whatever context it is given, not the
     * application context.
     */
    public WidgetDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the database file does not exist yet. All three tables are created before
     * seeding because the insert paths write into them. _ID and NAME come first in each table
     * because WidgetDao.getAllItems reads column 0 as the id and column 1 as the name.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Digital clock table
        final String DIGITAL_CLOCK_TABLE_CREATOR = "CREATE TABLE " + DigitalClockContract.TABLE_NAME + " (" +
                DigitalClockContract._ID + " INTEGER PRIMARY KEY," +
                DigitalClockContract.NAME + " TEXT," +
                DigitalClockContract.BG + " BLOB," +
                DigitalClockContract.FG + " BLOB," +
                DigitalClockContract.AM + " BLOB," +
                DigitalClockContract.PM + " BLOB," +
                DigitalClockContract.PREVIEW + " BLOB," +
                DigitalClockContract.FONT + " BLOB," +
                DigitalClockContract.FONT_SIZE_RATIO + " REAL," +
                DigitalClockContract.HOURS_COLOR + " INTEGER," +
                DigitalClockContract.MINUTES_COLOR + " INTEGER" +
                ")";
        db.execSQL(DIGITAL_CLOCK_TABLE_CREATOR);


        // Analog Clock table
        final String ANALOG_CLOCK_TABLE_CREATOR = "CREATE TABLE " + AnalogClockContract.TABLE_NAME + " (" +
                AnalogClockContract._ID + " INTEGER PRIMARY KEY," +
                AnalogClockContract.NAME + " TEXT," +
                AnalogClockContract.DIAL + " BLOB," +
                AnalogClockContract.HOUR + " BLOB," +
                AnalogClockContract.MIN + " BLOB," +
                AnalogClockContract.SEC + " BLOB," +
                AnalogClockContract.PREVIEW + " BLOB" +
                ")";
        db.execSQL(ANALOG_CLOCK_TABLE_CREATOR);

        // Weather table
        final String WEATHER_TABLE_CREATOR = "CREATE TABLE " + WeatherContract.TABLE_NAME + " (" +
                WeatherContract._ID + " INTEGER PRIMARY KEY," +
                WeatherContract.NAME + " TEXT," +
                WeatherContract.COLORABLE + " INTEGER," +
                WeatherContract.CLEAR + " BLOB," +
                WeatherContract.CLOUDY + " BLOB," +
                WeatherContract.FLURRIES + " BLOB," +
                WeatherContract.FOG + " BLOB," +
                WeatherContract.HAZY + " BLOB," +
                WeatherContract.MOSTLYCLOUDY + " BLOB," +
                WeatherContract.MOSTLYSUNNY + " BLOB," +
                WeatherContract.PARTLYCLOUDY + " BLOB," +
                WeatherContract.PARTLYSUNNY + " BLOB," +
                WeatherContract.SLEET + " BLOB," +
                WeatherContract.RAIN + " BLOB," +
                WeatherContract.SNOW + " BLOB," +
                WeatherContract.TSTORMS + " BLOB," +
                WeatherContract.SUNNY + " BLOB," +
                WeatherContract.NT_CLEAR + " BLOB," +
                WeatherContract.NT_CLOUDY + " BLOB," +
                WeatherContract.NT_FLURRIES + " BLOB," +
                WeatherContract.NT_FOG + " BLOB," +
                WeatherContract.NT_HAZY + " BLOB," +
                WeatherContract.NT_MOSTLYCLOUDY + " BLOB," +
                WeatherContract.NT_MOSTLYSUNNY + " BLOB," +
                WeatherContract.NT_PARTLYCLOUDY + " BLOB," +
                WeatherContract.NT_PARTLYSUNNY + " BLOB," +
                WeatherContract.NT_SLEET + " BLOB," +
                WeatherContract.NT_RAIN + " BLOB," +
                WeatherContract.NT_SNOW + " BLOB," +
                WeatherContract.NT_TSTORMS + " BLOB," +
                WeatherContract.NT_SUNNY + " BLOB" +
                ")";
        db.execSQL(WEATHER_TABLE_CREATOR);

        // Seeding runs in one transaction. A missing or unreadable asset leaves its column null
        // instead of stopping the seed.
        seedDatabase(db);
    }

    /**
     * Only a stored version of 1 gets the seed rows inserted again; a row whose _id already exists
     * is rejected by SQLiteDatabase.insert, which returns -1 instead of throwing. Every rise then
     * rewrites the clock rows. From 1 to 100 both steps run; from 50 to 100 only the rewrite runs.
     * Weather rows are left as they are on this path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                seedDatabase(db);
                break;

        }
        // Refresh the bundled clock rows whenever the version goes up.
        if (oldVersion < newVersion) {
            updateExistingRows(db);
        }
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // On a downgrade oldVersion is larger than newVersion (for example 120 to 100), so neither
        // branch in onUpgrade runs and the data stays unchanged. The override still matters
        // because the framework default throws on a downgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    private void seedDatabase(SQLiteDatabase db) {
        insertInitialContent(db);
    }

    /**
     * Rewrites digital and analog clock rows by _id from the JSON and the current assets. Keys for
     * any other table, Weather included, are skipped.
     */
    private void updateExistingRows(SQLiteDatabase db) {
        JSONObject content = readInitContent();
        Iterator<String> keys = content.keys();
        db.beginTransaction();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray dataSet = content.optJSONArray(key);
            if (key.equals(DigitalClockContract.TABLE_NAME)) {
                updateDigitalClocks(db, dataSet);
            } else if (key.equals(AnalogClockContract.TABLE_NAME)) {
                updateAnalogClocks(db, dataSet);
            }
        }
        // Without this call, endTransaction would roll back every update made in the loop.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Rebuilds each listed analog clock from its JSON id and name plus its five PNGs, then updates
     * the row with that _id. An id that is not in the table matches nothing, so no row is added. A
     * missing _id key gives optLong's default of 0.
     */
    private void updateAnalogClocks(SQLiteDatabase db, JSONArray dataSet) {
        for (int index = 0; index < dataSet.length(); index++) {
            JSONObject row = dataSet.optJSONObject(index);
            long _id = row.optLong(AnalogClockContract._ID);
            String name = row.optString(AnalogClockContract.NAME);

            ContentValues columns = new ContentValues();

            columns.put(AnalogClockContract._ID, _id);
            columns.put(AnalogClockContract.NAME, name);

            putAnalogClockImage(columns, _id, AnalogClockContract.DIAL);
            putAnalogClockImage(columns, _id, AnalogClockContract.HOUR);
            putAnalogClockImage(columns, _id, AnalogClockContract.MIN);
            putAnalogClockImage(columns, _id, AnalogClockContract.SEC);
            putAnalogClockImage(columns, _id, AnalogClockContract.PREVIEW);

            // The id is a long concatenated into the where clause, so it needs no quoting. _ID is
            // also set in the values, to the same number.
            db.update(AnalogClockContract.TABLE_NAME, columns, AnalogClockContract._ID + "=" + _id, null);
        }
    }

    /**
     * Builds the same values as insertDigitalClocks but writes them with update, so a clock that
     * is new in the JSON is not added on this path.
     */
    private void updateDigitalClocks(SQLiteDatabase db, JSONArray dataSet) {
        for (int index = 0; index < dataSet.length(); index++) {
            JSONObject row = dataSet.optJSONObject(index);
            long _id = row.optLong(DigitalClockContract._ID);
            String name = row.optString(DigitalClockContract.NAME);
            String font = row.optString(DigitalClockContract.FONT);
            // optDouble yields NaN when the key is absent.
            Double fontSizeRatio = row.optDouble(DigitalClockContract.FONT_SIZE_RATIO);
            String hoursColor = row.optString(DigitalClockContract.HOURS_COLOR);
            String minutesColor = row.optString(DigitalClockContract.MINUTES_COLOR);

            ContentValues columns = new ContentValues();
            columns.put(DigitalClockContract._ID, _id);
            columns.put(DigitalClockContract.NAME, name);

            putDigitalClockImage(columns, _id, DigitalClockContract.BG);
            putDigitalClockImage(columns, _id, DigitalClockContract.FG);
            putDigitalClockImage(columns, _id, DigitalClockContract.AM);
            putDigitalClockImage(columns, _id, DigitalClockContract.PM);
            putDigitalClockImage(columns, _id, DigitalClockContract.PREVIEW);

            // The font is copied again on every update, replacing the earlier private file of that
            // name.
            copyFont(font);

            columns.put(DigitalClockContract.FONT, font);
            columns.put(DigitalClockContract.FONT_SIZE_RATIO, fontSizeRatio);
            // A color string such as "#FF0000" becomes the packed int 0xFFFF0000, stored as
            // -65536. parseColor throws IllegalArgumentException on text it can't parse, including
            // the empty string optString returns for a missing key.
            columns.put(DigitalClockContract.HOURS_COLOR, Color.parseColor(hoursColor));
            columns.put(DigitalClockContract.MINUTES_COLOR, Color.parseColor(minutesColor));

            db.update(DigitalClockContract.TABLE_NAME, columns, DigitalClockContract._ID + "=" + _id, null);
        }
    }

    /**
     * This populates database with initial content.
     * It reads data by {@link #readInitContent()}, once it is parsed correctly,
     * this method starts parsing data fields for every table and puts them into different tables.
     */
    private void insertInitialContent(SQLiteDatabase db) {
        JSONObject content = readInitContent();
        Iterator<String> keys = content.keys();
        db.beginTransaction();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray dataSet = content.optJSONArray(key);
            // The three known tables go to dedicated methods that read images by row id and column
            // name; any other key takes the generic path below.
            if (key.equals(WeatherContract.TABLE_NAME))
                insertWeatherRows(db, dataSet);
            else if (key.equals(DigitalClockContract.TABLE_NAME)) {
                insertDigitalClocks(db, dataSet);
            } else if (key.equals(AnalogClockContract.TABLE_NAME))
                insertAnalogClocks(db, dataSet);
            else {
                // Generic path: the key is used as the table name, and each JSON field becomes a
                // column of the same name, typed by its JSON type and, for strings, by their
                // shape.
                for (int index = 0; index < dataSet.length(); index++) {
                    JSONObject row = dataSet.optJSONObject(index);
                    ContentValues columns = new ContentValues();
                    Iterator<String> columnNames = row.keys();
                    while (columnNames.hasNext()) {
                        String columnName = columnNames.next();
                        Object columnValue = row.opt(columnName);
                        // The order of the checks matters. "digits.ttf" also matches the
                        // three-letter image pattern, so the font test must come first. "#FF0000"
                        // has no dot, so it fails the image test and reaches the color test.
                        if (columnValue instanceof String) {
                            String value = (String) columnValue;
                            if (isFontFile(value)) {
                                copyFont(value);
                                columns.put(columnName, value);
                            } else if (isImageFileName(value)) {
                                // Generic image paths are <table>/<value>, not the
                                // <table>/<id>/<column>.png layout used by the dedicated methods.
                                columns.put(columnName, readAssetBytes(key + "/" + value));
                            } else if (isColor(value)) {
                                columns.put(columnName, Color.parseColor(value));
                            } else {
                                columns.put(columnName, value);
                            }
                        } else if (columnValue instanceof Integer) {
                            columns.put(columnName, (Integer) columnValue);
                        } else if (columnValue instanceof Double) {
                            columns.put(columnName, (Double) columnValue);
                        } else if (columnValue instanceof Boolean) {
                            // Values of any other type, such as JSONObject.NULL or nested objects
                            // and arrays, match no branch and are left out of the row.
                            columns.put(columnName, (Boolean) columnValue);
                        }
                    }
                    // SQLiteDatabase.insert returns -1 rather than throwing when the table or a
                    // column is unknown, and the loop goes on with the next row.
                    db.insert(key, null, columns);
                }
            }
        }
        // Every table seeded in this call commits together.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Inserts each weather theme with its id, name, colorable flag and 28 icons. For example,
     * theme 7's day clear icon is read from Weather/7/clear.png.
     */
    private void insertWeatherRows(SQLiteDatabase db, JSONArray dataSet) {
        final String[] COLUMNS = new String[]{
                WeatherContract.CLEAR,
                WeatherContract.CLOUDY,
                WeatherContract.FLURRIES,
                WeatherContract.FOG,
                WeatherContract.HAZY,
                WeatherContract.MOSTLYCLOUDY,
                WeatherContract.MOSTLYSUNNY,
                WeatherContract.PARTLYCLOUDY,
                WeatherContract.PARTLYSUNNY,
                WeatherContract.SLEET,
                WeatherContract.RAIN,
                WeatherContract.SNOW,
                WeatherContract.TSTORMS,
                WeatherContract.SUNNY,
                WeatherContract.NT_CLEAR,
                WeatherContract.NT_CLOUDY,
                WeatherContract.NT_FLURRIES,
                WeatherContract.NT_FOG,
                WeatherContract.NT_HAZY,
                WeatherContract.NT_MOSTLYCLOUDY,
                WeatherContract.NT_MOSTLYSUNNY,
                WeatherContract.NT_PARTLYCLOUDY,
                WeatherContract.NT_PARTLYSUNNY,
                WeatherContract.NT_SLEET,
                WeatherContract.NT_RAIN,
                WeatherContract.NT_SNOW,
                WeatherContract.NT_TSTORMS,
                WeatherContract.NT_SUNNY
        };
        for (int index = 0; index < dataSet.length(); index++) {
            JSONObject row = dataSet.optJSONObject(index);
            /**
             * Adding id, name and colorable flag of the weather theme
             */
            ContentValues columns = new ContentValues();
            long _id = row.optLong(WeatherContract._ID);
            columns.put(WeatherContract._ID, _id);
            columns.put(WeatherContract.NAME, row.optString(WeatherContract.NAME));
            // optBoolean gives false when the flag is absent.
            columns.put(WeatherContract.COLORABLE, row.optBoolean(WeatherContract.COLORABLE));
            /**
             * Adding Weather images
             */
            for (String column : COLUMNS) {
                putWeatherImage(columns, _id, column);
            }
            db.insert(WeatherContract.TABLE_NAME, null, columns);
        }
    }

    /**
     * Inserts each digital clock with its JSON _id as the explicit primary key, so the row id
     * matches the DigitalClock/<id>/ folder its five PNGs come from. The named font is copied to
     * private storage, and only its file name is stored.
     */
    private void insertDigitalClocks(SQLiteDatabase db, JSONArray dataSet) {
        for (int index = 0; index < dataSet.length(); index++) {
            JSONObject row = dataSet.optJSONObject(index);
            long _id = row.optLong(DigitalClockContract._ID);
            String name = row.optString(DigitalClockContract.NAME);
            String font = row.optString(DigitalClockContract.FONT);
            Double fontSizeRatio = row.optDouble(DigitalClockContract.FONT_SIZE_RATIO);
            String hoursColor = row.optString(DigitalClockContract.HOURS_COLOR);
            String minutesColor = row.optString(DigitalClockContract.MINUTES_COLOR);

            ContentValues columns = new ContentValues();
            columns.put(DigitalClockContract._ID, _id);
            columns.put(DigitalClockContract.NAME, name);

            putDigitalClockImage(columns, _id, DigitalClockContract.BG);
            putDigitalClockImage(columns, _id, DigitalClockContract.FG);
            putDigitalClockImage(columns, _id, DigitalClockContract.AM);
            putDigitalClockImage(columns, _id, DigitalClockContract.PM);
            putDigitalClockImage(columns, _id, DigitalClockContract.PREVIEW);

            copyFont(font);

            columns.put(DigitalClockContract.FONT, font);
            columns.put(DigitalClockContract.FONT_SIZE_RATIO, fontSizeRatio);
            columns.put(DigitalClockContract.HOURS_COLOR, Color.parseColor(hoursColor));
            columns.put(DigitalClockContract.MINUTES_COLOR, Color.parseColor(minutesColor));

            db.insert(DigitalClockContract.TABLE_NAME, null, columns);
        }
    }

    /**
     * Analog counterpart of insertDigitalClocks: id, name and five PNGs read from
     * AnalogClock/<id>/<column>.png, with no font or colors.
     */
    private void insertAnalogClocks(SQLiteDatabase db, JSONArray dataSet) {
        for (int index = 0; index < dataSet.length(); index++) {
            JSONObject row = dataSet.optJSONObject(index);
            long _id = row.optLong(AnalogClockContract._ID);
            String name = row.optString(AnalogClockContract.NAME);

            ContentValues columns = new ContentValues();

            columns.put(AnalogClockContract._ID, _id);
            columns.put(AnalogClockContract.NAME, name);

            putAnalogClockImage(columns, _id, AnalogClockContract.DIAL);
            putAnalogClockImage(columns, _id, AnalogClockContract.HOUR);
            putAnalogClockImage(columns, _id, AnalogClockContract.MIN);
            putAnalogClockImage(columns, _id, AnalogClockContract.SEC);
            putAnalogClockImage(columns, _id, AnalogClockContract.PREVIEW);

            db.insert(AnalogClockContract.TABLE_NAME, null, columns);
        }
    }


    /**
     * Puts the bytes of DigitalClock/<id>/<column>.png into that column; for example, id 5 and
     * column bg read DigitalClock/5/bg.png. A missing asset stores null.
     */
    private void putDigitalClockImage(ContentValues columns, long _id, String columnName) {
        String DIGITAL_CLOCK_ASSETS_ROOT = DigitalClockContract.TABLE_NAME;
        columns.put(columnName, readAssetBytes(DIGITAL_CLOCK_ASSETS_ROOT + "/" + _id + "/" + columnName + ".png"));
    }

    /**
     * Same layout under AnalogClock; for example, id 2 and column sec read AnalogClock/2/sec.png.
     */
    private void putAnalogClockImage(ContentValues columns, long _id, String columnName) {
        String ANALOG_CLOCK_ASSETS_ROOT = AnalogClockContract.TABLE_NAME;
        columns.put(columnName, readAssetBytes(ANALOG_CLOCK_ASSETS_ROOT + "/" + _id + "/" + columnName + ".png"));
    }

    private void putWeatherImage(ContentValues columns, long _id, String columnName) {
        String WEATHER_ASSETS_ROOT = WeatherContract.TABLE_NAME;
        columns.put(columnName, readAssetBytes(WEATHER_ASSETS_ROOT + "/" + _id + "/" + columnName + ".png"));
    }

    /**
     * Treats any string starting with '#' as a color; whether parseColor accepts it is only found
     * out when the caller parses it.
     */
    private boolean isColor(String value) {
        return value.startsWith("#");
    }

    /**
     * Paths are relative to the APK's assets root.
     */
    private InputStream openAsset(String path) throws IOException {
        return context.getAssets().open(path);
    }

    /**
     * Copies assets/fonts/<name> into the app's private files directory under the same name,
     * replacing any file already there. An IOException is printed and swallowed, so the caller
     * still stores the font name.
     */
    private void copyFont(String assetName) {
        try {
            InputStream inputStream = openAsset("fonts/" + assetName);
            OutputStream out = context.openFileOutput(assetName, Context.MODE_PRIVATE);
            FileCopyUtils.copyStream(inputStream, out);
            inputStream.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole asset as bytes, read in chunks of 16 × 1024 = 16384 bytes, or null when
     * opening or reading fails.
     */
    private byte[] readAssetBytes(String path) {
        byte[] buffer = null;
        try {
            InputStream idstream = openAsset(path);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buff = new byte[16 * 1024];
            int count;
            while ((count = idstream.read(buff, 0, buff.length)) != -1) {
                os.write(buff, 0, count);
            }
            idstream.close();
            os.flush();
            buffer = os.toByteArray();
        } catch (IOException ignored) {
        }
        return buffer;
    }

    /**
     * This method detects the content is a FONT(ttf, otf) file.
     */
    @SuppressLint("DefaultLocale")
    private boolean isFontFile(String fileName) {
        // Lower-casing makes the match case-insensitive, so "Clock.TTF" counts as a font.
        return fileName.toLowerCase().endsWith(".ttf") || fileName.toLowerCase().endsWith(".otf");
    }

    private boolean isImageFileName(String value) {
        // Requires at least one character, a dot and exactly three ASCII letters at the end:
        // "dial.png" matches, while "dial.jpeg", ".png" and "v1.5" do not.
        return value.matches("^.+\\.[A-Za-z]{3}$");
    }

    /**
     * Reading initial content.
     */
    public JSONObject readInitContent() {
        // Returns null when the asset can't be read or isn't valid JSON; both errors are printed
        // and swallowed.
        JSONObject root = null;
        try {
            InputStream in = openAsset(INIT_CONTENT_FILE);
            StringBuilder out = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), 16 * 1000);
            try {
                // Lines are appended without separators, which JSON allows between tokens. Reading
                // stops once ready() reports no more buffered input.
                while (reader.ready())
                    out.append(reader.readLine());
            } finally {
                reader.close();
            }
            root = new JSONObject(out.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }
}
