/*
 * A location value holding country, state and city names, coordinates and an optional timezone. It
 * round-trips all six fields through a Bundle, but saves only the three names to
 * SharedPreferences. toLocation converts it to the weatherforecast Location without the timezone.
 * Equality looks only at the three names, and isUnset looks only at the coordinates.
 */
package com.talrilio.weather360.app.weatherpages.old;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.talrilio.weatherforecast.model.data.Location;

public class SavedLocation {
	/**
	 * Keys for SharedPreferences. These are separate from the Bundle keys below, so the two stores
	 * do not share names.
	 */
	private final static String
			PREF_COUNTRY = "country",
			PREF_STATE = "b",
			PREF_CITY = "c";
	private final static String
			COUNTRY_KEY = "country_key",
			STATE_KEY = "state_key",
			CITY_KEY = "city_key",
			LATITUDE_KEY = "latitude_key",
			LONGITUDE_KEY = "longitude_key",
			TIMEZONE_KEY = "timezone_key";
	private double latitude = 0.0;
	private double longitude = 0.0;
	private String city, state, country, timezone;

	/**
	 * Leaves every string null and both coordinates at 0.0, so isUnset is true.
	 */
	public SavedLocation() {

	}

	public SavedLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public SavedLocation(String country, String state, String city, double latitude, double longitude) {
		this.country = country;
		this.state = state;
		this.city = city;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public SavedLocation(String country, String state, String city, double latitude, double longitude,
						 String timezone) {
		this(country, state, city, latitude, longitude);
		this.timezone = timezone;
	}

	@Override
	public boolean equals(Object o) {
		// The receiver's country, state and city must be non-null, because equals is called on
		// them. The argument's fields may be null. Coordinates and timezone are ignored, so two
		// copies of a city with different coordinates are equal.
		return o instanceof SavedLocation &&
				country.equals(((SavedLocation) o).country) &&
				state.equals(((SavedLocation) o).state) &&
				city.equals(((SavedLocation) o).city);
	}

	public void saveToPreferences(SharedPreferences preferences) {
		// commit writes synchronously on the calling thread. Coordinates and timezone are not
		// stored.
		preferences.edit()
				.putString(PREF_COUNTRY, country)
				.putString(PREF_STATE, state)
				.putString(PREF_CITY, city)
				.commit();
	}

	@Override
	public String toString() {
		// Joins the three names with underscores, so country X, state Y and city Z give X_Y_Z. A
		// null field appears as the word null.
		return country + "_" + state + "_" + city;
	}

	/* -------------- GETTER & SETTERS ------------------ */
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public static SavedLocation fromBundle(Bundle bundle) {
		// A missing key gives a null string or a coordinate of 0.0. A bundle without coordinates
		// therefore produces a location where isUnset is true.
		String country = bundle.getString(COUNTRY_KEY);
		String state = bundle.getString(STATE_KEY);
		String city = bundle.getString(CITY_KEY);
		String timezone = bundle.getString(TIMEZONE_KEY);
		double latitude = bundle.getDouble(LATITUDE_KEY);
		double longitude = bundle.getDouble(LONGITUDE_KEY);

		return new SavedLocation(country, state, city, latitude, longitude, timezone);
	}

	public static Bundle toBundle(SavedLocation savedLocation) {
		Bundle bundle = new Bundle();
		bundle.putString(COUNTRY_KEY, savedLocation.getCountry());
		bundle.putString(STATE_KEY, savedLocation.getState());
		bundle.putString(CITY_KEY, savedLocation.getCity());
		bundle.putString(TIMEZONE_KEY, savedLocation.getTimezone());
		bundle.putDouble(LATITUDE_KEY, savedLocation.getLatitude());
		bundle.putDouble(LONGITUDE_KEY, savedLocation.getLongitude());

		return bundle;
	}

	public Bundle getBundle() {
		return toBundle(this);
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public boolean isUnset() {
		// A real location at exactly 0.0, 0.0 also counts as unset.
		return latitude == 0.0 && longitude == 0.0;
	}

	public Location toLocation() {
		// The timezone is not passed on.
		return new Location(country, state, city, latitude, longitude);
	}
}
