/*
 * Formats raw numeric strings for display. Each method parses the string as a float, rounds it and
 * appends a unit. Any failure, including a null or non-numeric input, falls back to echoing the
 * input with the same unit, so a placeholder "-" shows as "- km" and null shows as "null km".
 */
package com.talrilio.weatherforecast.utils;

import org.apache.commons.lang3.time.FastDateFormat;

import java.text.DecimalFormat;

public class Presentation {

    /**
     * Math.round on a float rounds halves up, so "2.5" gives "3" and "-2.5" gives "-2". Input that
     * cannot be parsed is returned unchanged.
     */
    public static String roundInt(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + "";
        } catch (Exception e) {
            return str;
        }
    }

    public static String roundIntDegree(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + "°";
        } catch (Exception e) {
            return str + "°";
        }
    }

    public static String roundIntPercent(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + "%";
        } catch (Exception e) {
            return str + "%";
        }
    }

    public static String roundIntKph(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " km/h";
        } catch (Exception e) {
            return str + " km/h";
        }
    }

    public static String roundIntKm(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " km";
        } catch (Exception e) {
            return str + " km";
        }
    }

    public static String roundIntMph(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " mi/h";
        } catch (Exception e) {
            return str + " mi/h";
        }
    }

    public static String roundIntMi(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " mi";
        } catch (Exception e) {
            return str + " mi";
        }
    }

    public static String roundIntMb(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " mb";
        } catch (Exception e) {
            return str + " mb";
        }
    }

    public static String roundIntMm(String str) {
        try {
            return (Math.round(Float.parseFloat(str))) + " mm";
        } catch (Exception e) {
            return str + " mm";
        }
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, so "30.00" gives "30 in" and "29.9"
     * stays "29.9 in".
     */
    public static String round2PointIn(String str) {
        try {
            DecimalFormat df = new DecimalFormat("0.##");
            return (df.format(Float.parseFloat(str))) + " in";
        } catch (Exception e) {
            return str + " in";
        }
    }

    /**
     * Keeps at most one decimal, so "0.04" gives "0 in".
     */
    public static String round1PointIn(String str) {
        try {
            DecimalFormat df = new DecimalFormat("0.#");
            return (df.format(Float.parseFloat(str))) + " in";
        } catch (Exception e) {
            return str + " in";
        }
    }

    /**
     * Takes epoch seconds, converts them to milliseconds and formats them with a two-digit year in
     * the default time zone.
     */
    public static String formatDate(long seconds) {
        return FastDateFormat.getInstance("yy/MM/dd HH:mm").format(seconds * 1000);
    }


}
