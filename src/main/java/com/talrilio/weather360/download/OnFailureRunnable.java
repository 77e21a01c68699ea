/*
 * Reports FAILED for the task's package id to the downloader's listener, if one is set.
 */
package com.talrilio.weather360.download;

class OnFailureRunnable implements Runnable {

    final DownloadTask task;

    OnFailureRunnable(DownloadTask t) {
        task = t;
    }

    @Override
    public void run() {
        if (task.owner.listener != null)
            task.owner.listener.onStateChanged(DownloadStatus.FAILED, task.packageData.id);
    }
}
