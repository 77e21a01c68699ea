/*
 * Holds one store package's metadata as passed to enqueue. The two extended constructors chain to
 * the base one and add either the colorable flag used for weather or the font ratio and colors
 * used for digital clocks.
 */
package com.talrilio.weather360.download;

public class StorePackage {
    public int id;
    public String name;
    public String url;
    public String category;
    public boolean colorable = false;
    public String fontSizeRatio = null, hoursColor = null, minutesColor = null;
    /**
     * Every constructor sets this to NOT_DOWNLOADED.
     */
    public DownloadStatus status;
    /**
     * Expected byte count; DownloadTask treats a shorter download as failed.
     */
    public int fileSize;

    public StorePackage(int id, String name, String category, String url, int fileSize) {
        this.id = id;
        this.fileSize = fileSize;
        this.name = name;
        this.url = url;
        this.category = category;
        status = DownloadStatus.NOT_DOWNLOADED;
    }

    public StorePackage(int id, String name, String category, String url, boolean colorable,int fileSize) {
        this(id, name, category, url,fileSize);
        this.colorable = colorable;
    }

    public StorePackage(int id, String name, String category, String url,
                        String fontSizeRatio, String hoursColor, String minutesColor,int fileSize) {
        this(id, name, category, url,fileSize);
        this.fontSizeRatio = fontSizeRatio;
        this.hoursColor = hoursColor;
        this.minutesColor = minutesColor;
    }
}
