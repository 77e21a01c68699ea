/*
 * Downloads one store package archive on a background thread, then extracts and installs it with
 * PackageInstaller and deletes the archive and the extracted files. onPreExecute prepares the
 * notification builder and manager on the UI thread. doInBackground fetches the archive, publishes
 * percent progress into that notification, and reports the result to the owner's listener through
 * runOnUiThread. onPostExecute replaces the notification with a tappable completion one. The
 * success flag is cleared by a failed download or extraction, and it decides both the listener
 * callback and the final notification.
 */
package com.talrilio.weather360.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.FileCopyUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

/**
 * Created and started by PackageDownloader.enqueue, one task per package.
 */
class DownloadTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Source of the activity, filesDir, listener and naming helpers; the result runnables also
     * read it.
     */
    final PackageDownloader owner;
    StorePackage packageData;
    private String destinationDir;
    private String fileName;
    /**
     * Every task posts under this same id, so all tasks update one notification slot.
     */
    private int notificationId = 1;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Starts true and is only ever set to false, by downloadFile or by a failed unzip.
     */
    private boolean success = true;
    private int progress = 0;
    private Resources resources;

    protected DownloadTask(PackageDownloader owner, StorePackage d) {
        this.owner = owner;
        packageData = d;
        resources = owner.activity.getResources();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showStartNotification();
    }

    @Override
    protected Void doInBackground(Void... params) {

        File filesDir = owner.filesDir;

        // The trailing slash lets file and folder names be appended directly.
        destinationDir = filesDir.getAbsolutePath() + "/";

        // The name is the current entry count followed by the extension without a dot, e.g. three
        // existing entries and a .zip URL give "3zip".
        fileName = owner.countFiles(filesDir) + owner.getExtension(packageData.url);

        // A failure here clears success instead of throwing, so the steps below still run.
        downloadFile(packageData.url);

        // The installer extracts into filesDir/temp/ and creates that folder when it is
        // constructed.
        PackageInstaller installer =
                new PackageInstaller(destinationDir + fileName,
                        destinationDir + PackageDownloader.tempDir,
                        owner.activity);

        // install reads the extracted files, so it must run after unzip and before cleanup. An
        // archive that fails to unzip fails the download.
        success = success && installer.unzip();
        if (success) {
            // Clears the progress bar and posts the finished text while install is still running.
            builder.setContentText(resources.getString(R.string.notification_store_package_finish)).setProgress(0, 0, false);
            notificationManager.notify(notificationId, builder.build());

            // Database inserts happen here, on the background thread.
            installer.install(packageData,DownloadStatus.DOWNLOADED);

            // Listeners are told on the UI thread, and this can happen before onPostExecute.
            owner.activity.runOnUiThread(new OnSuccessRunnable(this));
        } else { // failed

            showErrorNotification();

            owner.activity.runOnUiThread(new OnFailureRunnable(this));

        }

        // Runs on both paths, removing the archive and the temp directory even after a failed
        // download.
        installer.cleanup();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // A failed download keeps its error notification.
        if (success) {
            showCompleteNotification(result);
        }
    }

    /**
     * Calls super.onPostExecute itself. It then builds a fresh builder, so the completion
     * notification has no progress bar, opens MainActivity with action "go_my_downloads" when
     * tapped, and dismisses itself.
     */
    protected void showCompleteNotification(Void v) {
        super.onPostExecute(v);
        Intent intent = new Intent(owner.activity, MainActivity.class);
        intent.setAction("go_my_downloads");
        intent.putExtra("action", "go_my_downloads");
        // The request code is the notification id; FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent.
        PendingIntent dismiss = PendingIntent.getActivity(owner.activity,
                notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new NotificationCompat.Builder(owner.activity);
        builder.setContentTitle(packageData.name)
                .setContentText(resources.getString(R.string.notification_store_package_finish))
                .setSmallIcon(R.drawable.ic_download_notif)
                .setAutoCancel(true)
                .setContentIntent(dismiss);

        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Percent out of 100; the first notify for this task happens here, since
        // showStartNotification only builds.
        builder.setProgress(100, values[0], false);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Runs on the UI thread from onPreExecute and builds but does not post; it must run before
     * doInBackground uses builder.
     */
    private void showStartNotification() {
        notificationManager = (NotificationManager) owner.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(owner.activity);
        builder.setContentTitle(packageData.name)
                .setContentText(resources.getString(R.string.notification_store_package_descripion))
                .setSmallIcon(R.drawable.ic_download_notif);
    }

    /**
     * setProgress(0, 0, false) removes the progress bar.
     */
    private void showErrorNotification() {
        builder.setContentText(resources.getString(R.string.notification_store_package_erroe))
                .setProgress(0, 0, false);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Writes the URL's body to filesDir/fileName and publishes progress after each read of up to 8
     * KB; failures set success to false instead of throwing.
     */
    private void downloadFile(String file_url) {
        int count;
        HttpURLConnection c = null;
        InputStream input = null;
        OutputStream output = null;

        try {
            URL url = new URL(file_url);
            // NO_PROXY bypasses any system proxy for this connection.
            c = (HttpURLConnection)
                    url.openConnection(Proxy.NO_PROXY);
            long total = 0;

            long fileSize = packageData.fileSize;
            // avoid a division by zero
            if(fileSize==0)
                fileSize=1;

            c.connect();

            File outputFile = new File(owner.filesDir, fileName);

            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(url.openStream());

            // Output stream to write file
            output = new FileOutputStream(outputFile);

            byte data[] = new byte[8192];

            while ((count = input.read(data)) != -1) {

                output.write(data, 0, count);

                total += count;

                // Example: after 4096 bytes of an 8192-byte package, progress is 4096 * 100 / 8192
                // = 50; multiplying first, in long, keeps integer division from truncating to 0.
                progress = (int) (total * 100L / fileSize);

                Log.d("ZipDownloader", "downloading... " + total + " - " + progress + " - "+fileSize+" - ");
                publishProgress(progress);
            }

            // a download shorter than the expected size counts as failed
            if (total < packageData.fileSize) {
                success = false;
            }

            // On an exception these lines are skipped, and the finally block closes the streams
            // and the connection instead.
            c.disconnect();

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (MalformedURLException e) {
            Log.d("ZipDownloader", "MalformedURLException");
            success = false;
        } catch (IOException e) {
            success = false;
        } finally {
            FileCopyUtils.closeQuietly(output);
            FileCopyUtils.closeQuietly(input);
            if (c != null) {
                c.disconnect();
            }
        }

    }
}
