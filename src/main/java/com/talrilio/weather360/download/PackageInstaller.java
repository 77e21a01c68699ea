/*
 * Turns a downloaded package archive into a database row. unzip extracts it into outputDir;
 * install reads the extracted files into the AnalogClock, DigitalClock or Weather table chosen by
 * category; cleanup deletes outputDir and the archive. The calls must come in that order, because
 * install lists and reads outputDir and cleanup removes it. The constructor creates outputDir,
 * which needs a trailing separator, since every path is built by appending names to it.
 */
package com.talrilio.weather360.download;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.utils.FileCopyUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PackageInstaller {
    private static final String TAG = PackageInstaller.class.getSimpleName();

    private String zipPath;
    /**
     * File paths are formed as outputDir + name, which is why the trailing separator matters.
     */
    private String outputDir;
    private Context context;

    public PackageInstaller(String zipPath, String outputDir, Context context) {
        this.zipPath = zipPath;
        this.outputDir = outputDir;
        this.context = context;

        //make the package directory
        createDirectory("");
    }

    /**
     * Any exception is printed and ends extraction, and unzip returns false; entries already
     * written stay on disk.
     */
    public boolean unzip() {

        ZipInputStream zin = null;
        FileOutputStream out = null;
        try {
            FileInputStream fin = new FileInputStream(zipPath);
            zin = new ZipInputStream(new BufferedInputStream(fin));
            ZipEntry ze = null;


            byte[] buffer = new byte[8192];

            // getNextEntry moves past the rest of the current entry, so skipped entries need not
            // be read.
            while ((ze = zin.getNextEntry()) != null) {

                if (ze.isDirectory()) {
                    createDirectory(ze.getName());
                } else {
                    File outFile = new File(outputDir + ze.getName());
                    // skip entries that would be written outside the output directory
                    if (!outFile.getCanonicalPath().startsWith(
                            new File(outputDir).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // out is reassigned for each entry; the finally block closes the last one if
                    // an exception interrupts a write.
                    out = new FileOutputStream(outFile);
                    int count;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((count = zin.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }

                    zin.closeEntry();
                    out.close();
                }
            }
            zin.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            FileCopyUtils.closeQuietly(out);
            FileCopyUtils.closeQuietly(zin);
        }
        return true;
    }

    /**
     * Removes everything install needed; DownloadTask calls it after both the success and the
     * failure path.
     */
    public void cleanup(){
        //delete temp directory
        deleteRecursive(new File(outputDir));

        //delete zip file
        File zipFile = new File(zipPath);
        zipFile.delete();
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The final
     * delete then removes the directory itself and does nothing when it does not exist.
     */
    private void deleteRecursive(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursive(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        file.delete();
    }

    /**
     * mkdirs also creates missing parents, and an existing directory is left alone; with an empty
     * name it creates outputDir itself.
     */
    private void createDirectory(final String name) {
        File f = new File(outputDir + name);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Categories are matched by substring in this order, so one containing both "analog_clock" and
     * "weather" goes to AnalogClock. A category that matches none inserts nothing, and status is
     * not read.
     */
    public void install(StorePackage p,DownloadStatus status) {
        if (p.category.contains("analog_clock")) {

            insertAnalogClock(p);

        } else if (p.category.contains("digital_clock")) {

            insertDigitalClock(p);

        } else if (p.category.contains("weather")) {

            insertWeather(p);

        }
    }

    /**
     * Only the top-level names in outputDir are listed. Each name fills the first column whose
     * keyword it contains, e.g. "hour_hand.png" fills hour, and a later file with the same keyword
     * overwrites the earlier value.
     */
    private void insertAnalogClock(StorePackage p) {
        WidgetDatabaseHelper helper = WidgetDatabaseHelper.getInstance(context);
        File directory = new File(outputDir);
        String[] out = directory.list();

        ContentValues image = new ContentValues();

        // The row's _id is the package id, tying the row to the store package.
        image.put("_id", p.id);
        image.put("name", p.name);

        for (int i = 0; i < out.length; i++) {
            if (out[i].contains("dial")) {

                image.put("dial", readFileBytes(outputDir + out[i]));

            } else if (out[i].contains("hour")) {

                image.put("hour", readFileBytes(outputDir + out[i]));

            } else if (out[i].contains("min")) {

                image.put("min", readFileBytes(outputDir + out[i]));

            } else if (out[i].contains("preview")) {

                image.put("preview", readFileBytes(outputDir + out[i]));

            } else if (out[i].contains("sec")) {

                image.put("sec", readFileBytes(outputDir + out[i]));

            }
        }

        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("AnalogClock", null, image);

    }

    @SuppressLint("DefaultLocale")
    private void insertDigitalClock(StorePackage p){
        WidgetDatabaseHelper helper = WidgetDatabaseHelper.getInstance(context);
        File directory = new File(outputDir);
        String[] out = directory.list();

        ContentValues image = new ContentValues();

        image.put("_id", p.id);
        image.put("name", p.name);
        // The font ratio is stored as the store's string, while both colors are converted to ints.
        image.put("font_size_ratio", p.fontSizeRatio);
        image.put("hours_color", parseColor(p.hoursColor));
        image.put("minutes_color", parseColor(p.minutesColor));

        for (int i = 0; i < out.length; i++) {
            // The first substring match in this order wins, so a name containing "am" anywhere
            // lands in am before bg or fg is tested.
            if (out[i].contains("am")) {
                image.put("am", readFileBytes(outputDir + out[i]));
            } else if (out[i].contains("bg")) {
                image.put("bg", readFileBytes(outputDir + out[i]));
            } else if (out[i].contains("fg")) {
                image.put("fg", readFileBytes(outputDir + out[i]));
            } else if (out[i].contains("pm")) {
                image.put("pm", readFileBytes(outputDir + out[i]));
            } else if (out[i].contains("preview")) {
                image.put("preview", readFileBytes(outputDir + out[i]));
            } else if (out[i].toLowerCase().contains("ttf") ||
                    out[i].toLowerCase().contains("otf")) {
                // Font files are copied out of outputDir before cleanup deletes it. The row stores
                // only the file name, which openFileOutput resolves inside the app's files
                // directory.
                copyFileToInternal(out[i]);
                image.put("font",out[i]);
            }
        }

        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("DigitalClock", null, image);

    }

    /**
     * Adds opaque alpha when none is given, so "#112233" and "112233" both become "#ff112233".
     * Lengths other than 6 to 9 give black, and Color.parseColor throws IllegalArgumentException
     * on non-hex text.
     */
    private int parseColor(String str){
        int color = Color.BLACK;
        // #rrggbb
        if(str.length() == 7){
            color = Color.parseColor("#ff"+str.substring(1));
        }
        // rrggbb
        else if(str.length() == 6){
            color = Color.parseColor("#ff"+str);
        }
        // #aarrggbb
        else if(str.length() == 9){
            color = Color.parseColor(str);
        }
        // aarrggbb
        else if(str.length() == 8){
            color = Color.parseColor("#"+str);
        }

        return color;
    }
    /**
     * Any IOException is printed and the copy is abandoned; the caller still records the font
     * name.
     */
    private void copyFileToInternal(String fileName){
        try {
            InputStream in = new FileInputStream(outputDir+fileName);
            OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            FileCopyUtils.copyStream(in, out);

            in.close();

            // write the output file
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void insertWeather(StorePackage p){

        WidgetDatabaseHelper helper = WidgetDatabaseHelper.getInstance(context);

        ContentValues image = new ContentValues();

        // One PNG per condition, for day and for night (nt_ prefix); each one fills the column of
        // the same name.
        String weathers[] = {
                "clear", "cloudy", "flurries", "fog", "hazy", "mostlycloudy",
                "mostlysunny", "partlycloudy", "partlysunny", "sleet", "rain", "snow",
                "tstorms", "sunny", "nt_clear", "nt_cloudy", "nt_flurries", "nt_fog",
                "nt_hazy", "nt_mostlycloudy", "nt_mostlysunny", "nt_partlycloudy",
                "nt_partlysunny", "nt_sleet", "nt_rain", "nt_snow", "nt_tstorms",
                "nt_sunny"
        };

        image.put("_id", p.id);
        image.put("name", p.name);
        image.put("colorable", p.colorable);

        for (String weather : weathers) {

            // A missing file makes readFileBytes return null, which is stored as that column's
            // value.
            image.put(weather, readFileBytes(outputDir + weather + ".png"));

        }

        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("Weather", null, image);

    }

    /**
     * Reads the whole file in 16 KB chunks and returns null if opening or reading fails.
     */
    private byte[] readFileBytes(String path) {

        byte[] buffer = null;

        try {
            InputStream fis = new FileInputStream(path);
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            byte[] b = new byte[16 * 1024];
            int bytesRead;

            while ((bytesRead = fis.read(b, 0, b.length)) != -1) {
                os.write(b, 0, bytesRead);
            }

            buffer = os.toByteArray();

            fis.close();
            os.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

}
