// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (Play services need the
// Play services app on a device), written from the project's calls. Its only API here is the wearable data
// layer, which lives in this process (wearable.LocalDataLayer) and is always reachable, so connecting and
// disconnecting change nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
