package com.talrilio.weatherforecast.model;

/**
 * How a provider caches what it fetches or reads: the database always, the memory cache when
 * hasMemoryCache is set.
 */
public class CacheConfig {

    public boolean hasMemoryCache = true;
}
