// Stand-in for Google Play services' com.google.android.gms.wearable.Wearable (the Wear data layer needs the
// Play services app and a paired device), written from the project's calls. Its APIs are served by
// LocalDataLayer, which carries messages and data items between the phone part and the watch part of this
// one process.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public class Wearable {
    public static final Api API = new Api();
    public static final MessageApi MessageApi = LocalDataLayer.INSTANCE;
    public static final NodeApi NodeApi = LocalDataLayer.INSTANCE;
    public static final DataApi DataApi = LocalDataLayer.INSTANCE;
}
