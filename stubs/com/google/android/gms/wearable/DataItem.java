// Stand-in for Google Play services' com.google.android.gms.wearable.DataItem, written from the project's
// calls: a payload stored in the data layer under a wear:// uri.
package com.google.android.gms.wearable;

import android.net.Uri;

public class DataItem {
    private final Uri uri;
    private final byte[] data;

    DataItem(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }
}
