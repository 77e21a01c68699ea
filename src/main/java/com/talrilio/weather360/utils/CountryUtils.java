/*
 * Maps a country code to its name in the default locale, returning the code itself when the
 * looked-up name is empty.
 */
package com.talrilio.weather360.utils;

import java.util.Locale;

/**
 * Just checks for Country's name!!
 */

public abstract class CountryUtils {
    public static String getCountryName(String country){
        Locale loc = new Locale("", country);
        if (!"".equals(loc.getDisplayCountry()))
            return loc.getDisplayCountry();
        else
            return country;
    }

}
