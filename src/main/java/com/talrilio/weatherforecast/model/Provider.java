package com.talrilio.weatherforecast.model;

/**
 * The weather sources. The short name prefixes the keys of stored and cached weather.
 */
public class Provider {

    public enum Type {
        WORLD_WEATHER_ONLINE("wwo"), WUNDERGROUND("wu"), FORECAST("fio");

        public String shortName;

        Type(String shortName) {
            this.shortName = shortName;
        }
    }
}
