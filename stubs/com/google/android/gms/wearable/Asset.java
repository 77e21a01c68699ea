// Stand-in for Google Play services' com.google.android.gms.wearable.Asset, written from the project's calls:
// a blob carried in a DataMap, read back through DataApi.getFdForAsset.
package com.google.android.gms.wearable;

import java.io.Serializable;

public class Asset implements Serializable {
    final byte[] data;

    Asset(byte[] data) {
        this.data = data;
    }
}
