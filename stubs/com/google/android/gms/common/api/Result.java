// Stand-in for Google Play services' com.google.android.gms.common.api.Result, written from the project's
// calls: the common type of what a PendingResult hands to its ResultCallback.
package com.google.android.gms.common.api;

public interface Result {
}
