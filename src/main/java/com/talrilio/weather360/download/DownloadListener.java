/*
 * Callback for a package download's status change, keyed by package id.
 */
package com.talrilio.weather360.download;

public interface DownloadListener {
    public void onStateChanged(DownloadStatus status,int id);
}
