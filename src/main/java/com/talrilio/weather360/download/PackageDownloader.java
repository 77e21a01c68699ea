/*
 * Starts one DownloadTask per requested package, holding the activity, its files directory and the
 * listener that each task reads through its owner field. Each enqueue overload builds a
 * StorePackage with a different set of extras. A task is run only for URLs whose last
 * dot-separated part is exactly "zip".
 */
package com.talrilio.weather360.download;

import android.app.Activity;

import com.talrilio.weather360.app.store.StoreThemeAdapter;

import java.io.File;

public class PackageDownloader {

    private static final String TAG = "ZipDownloader";

    /**
     * Subfolder of filesDir where archives are extracted; the trailing slash lets file names be
     * appended.
     */
    static String tempDir = "temp/";
    Activity activity;
    File filesDir;
    DownloadListener listener = null;

    public PackageDownloader(Activity a,StoreThemeAdapter listener) {
        this.activity = a;
        this.listener = listener;
        if (activity != null) {
            // filesDir stays null when no activity is given.
            filesDir = activity.getFilesDir();
        }
    }

    /**
     * Any other extension, including "ZIP", is ignored without notice.
     */
    public void enqueue(int id, String name, String category, String url,int fileSize) {
        if (getExtension(url).equals("zip"))
            new DownloadTask(this, new StorePackage(id, name, category, url,fileSize)).execute();
    }

    public void enqueue(int id, String name, String category, String url, boolean colorable,int fileSize) {
        if (getExtension(url).equals("zip"))
            new DownloadTask(this, new StorePackage(id, name, category, url, colorable,fileSize)).execute();
    }

    public void enqueue(int id, String name, String category, String url, String fontRatio,
                        String hoursColor, String minutesColor,int fileSize) {
        if (getExtension(url).equals("zip"))
            new DownloadTask(this, new StorePackage(id, name, category, url, fontRatio, hoursColor,
                    minutesColor,fileSize)).execute();

    }

    String getExtension(final String url) {
        String[] split = url.split("\\.");
        return split[split.length - 1];
    }

    /**
     * DownloadTask uses this count to number the next archive's file name.
     */
    long countFiles(File file) {
        return file.listFiles().length;
    }
}
