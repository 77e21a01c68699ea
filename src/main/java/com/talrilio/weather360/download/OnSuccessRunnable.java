/*
 * Reports DOWNLOADED for the task's package id to the downloader's listener, when one is set.
 */
package com.talrilio.weather360.download;

class OnSuccessRunnable implements Runnable {

    final DownloadTask task;

    OnSuccessRunnable(DownloadTask t) {
        task = t;
    }

    @Override
    public void run() {
        if (task.owner.listener != null)
            task.owner.listener.onStateChanged(DownloadStatus.DOWNLOADED, task.packageData.id);
    }
}
