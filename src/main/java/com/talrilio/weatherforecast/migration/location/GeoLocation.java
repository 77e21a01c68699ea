/*
 * Plain holder for a place's name parts and coordinates, with "-" for unknown names and 0.0 for
 * unknown coordinates.
 */
package com.talrilio.weatherforecast.migration.location;

public class GeoLocation {

    public double latitude = 0.0;
    public double longitude = 0.0;
    public String cityName = "-";
    public String stateName = "-";
    public String countryName = "-";

    public GeoLocation() {
    }

    public GeoLocation(String cityName,  String stateName, String countryName,double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryName = countryName;
        this.stateName = stateName;
        this.cityName = cityName;
    }

    /**
     * Only exactly 0,0 counts as fake, so a default-constructed instance is fake.
     */
    public boolean isFake(){
        return latitude == 0.0 && longitude == 0.0;
    }
}
