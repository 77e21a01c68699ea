package com.talrilio.weatherforecast.model.data;

import com.talrilio.weatherforecast.model.Codes;

import java.util.Locale;

/**
 * Sun and moon of the place. Sunrise and sunset are packed as hour * 100 + minute, e.g. 645 for
 * 6:45 and 1805 for 18:05.
 */
public class Astronomy {

    public String moonAge = "-";
    public Codes.Moonphase moonphase = Codes.Moonphase.NEW;
    public String moonPercentIlluminated = "-";
    public long sunrise;
    public long sunset;

    public String getMoonAge() {
        return moonAge;
    }

    public int getSunriseHour() {
        return (int) (sunrise / 100);
    }

    public int getSunriseMinute() {
        return (int) (sunrise % 100);
    }

    public String getSunriseHHMM() {
        return convertFormatted(sunrise);
    }

    public String getSunsetHHMM() {
        return convertFormatted(sunset);
    }

    /**
     * True for a packed time of day, 0 to 2359 with minutes below 60; 645 counts.
     */
    public static boolean isFourDigitFormatted(long time) {
        return time >= 0 && time < 2400 && time % 100 < 60;
    }

    /**
     * 645 gives "06:45".
     */
    public static String convertFormatted(long time) {
        return String.format(Locale.US, "%02d:%02d", time / 100, time % 100);
    }

    @Override
    public String toString() {
        return "Astronomy{" +
                "moonAge='" + moonAge + '\'' +
                ", moonphase=" + moonphase +
                ", moonPercentIlluminated='" + moonPercentIlluminated + '\'' +
                ", sunrise=" + sunrise +
                ", sunset=" + sunset +
                '}';
    }
}
