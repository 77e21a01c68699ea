/*
 * Turns the device's last known position, a free-text address, or a Location's city, state and
 * country into a geocoded Location by calling a geocode JSON service over HTTP. Every lookup ends
 * in getLocation, which enqueues an OkHttp call and reports through the LocationListener from
 * OkHttp's callback thread, so listeners can't assume the main thread. isLocationEnabled reads the
 * system location setting, which LocationManager uses to decide whether to list the current
 * location.
 */
package com.talrilio.weatherforecast.core.location;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.talrilio.weatherforecast.core.location.geocode.GeoAPI;
import com.talrilio.weatherforecast.model.data.Location;
import com.talrilio.weatherforecast.utils.Debug;
import com.talrilio.weatherforecast.utils.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class LocationReceiver {


    public static Location getLastKnownLocation(Context context) {
        android.location.LocationManager lm = (android.location.LocationManager)
                context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to enabled providers; a provider with no fix is skipped
        // below.
        List<String> providers = lm.getProviders(true);

        // Keep the most accurate last known location among all enabled providers
        android.location.Location bestLocation = null;
        for (String provider : providers) {
            android.location.Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // getAccuracy is a radius in meters, so a smaller value is more accurate: a 12 m fix
            // replaces a 40 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        // With no fix from any provider, the Location keeps its default coordinates.
        Location location = new Location();
        if (bestLocation != null) {
            location.latitude = bestLocation.getLatitude();
            location.longitude = bestLocation.getLongitude();
        }
        return location;
    }

    public static void getCurrentLocation(final Context context, final LocationManager.LocationListener locationListener) {
        getLocationByLatLong(getLastKnownLocation(context), locationListener);
    }

    /**
     * get address of the given location
     * using google API geocode
     */
    public static void getLocationByLatLong(Location location, LocationManager.LocationListener locationListener) {
        // A fake location is rejected on the caller's thread, before any request is made.
        if (location.isFake()) {
            locationListener.onError(new Exception("Location is fake"));
        } else {
            // %s formats the doubles with Double.toString, so the decimal point doesn't depend on
            // the device locale.
            final String url = String.format("https://maps.google.com/maps/api/geocode/json?latlng=%s,%s", location.latitude, location.longitude);
            getLocation(url, locationListener);
        }
    }

    public static void getLocationByAddress(Location location, LocationManager.LocationListener locationListener) {
        // Example: Austin, TX, US becomes "Austin,TX,US" and is sent as address=Austin%2CTX%2CUS.
        final String urlPart = location.cityName + "," + location.stateName + "," + location.countryName ;
        final String url = String.format("https://maps.google.com/maps/api/geocode/json?address=%s", encodeQuery(urlPart));
        getLocation(url, locationListener);
    }

    /**
     * request geocode from google API
     * upon geocode address
     * parse JSON
     */
    public static void getLocationByAddress(String address, LocationManager.LocationListener locationListener) {
        final String url = String.format("https://maps.google.com/maps/api/geocode/json?address=%s", encodeQuery(address));
        getLocation(url, locationListener);
    }

    // Escapes a value so it stays a single query parameter
    private static String encodeQuery(String value) {
        try {
            // A null value is sent as the text "null"; UTF-8 is always supported, so the fallback
            // is not expected to run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public static void getLocation(final String url, final LocationManager.LocationListener listener) {

        Debug.log("Auto locating... requesting with " + url);

        HttpUtils.getCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request call, IOException e) {
                // A network failure reports a message naming the URL, not the IOException.
                listener.onError(new Exception("Can't get data from " + url));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Reading the body, parsing, or an exception thrown by the listener itself all
                    // end in the catch below as "Error parsing json".
                    final Location location = GeoAPI.with(response.body().string()).parse().getLocation(true);

                    if (location.isFake()) {
                        listener.onError(new Exception("Location is fake"));
                    } else {
                        listener.onLocationRetrieved(location);
                    }

                } catch (Exception e) {
                    if (Debug.LOG)
                        e.printStackTrace();
                    listener.onError(new Exception("Error parsing json"));
                }
            }
        });
    }

    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // If the setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
                // so the method returns false.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            // Before API 19, location counts as on when the list of allowed providers is
            // non-empty.
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
