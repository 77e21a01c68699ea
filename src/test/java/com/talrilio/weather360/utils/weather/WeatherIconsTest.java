/*
 * Checks that icon images come from the icon set saved in preferences. Also checks that icon names
 * switch to their night form by comparing a UTC time, shifted by the place's offset, with its
 * sunrise and sunset. Native graphics mode decodes real bitmaps, so images can be compared pixel
 * by pixel.
 */
package com.talrilio.weather360.utils.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.talrilio.weatherforecast.model.Codes;
import com.talrilio.weatherforecast.model.data.HourlyForecast;
import com.talrilio.weatherforecast.model.data.Weather;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherIconsTest {

    private static DateTime utc(int hour, int minute) {
        // A fixed date, 1 June 2024, so only the hour and minute differ between cases.
        return new DateTime(2024, 6, 1, hour, minute, DateTimeZone.UTC);
    }

    /**
     * Sunrise 545 and sunset 1830 act as 5:45 and 18:30 local time in the cases below.
     */
    private static Weather weather(String utcOffset) {
        Weather weather = new Weather();
        weather.condition.weatherCode = Codes.Condition.Partly_Cloudy;
        weather.condition.utcOffset = utcOffset;
        weather.astronomy.sunrise = 545;
        weather.astronomy.sunset = 1830;
        return weather;
    }

    @Test
    public void loadIconGivesTheChosenSetsImageOfTheCondition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("weather_pages_icon_set_id", 6).commit();

        // The night prefix plus the condition's icon name must resolve to the same image as
        // nt_rain.png in that set.
        Bitmap icon = WeatherIcons.loadIcon(context,
                WeatherIcons.nightPrefix + WeatherIcons.conditionIconName(Codes.Condition.Chance_of_Rain));

        Bitmap expected = BitmapFactory.decodeStream(context.getAssets().open("Weather/6/nt_rain.png"));
        assertTrue(icon.sameAs(expected));
        assertEquals("Chance of Rain", WeatherIcons.conditionName(Codes.Condition.Chance_of_Rain, context));
    }

    @Test
    public void iconNameTurnsToNightAfterThePlacesSunset() {
        Weather tehran = weather("3.5");
        // Offset "3.5" adds 3 h 30 min. 14:59 UTC is 18:29 local, still day. 15:00 is 18:30, the
        // sunset minute, already night. 2:14 is 5:44, night. 2:15 is 5:45, the sunrise minute, day
        // again.
        assertEquals("partlycloudy", WeatherIcons.iconNameAt(tehran, utc(14, 59)));
        assertEquals("nt_partlycloudy", WeatherIcons.iconNameAt(tehran, utc(15, 0)));
        assertEquals("nt_partlycloudy", WeatherIcons.iconNameAt(tehran, utc(2, 14)));
        assertEquals("partlycloudy", WeatherIcons.iconNameAt(tehran, utc(2, 15)));

        // -3.5 h: 21:59 UTC is 18:29 there
        Weather newfoundland = weather("-3.5");
        assertEquals("partlycloudy", WeatherIcons.iconNameAt(newfoundland, utc(21, 59)));
        assertEquals("nt_partlycloudy", WeatherIcons.iconNameAt(newfoundland, utc(22, 0)));

        HourlyForecast.ForecastHour hour = new HourlyForecast.ForecastHour();
        hour.weatherCode = Codes.Condition.Rain;
        hour.epoch = utc(16, 0).getMillis();
        tehran.hourlyForecast.hourlyConditions.add(hour);
        // The forecast hour at 16:00 UTC is 19:30 local, after sunset, so its rain icon takes the
        // night form.
        assertEquals("nt_rain", WeatherIcons.iconNameForHour(tehran, 0));

        tehran.condition.epoch = utc(15, 0).getMillis();
        // The condition's epoch at 15:00 UTC is shown in the place's own time, 18:30.
        assertEquals("18:30", WeatherIcons.formatLocalTime(RuntimeEnvironment.getApplication(), tehran.condition));
    }
}
