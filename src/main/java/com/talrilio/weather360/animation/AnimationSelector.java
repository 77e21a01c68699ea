/*
 * Maps a forecast Weather to a scene class for the animation and to a theme-dependent background
 * resource. Both static methods sort the condition's weatherCode into the same seven families
 * (clear, cloudy, dusty, foggy, rainy, snowy, stormy) and use WeatherIcons.isNight to pick the
 * night or day variant. They differ in their fallbacks. A missing weather or code gives SunnyScene
 * for the animation, while the background still follows night or day for a null code and uses the
 * cloudy day image for codes outside the groups. Neither method keeps state.
 */
package com.talrilio.weather360.animation;

import android.content.Context;

import com.talrilio.game.scene.cloudy.DayCloudyScene;
import com.talrilio.game.scene.cloudy.NightCloudyScene;
import com.talrilio.scenes.dusty.DustyMoonScene;
import com.talrilio.scenes.dusty.DustySunScene;
import com.talrilio.scenes.foggy.FoggyMoonScene;
import com.talrilio.scenes.foggy.FoggySunScene;
import com.talrilio.scenes.rainy.RainyPlainScene;
import com.talrilio.scenes.rainy.RainyStarScene;
import com.talrilio.game.scene.sky.NightScene;
import com.talrilio.game.scene.sky.SunnyScene;
import com.talrilio.weather.snowy.SnowyBasicScene;
import com.talrilio.weather.snowy.SnowyStarScene;
import com.talrilio.weather.stormy.StormyMoonScene;
import com.talrilio.weather.stormy.StormySunScene;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.model.data.Weather;

public class AnimationSelector {

    /**
     * Returns a class, not an instance, so no scene is built here. Falls back to SunnyScene
     * whenever weather, its condition or its weatherCode is null.
     */
    public static Class<?> selectAnimationClass(Weather weather) {
        Class<?> animationClass;
        if(weather != null && weather.condition != null && weather.condition.weatherCode != null) {
            // Computed only after the null checks pass, so WeatherIcons.isNight never receives a
            // null weather from this method.
            boolean isNight = WeatherIcons.isNight(weather);

            switch (weather.condition.weatherCode) {
                case Clear:
                // Unknown and Unknown_Precipitation are grouped with Clear, so an unrecognised
                // reading still shows the clear-sky scene for the time of day.
                case Unknown:
                case Unknown_Precipitation:
                    // Example: Clear with isNight true gives NightScene, and with isNight false
                    // gives SunnyScene.
                    animationClass = isNight ? NightScene.class : SunnyScene.class;
                    break;
                case Overcast:
                case Partly_Cloudy:
                case Mostly_Cloudy:
                case Scattered_Clouds:
                // Funnel_Cloud is treated as cloudy here, not stormy.
                case Funnel_Cloud:
                    animationClass = isNight ? NightCloudyScene.class : DayCloudyScene.class;
                    break;
                case Smoke:
                case Volcanic_Ash:
                case Widespread_Dust:
                case Sand:
                case Dust_Whirls:
                case Sandstorm:
                case Low_Drifting_Widespread_Dust:
                case Low_Drifting_Sand:
                case Blowing_Widespread_Dust:
                case Blowing_Sand:
                    animationClass = isNight ? DustyMoonScene.class : DustySunScene.class;
                    break;
                case Mist:
                case Fog:
                case Fog_Patches:
                case Haze:
                case Spray:
                case Freezing_Fog:
                case Patches_of_Fog:
                case Shallow_Fog:
                case Partial_Fog:
                    animationClass = isNight ? FoggyMoonScene.class : FoggySunScene.class;
                    break;
                case Drizzle:
                case Chance_of_Rain:
                case Rain:
                case Rain_Mist:
                case Rain_Showers:
                // Freezing drizzle and freezing rain use the rainy scenes; only solid
                // precipitation goes to the snowy group below.
                case Freezing_Drizzle:
                case Freezing_Rain:
                    animationClass = isNight ? RainyStarScene.class : RainyPlainScene.class;
                    break;
                case Snow:
                case Snow_Grains:
                case Ice_Crystals:
                case Ice_Pellets:
                // Hail and ice pellets share the snowy scenes with snow.
                case Hail:
                case Low_Drifting_Snow:
                case Blowing_Snow:
                case Snow_Showers:
                case Snow_Blowing_Snow_Mist:
                case Ice_Pellet_Showers:
                case Hail_Showers:
                case Small_Hail_Showers:
                case Small_Hail:
                    animationClass = isNight ? SnowyStarScene.class : SnowyBasicScene.class;
                    break;
                case Thunderstorm:
                case Chance_of_a_Thunderstorm:
                case Thunderstorms_and_Rain:
                case Thunderstorms_and_Snow:
                case Thunderstorms_and_Ice_Pellets:
                case Thunderstorms_with_Hail:
                case Thunderstorms_with_Small_Hail:
                // Squalls join the thunderstorm group.
                case Squalls:
                    animationClass = isNight ? StormyMoonScene.class : StormySunScene.class;
                    break;
                // Codes outside every group above get SunnyScene without checking isNight, so such
                // a code shows the day sun even at night.
                default:
                    animationClass = SunnyScene.class;
                    break;
            }
        } else {
            animationClass = SunnyScene.class;
        }
        return animationClass;
    }

    /**
     * Returns a resource id from ThemeHelper, so the same condition can map to different images
     * under different themes. A non-null weather must also carry a non-null condition, because
     * weather.condition.weatherCode is read directly.
     */
    public static int selectBackgroundResource(Context context, Weather weather) {
        int bgRes;
        // Null weather is never night.
        boolean isNight = weather != null && WeatherIcons.isNight(weather);

        if (weather == null) {
            bgRes = ThemeHelper.getClearIcon(context);
        } else if (weather.condition.weatherCode == null) {
            bgRes = isNight ? ThemeHelper.getClearNightIcon(context) : ThemeHelper.getClearIcon(context);
        } else {
            switch (weather.condition.weatherCode) {
                case Clear:
                case Unknown:
                case Unknown_Precipitation:
                    bgRes = isNight ? ThemeHelper.getClearNightIcon(context) : ThemeHelper.getClearIcon(context);
                    break;
                case Overcast:
                case Partly_Cloudy:
                case Mostly_Cloudy:
                case Scattered_Clouds:
                case Funnel_Cloud:
                    bgRes = isNight ? ThemeHelper.getCloudyNightIcon(context) : ThemeHelper.getCloudyIcon(context);
                    break;
                case Smoke:
                case Volcanic_Ash:
                case Widespread_Dust:
                case Sand:
                case Dust_Whirls:
                case Sandstorm:
                case Low_Drifting_Widespread_Dust:
                case Low_Drifting_Sand:
                case Blowing_Widespread_Dust:
                case Blowing_Sand:
                    bgRes = isNight ? ThemeHelper.getDustyNightIcon(context) : ThemeHelper.getDustyIcon(context);
                    break;
                case Mist:
                case Fog:
                case Fog_Patches:
                case Haze:
                case Spray:
                case Freezing_Fog:
                case Patches_of_Fog:
                case Shallow_Fog:
                case Partial_Fog:
                    // Example: Haze at night gives getFoggyNightIcon, which pairs with
                    // FoggyMoonScene from selectAnimationClass.
                    bgRes = isNight ? ThemeHelper.getFoggyNightIcon(context) : ThemeHelper.getFoggyIcon(context);
                    break;
                case Drizzle:
                case Chance_of_Rain:
                case Rain:
                case Rain_Mist:
                case Rain_Showers:
                case Freezing_Drizzle:
                case Freezing_Rain:
                    bgRes = isNight ? ThemeHelper.getRainyNightIcon(context) : ThemeHelper.getRainyIcon(context);
                    break;
                case Snow:
                case Snow_Grains:
                case Ice_Crystals:
                case Ice_Pellets:
                case Hail:
                case Low_Drifting_Snow:
                case Blowing_Snow:
                case Snow_Showers:
                case Snow_Blowing_Snow_Mist:
                case Ice_Pellet_Showers:
                case Hail_Showers:
                case Small_Hail_Showers:
                case Small_Hail:
                    bgRes = isNight ? ThemeHelper.getSnowyNightIcon(context) : ThemeHelper.getSnowyIcon(context);
                    break;
                case Thunderstorm:
                case Chance_of_a_Thunderstorm:
                case Thunderstorms_and_Rain:
                case Thunderstorms_and_Snow:
                case Thunderstorms_and_Ice_Pellets:
                case Thunderstorms_with_Hail:
                case Thunderstorms_with_Small_Hail:
                case Squalls:
                    bgRes = isNight ? ThemeHelper.getStormyNightIcon(context) : ThemeHelper.getStormyIcon(context);
                    break;
                // This fallback is the cloudy day image, not the clear one, so it differs from the
                // SunnyScene default in selectAnimationClass.
                default:
                    bgRes = ThemeHelper.getCloudyIcon(context);
                    break;
            }

        }
        return bgRes;
    }
}
