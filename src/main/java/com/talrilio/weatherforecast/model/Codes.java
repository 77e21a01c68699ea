package com.talrilio.weatherforecast.model;

/**
 * Unified codes shared by every weather provider. Both enums are stored in the database by
 * ordinal, and tables elsewhere (WeatherIcons.conditionIconNames,
 * WorldWeatherOnlineProvider.ConditionSets) are indexed by it, so the order is fixed.
 */
public class Codes {

    public enum Condition {
        Drizzle,
        Chance_of_Rain,
        Rain,
        Snow,
        Snow_Grains,
        Ice_Crystals,
        Ice_Pellets,
        Hail,
        Mist,
        Fog,
        Fog_Patches,
        Smoke,
        Volcanic_Ash,
        Widespread_Dust,
        Sand,
        Haze,
        Spray,
        Dust_Whirls,
        Sandstorm,
        Low_Drifting_Snow,
        Low_Drifting_Widespread_Dust,
        Low_Drifting_Sand,
        Blowing_Snow,
        Blowing_Widespread_Dust,
        Blowing_Sand,
        Rain_Mist,
        Rain_Showers,
        Snow_Showers,
        Snow_Blowing_Snow_Mist,
        Ice_Pellet_Showers,
        Hail_Showers,
        Small_Hail_Showers,
        Thunderstorm,
        Chance_of_a_Thunderstorm,
        Thunderstorms_and_Rain,
        Thunderstorms_and_Snow,
        Thunderstorms_and_Ice_Pellets,
        Thunderstorms_with_Hail,
        Thunderstorms_with_Small_Hail,
        Freezing_Drizzle,
        Freezing_Rain,
        Freezing_Fog,
        Patches_of_Fog,
        Shallow_Fog,
        Partial_Fog,
        Overcast,
        Clear,
        Partly_Cloudy,
        Mostly_Cloudy,
        Scattered_Clouds,
        Small_Hail,
        Squalls,
        Funnel_Cloud,
        Unknown_Precipitation,
        Unknown;

        /**
         * The ordinal as stored in the database back to its condition.
         */
        public static Condition getCode(int code) {
            return values()[code];
        }

        /**
         * The name with spaces, e.g. Partly_Cloudy gives "Partly Cloudy", the phrase Wunderground
         * uses.
         */
        @Override
        public String toString() {
            return name().replace('_', ' ');
        }
    }

    public enum Moonphase {
        NEW("New Moon"),
        WAXING_CRESCENT("Waxing Crescent"),
        FIRST_QUARTER("First Quarter"),
        WAXING_GIBBOUS("Waxing Gibbous"),
        FULL("Full Moon"),
        WANING_GIBBOUS("Waning Gibbous"),
        LAST_QUARTER("Last Quarter"),
        WANING_CRESCENT("Waning Crescent");

        private final String text;

        Moonphase(String text) {
            this.text = text;
        }

        /**
         * The phase as Wunderground's phaseofMoon names it.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
