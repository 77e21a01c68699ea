// Stand-in for Google Play services' com.google.android.gms.common.api.Api, written from the project's calls:
// the token of an API (Wearable.API) that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
