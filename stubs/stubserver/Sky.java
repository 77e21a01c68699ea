/*
 * Part of the stand-in weather server (see StubServer): the weather of a place at a time, from a
 * simple climate of its coordinates (latitude band, season, hour of the day, sun and moon), with
 * day-to-day and hour-to-hour changes drawn from a hash of the place and the time. The same place
 * and time always give the same weather.
 */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

final class Sky {

    static final long HOUR = 3600000L;
    static final long DAY = 24 * HOUR;

    enum Kind { CLEAR, PARTLY, MOSTLY, OVERCAST, FOG, RAIN, SNOW, THUNDER }

    static final String[] PHASES = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous",
            "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};
    private static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    /** a new moon: 2000-01-06 18:14 UTC */
    private static final long NEW_MOON = 947182440000L;
    private static final double LUNATION = 29.530588853;

    final String place;
    final double lat;
    final double lon;
    /** hours from UTC: the longitude to the nearest half hour, e.g. 51.4 gives 3.5 */
    final double offset;

    private Sky(String place, double lat, double lon) {
        this.place = place;
        this.lat = lat;
        this.lon = lon;
        this.offset = Math.round(lon / 7.5) / 2.0;
    }

    /**
     * From a request path "/provider/address/lat,lon"; null for an unknown place: an address
     * without a letter (e.g. "-,-,-") or coordinates that are not a point of the earth.
     */
    static Sky of(String path) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[2].matches(".*\\p{L}.*")) return null;
        String[] point = parts[3].split(",");
        try {
            double lat = Double.parseDouble(point[0]);
            double lon = Double.parseDouble(point[1]);
            return Math.abs(lat) <= 90 && Math.abs(lon) <= 180 ? new Sky(parts[2], lat, lon) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** a number in [0, 1) fixed by the place, the key and n */
    double noise(String key, long n) {
        long h = (place + "|" + lat + "|" + lon + "|" + key).hashCode() * 0x9E3779B97F4A7C15L + n;
        h = (h ^ (h >>> 33)) * 0xff51afd7ed558ccdL;
        h = (h ^ (h >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return ((h ^ (h >>> 33)) >>> 11) * 0x1.0p-53;
    }

    long epochDay(long t) {
        return Math.floorDiv(t + (long) (offset * HOUR), DAY);
    }

    /** start of the local day of t, in UTC milliseconds */
    long localMidnight(long t) {
        return epochDay(t) * DAY - (long) (offset * HOUR);
    }

    LocalDate localDate(long t) {
        return LocalDate.ofEpochDay(epochDay(t));
    }

    /** 0 clear to 1 all cloud, from the day and its three-hour spell */
    double cloud(long t) {
        return 0.6 * noise("cloud-day", epochDay(t)) + 0.4 * noise("cloud-spell", Math.floorDiv(t, 3 * HOUR));
    }

    double tempC(long t) {
        double solarHour = ((t / (double) HOUR + lon / 15) % 24 + 24) % 24;
        double season = Math.cos(2 * Math.PI * (localDate(t).getDayOfYear() - 197) / 365.25) * Math.signum(lat) * 0.16 * Math.abs(lat);
        return 30 - 0.35 * Math.abs(lat) + season + 5 * Math.cos(2 * Math.PI * (solarHour - 15) / 24)
                + 6 * (noise("temp", epochDay(t)) - 0.5) - 3 * cloud(t);
    }

    double maxTempC(long midnight) {
        double max = -100;
        for (int h = 0; h < 24; h++) max = Math.max(max, tempC(midnight + h * HOUR));
        return max;
    }

    double minTempC(long midnight) {
        double min = 100;
        for (int h = 0; h < 24; h++) min = Math.min(min, tempC(midnight + h * HOUR));
        return min;
    }

    int humidity(long t) {
        return (int) Math.round(30 + 55 * cloud(t) + 10 * noise("humidity", Math.floorDiv(t, HOUR)));
    }

    double dewPointC(long t) {
        return tempC(t) - (100 - humidity(t)) / 5.0;
    }

    double windKph(long t) {
        return 3 + 30 * noise("wind", Math.floorDiv(t, 3 * HOUR)) * (0.5 + cloud(t));
    }

    int windDegrees(long t) {
        return (int) (360 * noise("wind-day", epochDay(t)) + 60 * noise("wind-dir", Math.floorDiv(t, 3 * HOUR))) % 360;
    }

    String windDir(long t) {
        return DIRECTIONS[(int) Math.round(windDegrees(t) / 22.5) % 16];
    }

    double feelsLikeC(long t) {
        double temp = tempC(t);
        if (temp < 10) return temp - windKph(t) / 10;
        if (temp > 26) return temp + (humidity(t) - 40) / 10.0;
        return temp;
    }

    double pressureMb(long t) {
        return 1028 - 30 * cloud(t);
    }

    /** rain or snow in the hour, mm */
    double precipMm(long t) {
        return Math.max(0, cloud(t) - 0.75) * 16;
    }

    /** chance of precipitation, percent */
    int pop(long t) {
        return (int) Math.max(0, Math.min(100, Math.round((cloud(t) - 0.45) * 250)));
    }

    double visibilityKm(long t) {
        Kind kind = kind(t);
        return kind == Kind.FOG ? 1 : kind.ordinal() >= Kind.RAIN.ordinal() ? 5 : 10;
    }

    int uvIndex(long t) {
        double sun = Math.cos(Math.toRadians(lat - declination(localDate(t).getDayOfYear())));
        return (int) Math.max(0, Math.round(12 * sun * (1 - cloud(t))));
    }

    Kind kind(long t) {
        double c = cloud(t);
        double temp = tempC(t);
        if (c >= 0.75) return temp <= 0 ? Kind.SNOW : temp >= 20 && c >= 0.93 ? Kind.THUNDER : Kind.RAIN;
        if (c >= 0.65) return temp < 12 ? Kind.FOG : Kind.OVERCAST;
        return c >= 0.5 ? Kind.MOSTLY : c >= 0.25 ? Kind.PARTLY : Kind.CLEAR;
    }

    boolean heavy(long t) {
        return cloud(t) >= 0.88;
    }

    boolean night(long t) {
        double hour = (t - localMidnight(t)) / (double) HOUR;
        return hour < sunrise(t) || hour >= sunset(t);
    }

    private static double declination(int dayOfYear) {
        return -23.44 * Math.cos(2 * Math.PI * (dayOfYear + 10) / 365);
    }

    /** half the length of the day, hours */
    private double halfDay(long t) {
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(localDate(t).getDayOfYear())));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
    }

    /** local sunrise of the day of t, hours after local midnight */
    double sunrise(long t) {
        return Math.max(0, 12 - lon / 15 + offset - halfDay(t));
    }

    double sunset(long t) {
        return Math.min(23.99, 12 - lon / 15 + offset + halfDay(t));
    }

    /** days since the last new moon */
    double moonAge(long t) {
        return (((t - NEW_MOON) / (double) DAY) % LUNATION + LUNATION) % LUNATION;
    }

    /** 0 new, 0.25 first quarter, 0.5 full, 0.75 last quarter */
    double lunation(long t) {
        return moonAge(t) / LUNATION;
    }

    int moonIllumination(long t) {
        return (int) Math.round((1 - Math.cos(2 * Math.PI * lunation(t))) / 2 * 100);
    }

    String moonPhase(long t) {
        return PHASES[(int) Math.floor(lunation(t) * 8 + 0.5) % 8];
    }

    static String utcDate(long t) {
        return Instant.ofEpochMilli(t).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }

    /** 20:30 UTC gives 2030 */
    static int utcTime(long t) {
        return Instant.ofEpochMilli(t).atOffset(ZoneOffset.UTC).getHour() * 100 + Instant.ofEpochMilli(t).atOffset(ZoneOffset.UTC).getMinute();
    }

    static double f(double c) {
        return c * 9 / 5 + 32;
    }

    static double mph(double kph) {
        return kph / 1.609344;
    }

    static String round(double x) {
        return String.valueOf(Math.round(x));
    }

    static String fixed(double x, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", x);
    }
}
