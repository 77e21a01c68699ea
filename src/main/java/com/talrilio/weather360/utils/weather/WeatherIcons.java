package com.talrilio.weather360.utils.weather;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.data.Astronomy;
import com.talrilio.weatherforecast.model.data.Condition;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Weather;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;

/**
 * Weather Icon utilities
 */
final public class WeatherIcons {

    static private final String tag = WeatherIcons.class.getSimpleName();

    /**
     * Indexed by Codes.Condition ordinal, so entries must stay in the enum's declaration order.
     * The last entry doubles as the fallback for a null code.
     */
    public static final String[] conditionIconNames = {
            "rain",
            "chancerain",
            "rain",
            "snow",
            "snow",
            "sleet",
            "sleet",
            "sleet",
            "hazy",
            "fog",
            "fog",
            "fog",
            "fog",
            "fog",
            "fog",
            "hazy",
            "hazy",
            "fog",
            "fog",
            "snow",
            "fog",
            "fog",
            "snow",
            "fog",
            "fog",
            "rain",
            "rain",
            "snow",
            "snow",
            "sleet",
            "sleet",
            "sleet",
            "tstorms",
            "tstorms",
            "rain",
            "snow",
            "sleet",
            "sleet",
            "sleet",
            "rain",
            "rain",
            "fog",
            "fog",
            "fog",
            "fog",
            "mostlycloudy",
            "clear",
            "partlycloudy",
            "mostlycloudy",
            "partlycloudy",
            "sleet",
            "snow",
            "partlycloudy",
            "clear",
            "clear"
    };

    // night-time prefix
    public static final String nightPrefix = "nt_";

    /**
     * Get the icon filename given a weather {@link Codes.Condition Condition}
     * @param code condition code
     * @return icon file name
     */
    public static String conditionIconName(final Codes.Condition code) {
        // A null code falls back to the last entry. An ordinal past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return code == null ? conditionIconNames[conditionIconNames.length - 1] :
                conditionIconNames[code.ordinal()];
    }

    /**
     * Load and show icon on the given {@link ImageView image view} with
     * given {@code iconFilename} file name
     * @param imageView {@link ImageView image view}
     * @param iconFilename file name
     */
    public static void showIcon(final Context context, final ImageView imageView,
                                String iconFilename) {
        imageView.setImageBitmap(loadIcon(context, iconFilename));
        // The tint depends on the icon set chosen in settings. Colorable sets get a fixed grey
        // filter. Others get a fully transparent filter, so grey from an earlier icon does not
        // carry over on a reused view.
        if (isColorable(context)) {
            imageView.setColorFilter(0xFF757575);
        } else {
            imageView.setColorFilter(0x00000000);
        }
    }

    public static Bitmap loadIcon(final Context context, final String iconFilename) {
        // Icon names are column names of the Weather table. "chance" is stripped, so "chancerain"
        // reads the "rain" column and "nt_chancerain" reads "nt_rain". A null name reads "clear".
        String slug_name = iconFilename == null ? "clear" : iconFilename.replace("chance", "");
        final long iconSetId = SettingsHelper.getWeatherPagesIconSetId(context);
        final Cursor cursor = WidgetDatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT " + slug_name + " FROM Weather WHERE _id=" + iconSetId, null);
        Bitmap bmp = null;
        // When the selected icon set has no row, the result is a null bitmap. The cursor is closed
        // whether or not a row was found.
        if (cursor.moveToFirst()) {
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex(slug_name));
            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        cursor.close();
        return bmp;
    }

    private static boolean isColorable(Context context){
        return isColorableForDay(context, SettingsHelper.getWeatherPagesIconSetId(context));
    }

    /**
     * Reads the colorable flag of the given icon set. A missing row counts as not colorable, and
     * so does a stored 0.
     */
    private static boolean isColorableForDay(Context context, long iconSetId){
        final Cursor cursor = WidgetDatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT colorable FROM Weather WHERE _id=" + iconSetId, null);
        boolean result = false;
        if (cursor.moveToFirst()){
            result = cursor.getInt(cursor.getColumnIndex("colorable")) != 0;
        }
        cursor.close();
        return result;
    }

    /**
     * Weather icons will be updated according to day and night the note that it must
     * be mentioned that see first {@link Weather#condition current} weather's epoch and date in UTC
     * so that we can guess the local time
     *
     * @param weather weather object
     * @return the icon name, prefixed when it's night
     */
    public static String weatherIconName(final Weather weather) {

        // see if it's night right now
        // using UTC time here and hope it's in sync with condition epoch
        return iconNameAt(weather, DateTime.now(DateTimeZone.UTC));

    }

    /**
     * Uses the hour's own condition code and its own time for the night check, not the current
     * conditions.
     */
    public static String iconNameForHour(final Weather weather, int hourIndex){
        String iconName = conditionIconName(getHourForecast(weather, hourIndex).weatherCode);
        if (isNightAtHour(weather, hourIndex)){
            iconName = nightPrefix + iconName;
        }
        return iconName;
    }


    /**
     * Same as {@link #weatherIconName(Weather)} but in a different time moment instead of now.
     *
     * @param weather weather to extract icon from
     * @param time time to compute icon for
     * @return icon name
     */
    public static String iconNameAt(final Weather weather, DateTime time) {

        // see if it's night at the given time
        final boolean isNight = isNightAt(weather, time);

        // get the formal icon name
        final String iconName = conditionIconName(weather.condition.weatherCode);

        // if is night get prefixed icon name
        return isNight ? nightPrefix + iconName : iconName;
    }

    /**
     * The offset is 15 minus the moon age: age 10 gives 5, age 20 gives -5. A non-numeric moonAge
     * throws NumberFormatException.
     */
    public static LocalDate nextMoonPhase(Weather weather){
        LocalDate phase = new LocalDate(weather.condition.epoch);
        phase = phase.plusDays(15 - Integer.valueOf(weather.astronomy.moonAge));
        return phase;
    }

    /**
     * Assumes 15 for full-moon and 0 for new-moon
     * @param weather - the weather
     * @return days/previous-days until the last-new-moon
     */
    public static LocalDate moonPhase(Weather weather){
        LocalDate phase = new LocalDate(weather.condition.epoch);
        int moonAge = Integer.valueOf(weather.astronomy.moonAge);
        // Ages up to 15 pass their negation (age 10 gives -10). Later ages pass 30 minus the age
        // (age 20 gives 10).
        if(moonAge<=15) {
            phase = phase.plusDays(-moonAge);
        }
        else {
            phase = phase.plusDays(30-moonAge);
        }
        return phase;
    }

    public static String conditionName(Codes.Condition condition, Context context){
        String[] conditionNames = context.getResources().getStringArray(R.array.entries_weather_condition);
        String weatherCondition;
        // Falls back to the last name when the condition is null or the resource array is shorter
        // than the enum, so a short translation cannot index out of range.
        if (condition != null && conditionNames.length >= Codes.Condition.values().length) {
            weatherCondition = conditionNames[condition.ordinal()];
        } else {
            weatherCondition = conditionNames[conditionNames.length - 1];
        }
        return weatherCondition;
    }

    public static String moonPhaseName(Codes.Moonphase moonPhase, Context context){
        String[] moonPhaseNames = context.getResources().getStringArray(R.array.entries_moon_phase);
        // No fallback here. A null phase throws NullPointerException, and the array needs one
        // entry per phase.
        return moonPhaseNames[moonPhase.ordinal()];
    }

    public static int sunProgress(Weather weather){
        float localUtcOffset = weather.condition.getUtcOffsetFloat();
        toDateTime(localUtcOffset);
        return (int) ((weather.astronomy.getSunriseHour() * 60 + weather.astronomy.getSunriseMinute())
                / (60*24.f) * 100.f);

    }

    /**
     * Current time at the position defined by the given UTC offset.
     * @param utcOffset position on GMT in float format (3.5 for Iran)
     * @return proper date-time object from given UTC offset
     */
    public static DateTime toDateTime(float utcOffset){
        return toDateTimeInZone(utcOffset, DateTime.now(DateTimeZone.UTC));
    }

    /**
     * Change given datetime to local time position defined by given UTC offset
     * @param utcOffset position on GMT in float format (3.5 for Iran)
     * @param epochTime reference epoch time used to change to local time
     * @return proper date-time object from given UTC offset
     */
    public static DateTime toDateTimeInZone(float utcOffset, DateTime epochTime){
        // The float offset is converted to milliseconds: 3.5 becomes 3.5 * 3,600,000 = 12,600,000
        // ms.
        return epochTime.withZone(DateTimeZone.forOffsetMillis((int) (utcOffset * 60 * 60 * 1000)));
    }

    public static boolean isNight(final Weather weather) {
        return isNightAt(weather, DateTime.now(DateTimeZone.UTC));
    }

    public static boolean isPeriod(final Weather weather, DayPeriod period){
        return isPeriodAt(weather, DateTime.now(DateTimeZone.UTC), period);
    }

    public static boolean isPeriodAt(Weather weather, DateTime time, DayPeriod period){
        DayPeriod dayPeriod =
                getDayPeriod(time, weather.condition.getUtcOffsetFloat(),
                        weather.astronomy.sunrise, weather.astronomy.sunset);
        return dayPeriod.equals(period);
    }

    public static boolean isNightAt(Weather weather, DateTime time){
        DayPeriod dayPeriod =
                getDayPeriod(time, weather.condition.getUtcOffsetFloat(),
                        weather.astronomy.sunrise, weather.astronomy.sunset);
        return dayPeriod.equals(DayPeriod.NIGHT);
    }

    public static boolean isNightAtHour(Weather weather, int hourIndex) {
        HourlyForecast.ForecastHour hourForecast = getHourForecast(weather, hourIndex);
        DateTime forecastTime = hourForecast.getDateTime();
        return WeatherIcons.isNightAt(weather, forecastTime);
    }

    /**
     * MORNING runs from sunrise up to 12:00, AFTERNOON from 12:00 up to sunset, and NIGHT covers
     * everything else, including before sunrise. Sunrise and sunset are HHMM values, e.g. 630 for
     * 6:30.
     */
    public static DayPeriod getDayPeriod(DateTime utcTime, float location, long sunrise, long sunset){
        DayPeriod period;

        // Splits the offset into hours and minutes: 3.5 gives 3 hours and 30 minutes, -3.5 gives
        // -4 hours and 30 minutes.
        int remainMinutes = (int) ((location - Math.floor(location)) * 60);
        int remainHours = (int) Math.floor(location);
        // Values that Astronomy does not accept as four-digit times fall back to 6:00 and 18:00.
        if (!Astronomy.isFourDigitFormatted(sunrise)){
            sunrise = 600; // Default Sunrise hour: 6:00AM
        }
        if (!Astronomy.isFourDigitFormatted(sunset)) {
            sunset = 1800; // Default Sunset hour: 18:00
        }
        LocalDateTime localTime = utcTime.toLocalDateTime();
        localTime = localTime.plusHours(remainHours).plusMinutes(remainMinutes);
        boolean isAfterSunrise = isAfter(localTime, sunrise);
        boolean isAfterNoon = isAfter(localTime, 1200); // 12:00 pm afternoon
        boolean isAfterSunset = isAfter(localTime, sunset);

        AppLog.log(tag, "local time: " + localTime + ", zone: " + remainHours + ":" + remainMinutes);
        AppLog.log(tag, "UTC time: " + utcTime);
        AppLog.log(tag, "sunrise: " + Astronomy.convertFormatted(sunrise));
        AppLog.log(tag, "sunset: " + Astronomy.convertFormatted(sunset));
        AppLog.log(tag, "------------------------------------");

        if (isAfterSunrise && !isAfterNoon){
            period = DayPeriod.MORNING;
        }
        else if (isAfterNoon && !isAfterSunset){
            period = DayPeriod.AFTERNOON;
        }
        else {
            period = DayPeriod.NIGHT;
        }
        return period;
    }

    /**
     * The clock is HHMM: 1230 splits into 12 and 30. The bound is inclusive, so the time counts as
     * after when its hour and minute equal the clock's.
     */
    private static boolean isAfter(LocalDateTime time, long clock){
        int hour = (int) clock / 100;
        int minute = (int) clock % 100;
        return time.getHourOfDay() > hour ||
                ((time.getHourOfDay() == hour)
                        && time.getMinuteOfHour() >= minute);
    }

    public static ArrayList<HourlyForecast.ForecastHour> getHourlyConditions(Weather weather) {
        return weather.hourlyForecast.hourlyConditions;
    }

    /**
     * An index out of range, negative included, falls back to the first hour. When the list is
     * empty it falls back to a new empty ForecastHour.
     */
    public static HourlyForecast.ForecastHour getHourForecast(Weather weather, int index){
        ArrayList<HourlyForecast.ForecastHour> hourlyForecasts = getHourlyConditions(weather);
        HourlyForecast.ForecastHour forecastHour;
        try {
            forecastHour = hourlyForecasts.get(index);
        } catch (IndexOutOfBoundsException ex){
            if (hourlyForecasts == null || hourlyForecasts.size() == 0)
                forecastHour = new HourlyForecast.ForecastHour();
            else
                forecastHour = hourlyForecasts.get(0);
        }
        return forecastHour;
    }

    public static String formatLocalTime(Context context, Condition condition){
        String clockFormat = SettingsHelper.getClockFormat(context);
        return DateTimeFormat.forPattern(clockFormat)
                .withZone(DateTimeZone.forOffsetMillis(condition.getUtcOffsetMillis())
                ).print(condition.epoch);
    }

    public static String formatDate(Context context, Condition condition){
        String dateFormat = SettingsHelper.getDayDatePattern(context);
        return DateTimeFormat.forPattern(dateFormat).print(condition.epoch);
    }

}
