/*
 * Download states with int codes 0 to 3; setValue changes the shared enum constant.
 */
package com.talrilio.weather360.download;

public enum DownloadStatus {
    FAILED(3), DOWNLOADED(2), IN_DOWNLOADING(1), NOT_DOWNLOADED(0);
    public int value;

    private DownloadStatus(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
