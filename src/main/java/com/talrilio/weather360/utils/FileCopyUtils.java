/*
 * Copies bytes from a stream, a raw resource or an asset into the app's private files directory.
 * The two file copiers open the source and an output created with MODE_PRIVATE, which replaces any
 * existing file. They pump 1 KB chunks through copyStreamBytes and log an IOException instead of
 * throwing it. Each stream is closed in its own try, so a failed close does not skip the other.
 */
package com.talrilio.weather360.utils;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopyUtils {

    /**
     * Copies until read reports -1 and leaves both streams open for the caller to close.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    public static void copyRawResourceToFile(Context context, int rawResourceId, String filename) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(rawResourceId);
            out = context.openFileOutput(filename, Context.MODE_PRIVATE);
            copyStreamBytes(in, out);
        } catch (IOException e) {
            // Failures are only logged, so callers cannot tell a partial or missing copy from a
            // complete one.
            Log.e("tag", "Failed to copy asset file: " + filename, e);
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }
    }

    public static void copyAssetToFile(Context context, String assetName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            // The asset name doubles as the output file name, so it must not contain a path
            // separator, which openFileOutput rejects with an unchecked exception.
            out = context.openFileOutput(assetName, Context.MODE_PRIVATE);
            copyStreamBytes(in, out);
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + assetName, e);
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static void copyStreamBytes(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
