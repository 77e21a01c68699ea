/*
 * Turns a Google geocoding JSON reply into a Location. with() reads the text and keeps the first
 * result's address components, geometry and formatted address. parse() must be called next: it
 * checks the status, reads the coordinates and files each component's long and short names into
 * slots by type. getLocation() then picks the city, state and country names from those slots. If
 * the text is not JSON, mJsonObject stays null and parse() reports this by throwing.
 */
package com.talrilio.weatherforecast.core.location.geocode;

import com.talrilio.weatherforecast.model.data.Location;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoAPI {

	/**
	 * Templates for String.format: the first takes a free-text address, the second a latitude and
	 * a longitude.
	 */
	public static final String ADDRESS_GEOCODE = "http://maps.google.com/maps/api/geocode/json?address=%s";
	public static final String LATLONG_GEOCODE = "http://maps.google.com/maps/api/geocode/json?latlng=%s,%s";

	private String mFormattedAddress;
	private Double mLatitude;
	private Double mLongitude;
	/**
	 * Each two-slot array holds [long_name, short_name] of the last component seen with that type.
	 */
	private String[] mRoute = new String[2];
	private String[] mNeighborhood = new String[2];
	private String[] mColloquialArea = new String[2];
	private String[] mLocality = new String[2];
	private String[] mSublocality = new String[2];
	private String[] mCountry = new String[2];
	private JSONObject mJsonObject;
	private JSONArray mAddressComponents;
	private JSONObject mGeometry;
	/**
	 * Index n holds level n+1, so "sublocality_level_1" goes to index 0; sublocality levels keep
	 * long names only.
	 */
	private String[] mSublocalityLevels = new String[5];
	private String[] mAdministrativeAreaLevels = new String[5];
	private String[] mAdministrativeAreaLevelsShortNames = new String[5];

	private GeoAPI() {
	}

	public static GeoAPI with(String json) {
		GeoAPI format = new GeoAPI();
		format.setJson(json);
		return format;
	}

	private void setJson(String json) {
		try {
			mJsonObject = new JSONObject(json);
			// Only the first result is used. A failure here is printed and swallowed, so any field
			// not yet set stays null.
			JSONObject firstItem = mJsonObject.getJSONArray("results").getJSONObject(0);
			mAddressComponents = firstItem.getJSONArray("address_components");
			mGeometry = firstItem.getJSONObject("geometry").getJSONObject("location");
			mFormattedAddress = firstItem.getString("formatted_address");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns this so calls can be chained as with(json).parse().getLocation(...); until it runs,
	 * every slot is null.
	 */
	public GeoAPI parse() throws JSONException {
		if (mJsonObject == null) {
			throw new JSONException("reply is not valid JSON");
		}
		// A status other than "ok", in any letter case, is rejected; getString throws if "status"
		// is absent.
		if (mJsonObject.getString("status") != null && !mJsonObject.getString("status").equalsIgnoreCase("ok")) {
			throw new JSONException("status is not ok");
		}

		mLatitude = mGeometry.getDouble("lat");
		mLongitude = mGeometry.getDouble("lng");
		for (int i = 0; i < mAddressComponents.length(); i++) {
			JSONObject addressComponent = mAddressComponents.getJSONObject(i);
			String longName = addressComponent.getString("long_name");
			String shortName = addressComponent.getString("short_name");
			// Components with an empty long name are skipped entirely.
			if (longName.length() > 0) {
				ArrayList<String> addressComponentsTypes = getAddressComponentsTypes(addressComponent);
				// A component listing several types fills every matching slot, and later
				// components overwrite earlier ones of the same type.
				for (int j = 0; j < addressComponentsTypes.size(); j++) {
					switch (addressComponentsTypes.get(j)) {
						case "route":
							mRoute[0] = longName;
							mRoute[1] = shortName;
							break;
						case "neighborhood":
							mNeighborhood[0] = longName;
							mNeighborhood[1] = shortName;
							break;
						case "colloquial_area":
							mColloquialArea[0] = longName;
							mColloquialArea[1] = shortName;
							break;
						case "locality":
							mLocality[0] = longName;
							mLocality[1] = shortName;
							break;
						case "sublocality":
							mSublocality[0] = longName;
							mSublocality[1] = shortName;
							break;
						case "sublocality_level_1":
							mSublocalityLevels[0] = longName;
							break;
						case "sublocality_level_2":
							mSublocalityLevels[1] = longName;
							break;
						case "sublocality_level_3":
							mSublocalityLevels[2] = longName;
							break;
						case "sublocality_level_4":
							mSublocalityLevels[3] = longName;
							break;
						case "sublocality_level_5":
							mSublocalityLevels[4] = longName;
							break;
						case "administrative_area_level_1":
							mAdministrativeAreaLevels[0] = longName;
							mAdministrativeAreaLevelsShortNames[0] = shortName;
							break;
						case "administrative_area_level_2":
							mAdministrativeAreaLevels[1] = longName;
							mAdministrativeAreaLevelsShortNames[1] = shortName;
							break;
						case "administrative_area_level_3":
							mAdministrativeAreaLevels[2] = longName;
							mAdministrativeAreaLevelsShortNames[2] = shortName;
							break;
						case "administrative_area_level_4":
							mAdministrativeAreaLevels[3] = longName;
							mAdministrativeAreaLevelsShortNames[3] = shortName;
							break;
						case "administrative_area_level_5":
							mAdministrativeAreaLevels[4] = longName;
							mAdministrativeAreaLevelsShortNames[4] = shortName;
							break;
						case "country":
							mCountry[0] = longName;
							mCountry[1] = shortName;
							break;

					}
				}
			}
		}

		return this;
	}


	/**
	 * Returns the component's type strings with "political" removed.
	 */
	private ArrayList<String> getAddressComponentsTypes(JSONObject address_component) throws JSONException {
		JSONArray types = address_component.getJSONArray("types");

		ArrayList<String> strTypes = new ArrayList<>();
		for (int i = 0; i < types.length(); i++) {
			String type = types.get(i).toString();
			if (!type.equals("political")) {
				strTypes.add(type);
			}
		}

		return strTypes;
	}


	/**
	 * With cityPreferred the broadest area wins (locality, sublocality, sublocality level 1,
	 * neighborhood, colloquial area, route); without it the finest wins (neighborhood, sublocality
	 * level 1, route, colloquial area, sublocality, locality).
	 */
	public Location getLocation(boolean cityPreferred) {
		Location location = new Location();

		//prepare city name
		if (cityPreferred) {
			if (mLocality[0] != null) {
				location.cityName = mLocality[0];
			} else if (mSublocality[0] != null) {
				location.cityName = mSublocality[0];
			} else if (mSublocalityLevels[0] != null) {
				location.cityName = mSublocalityLevels[0];
			} else if (mNeighborhood[0] != null) {
				location.cityName = mNeighborhood[0];
			} else if (mColloquialArea[0] != null) {
				location.cityName = mColloquialArea[0];
			} else if (mRoute[0] != null) {
				location.cityName = mRoute[0];
			}
		} else {
			if (mNeighborhood[0] != null) {
				location.cityName = mNeighborhood[0];
			} else if (mSublocalityLevels[0] != null) {
				location.cityName = mSublocalityLevels[0];
			} else if (mRoute[0] != null) {
				location.cityName = mRoute[0];
			} else if (mColloquialArea[0] != null) {
				location.cityName = mColloquialArea[0];
			} else if (mSublocality[0] != null) {
				location.cityName = mSublocality[0];
			} else if (mLocality[0] != null) {
				location.cityName = mLocality[0];
			}
		}
		//prepare state name
		if (mAdministrativeAreaLevels[0] != null) {
			location.stateName = mAdministrativeAreaLevels[0];
			location.stateShortName = mAdministrativeAreaLevelsShortNames[0];

		}

		//prepare country name
		location.countryName = mCountry[0];
		location.countryShortName = mCountry[1];

		//check if city is empty
		if (location.stateName != null && !location.stateName.equals("-") &&
				(location.cityName == null || location.cityName.equals("-"))) {
			if (mAdministrativeAreaLevels[1] != null) {
				location.cityName = mAdministrativeAreaLevels[1];
			}
		}

		// Last fallback: the state name, which may itself be null, so cityName can still end up
		// null.
		if (location.cityName == null || location.cityName.equals("-")) {
			location.cityName = location.stateName;
		}

		//prepare lat/long
		location.latitude = mLatitude;
		location.longitude = mLongitude;
		return location;
	}

	@Override
	public String toString() {
		// Debug dump of the collected slots, the formatted address and the coordinates; empty
		// slots print as "null".
		return "neighborhood: "
				+ Arrays.toString(mNeighborhood)
				+ " sublocality: "
				+ Arrays.toString(mSublocality)
				+ " \n sublocalities: "+getArrayString(mSublocalityLevels)
				+ " \nlocality: "
				+ Arrays.toString(mLocality)
				+ " admins: "+getArrayString(mAdministrativeAreaLevels)+"\n country: "+Arrays.toString(mCountry)
				+ " \n"
				+ mFormattedAddress
				+" \n"+ mLatitude + " , " + mLongitude;
	}

	/**
	 * Reads exactly indexes 0 to 4, so it needs an array of at least five elements, like the level
	 * arrays.
	 */
	private String getArrayString(String[] arr) {
		return arr[0] + " " + arr[1] + " " + arr[2] + " " + arr[3] + " " + arr[4];
	}
}
