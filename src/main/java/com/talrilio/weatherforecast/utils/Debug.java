/*
 * Provides debug helpers that do nothing unless the static LOG flag has been switched on through
 * config. When the flag is on, messages go to standard output with the tag prefix, and exceptions
 * are logged frame by frame. A cursor's first row can be dumped to the Android log. Text is added
 * to a file in the public Downloads directory by rewriting the whole file each time.
 */
package com.talrilio.weatherforecast.utils;

import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public final class Debug {
    private static final String TAG = "WFM";
    /**
     * This is a shared global switch that every method here reads, and it defaults to off.
     */
    public static boolean LOG = false;

    public static void config(boolean log) {
        Debug.LOG = log;
    }

    public static void log(String msg, Object val) {
        if (LOG)
            System.out.println(TAG + "    " + msg + " : " + val);
    }

    public static void log(String msg) {
        if (LOG)
            System.out.println(TAG + " : " + msg);
    }

    public static void log(Object o) {
        if (LOG)
            System.out.println(TAG + " : " + o.toString());
    }


    /**
     * Appends by reading the file back and then writing the old content plus the new string.
     * Because getFileContent adds a newline after each line and one more at the end, entries end
     * up separated by a blank line. I/O errors print a stack trace and are otherwise ignored.
     */
    public static void logOnFile(String string) {
        if (LOG) {


            File fileout = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "WeatherForecast.txt");

            if (fileout.exists()) {


                try {
                    String content = getFileContent(fileout);
                    OutputStream fo = new FileOutputStream(fileout);
                    OutputStreamWriter osw = new OutputStreamWriter(fo);
                    osw.write(content + string);
                    osw.close();
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }


            } else {

                try {
                    fileout.createNewFile();
                    OutputStream fo = new FileOutputStream(fileout);
                    OutputStreamWriter osw = new OutputStreamWriter(fo);
                    osw.append(string);
                    osw.close();
                    fo.close();

                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }

    }

    /**
     * Returns each line followed by a newline, plus one extra newline at the end. If reading fails
     * it returns the text null plus a newline, and logOnFile writes that in place of the old
     * content.
     */
    private static String getFileContent(File file) {
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            return "null\n";
        }
        return text.toString() + "\n";
    }


    /**
     * callerClass.toString() labels every line, so passing an instance prints that object's
     * toString rather than a class name.
     */
    public static void loge(Object callerClass, Exception e) {
        if (LOG) {
            log(callerClass.toString(), e.getMessage());
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                log(callerClass.toString(), stackTraceElement.toString());
            }
        }
    }

    /**
     * Logs the index of the maxTempC column, which is -1 when absent, and then every column name
     * and value of the first row. The cursor is left on its first row.
     */
    public static void logCursor(String databaseOrTableName, Cursor query) {
        if (LOG) {
            query.moveToFirst();
            Log.d(databaseOrTableName + "NAME", "" + query.getColumnIndex("maxTempC"));

            if (query.moveToFirst()) {
                for (int i = 0; i < query.getColumnCount(); i++) {
                    Log.d(databaseOrTableName, i + " " + query.getColumnName(i) + " -> " + query.getString(i));
                }
            }
        }
    }
}
