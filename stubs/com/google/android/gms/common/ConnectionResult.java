// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (Play services need the
// Play services app on a device), written from the project's calls: only named as a parameter type of
// adapters/TalkCallbackAdapter.onConnectionFailed.
package com.google.android.gms.common;

public class ConnectionResult {
}
