/*
 * Checks which animation scene class and which background drawable AnimationSelector picks for a
 * weather condition at a given local hour, and for null weather. The helper weather builds each
 * input with a UTC offset picked from the current UTC hour, so the local hour is the requested one
 * whenever the test runs. The first test walks a table of condition groups at 9 and 22. The second
 * covers drizzle, chance of rain, hail at night and null.
 */
package com.talrilio.weather360.animation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talrilio.game.scene.cloudy.DayCloudyScene;
import com.talrilio.game.scene.cloudy.NightCloudyScene;
import com.talrilio.game.scene.sky.NightScene;
import com.talrilio.game.scene.sky.SunnyScene;
import com.talrilio.scenes.dusty.DustyMoonScene;
import com.talrilio.scenes.dusty.DustySunScene;
import com.talrilio.scenes.foggy.FoggyMoonScene;
import com.talrilio.scenes.foggy.FoggySunScene;
import com.talrilio.scenes.rainy.RainyPlainScene;
import com.talrilio.scenes.rainy.RainyStarScene;
import com.talrilio.weather.snowy.SnowyBasicScene;
import com.talrilio.weather.snowy.SnowyStarScene;
import com.talrilio.weather.stormy.StormyMoonScene;
import com.talrilio.weather.stormy.StormySunScene;
import com.talrilio.weather360.R;
import com.talrilio.weatherforecast.model.Codes.Condition;
import com.talrilio.weatherforecast.model.data.Weather;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationSelectorTest {

    /**
     * Weather of a place whose local hour is now the given one, with sunrise at 6:00 and sunset at 18:00.
     */
    private static Weather weather(Condition code, int localHour) {
        Weather weather = new Weather();
        weather.condition.weatherCode = code;
        // The offset is the gap from the current UTC hour to the wanted local hour, kept in 0..23
        // by adding 24 before the modulo; at 14:00 UTC a request for 9 gives (9 - 14 + 24) % 24 =
        // 19, and 14 + 19 = 33 wraps to 9.
        weather.condition.utcOffset = String.valueOf((localHour - DateTime.now(DateTimeZone.UTC).getHourOfDay() + 24) % 24);
        weather.astronomy.sunrise = 600;
        weather.astronomy.sunset = 1800;
        return weather;
    }

    @Test
    public void eachGroupHasItsDayAndNightScene() {
        // Each row holds a condition, the scene expected by day, and the scene expected by night;
        // the condition picked for a row stands for its whole weather group.
        Object[][] groups = {
                {Condition.Clear, SunnyScene.class, NightScene.class},
                {Condition.Funnel_Cloud, DayCloudyScene.class, NightCloudyScene.class},
                {Condition.Sandstorm, DustySunScene.class, DustyMoonScene.class},
                {Condition.Haze, FoggySunScene.class, FoggyMoonScene.class},
                {Condition.Freezing_Drizzle, RainyPlainScene.class, RainyStarScene.class},
                {Condition.Hail, SnowyBasicScene.class, SnowyStarScene.class},
                {Condition.Squalls, StormySunScene.class, StormyMoonScene.class}};
        for (Object[] group : groups) {
            // Hour 9 lies after the 600 sunrise and before the 1800 sunset, so it selects the day
            // scene; hour 22 below lies after sunset and selects the night scene.
            assertEquals(group[1], AnimationSelector.selectAnimationClass(weather((Condition) group[0], 9)));
            assertEquals(group[2], AnimationSelector.selectAnimationClass(weather((Condition) group[0], 22)));
        }
    }

    /** Drizzle and a chance of rain are rain in both the scene and the icon. */
    @Test
    public void drizzleAndChanceOfRainAreRainAndMissingWeatherGivesTheSunnySceneAndClearIcon() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(RainyStarScene.class, AnimationSelector.selectAnimationClass(weather(Condition.Chance_of_Rain, 22)));
        assertEquals(RainyPlainScene.class, AnimationSelector.selectAnimationClass(weather(Condition.Drizzle, 9)));
        assertEquals(R.drawable.nav_rainy_night,
                AnimationSelector.selectBackgroundResource(context, weather(Condition.Chance_of_Rain, 22)));
        assertEquals(R.drawable.nav_rainy, AnimationSelector.selectBackgroundResource(context, weather(Condition.Drizzle, 9)));
        // Null weather falls back to the sunny day scene here and to the clear drawable on the
        // next line.
        assertEquals(SunnyScene.class, AnimationSelector.selectAnimationClass(null));
        assertEquals(R.drawable.nav_clear, AnimationSelector.selectBackgroundResource(context, null));
        // Hail uses the snowy scenes in the table above, and its night drawable is the snowy night
        // one.
        assertEquals(R.drawable.nav_snowy_night,
                AnimationSelector.selectBackgroundResource(context, weather(Condition.Hail, 22)));
    }
}
