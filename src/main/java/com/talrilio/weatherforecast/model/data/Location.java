/*
 * Describes a place by its coordinates, its full and short city, state and country names, a
 * current-location flag and a last-update value. Equality and the id depend only on names. isFake
 * looks only at the coordinates.
 */
package com.talrilio.weatherforecast.model.data;

/**
 * Contains location coordinates of latitude and longitude also includes
 * addresses of a location such as city name, country name etc.
 */
public class Location {

    public double latitude;
    public double longitude;
    public boolean isCurrentLocation;

    public long lastUpdate;
    public String countryName;        // United States
    public String stateName;          // California
    public String countryShortName;   // US
    public String stateShortName;     // CA
    public String cityName;           // Los Angeles

    /**
     * These are placeholder values: zero coordinates, which make isFake() true, and "-" for every
     * name.
     */
    public Location() {
        latitude = 0;
        longitude = 0;
        isCurrentLocation = false;
        lastUpdate = 0;
        countryName = "-";
        stateName = "-";
        countryShortName = "-";
        stateShortName = "-";
        cityName = "-";
    }

    /**
     * Sets only the coordinates and the three full names. The short names stay null,
     * isCurrentLocation stays false and lastUpdate stays 0, unlike the "-" defaults of the
     * no-argument constructor.
     */
    public Location(String countryName, String stateName, String cityName, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.stateName = stateName;
        this.countryName = countryName;
    }


    @Override
    public String toString() {
        return "City Name: " + cityName + " State Name: " + stateName + " Country Name: " + countryName +
                "\nShort State Name: " + stateShortName + " Short Country Name: " + countryShortName +
                "\nLatitude: " + latitude + " Longitude: " + longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        if (cityName != null ? !cityName.equals(location.cityName) : location.cityName != null)
            return false;
        if (stateName != null ? !stateName.equals(location.stateName) : location.stateName != null)
            return false;
        return !(countryName != null ? !countryName.equals(location.countryName) : location.countryName != null);

    }

    /**
     * True only for exactly 0,0, which is the no-argument constructor's default.
     */
    public boolean isFake() {
        return latitude == 0 && longitude == 0;
    }

    /**
     * Joins three names with no separator, so Los Angeles, CA, US gives "Los AngelesCAUS".
     */
    public String getId() {
        return cityName + stateShortName + countryShortName;
    }
}
