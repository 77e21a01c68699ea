/*
 * Plain data for one store theme, built either from a store JSON entry or from an id, name and
 * type alone.
 */
package com.talrilio.weather360.app.store;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreTheme {
    public String name, type, imageUrl, zipUrl;
    public int downloadState, id;
    public JSONObject json;

    public StoreTheme(JSONObject jsonObject, int downloadState) {
        // downloadState is set first; a missing or wrongly typed key stops the copy there, so
        // later fields keep their defaults and json stays null.
        try {
            this.downloadState = downloadState;
            this.id = jsonObject.getInt("_id");
            this.name = jsonObject.getString("name");
            this.type = jsonObject.getString("type");
            this.imageUrl = jsonObject.getString("image_url");
            this.zipUrl = jsonObject.getString("zip_url");
            this.json = jsonObject;
        } catch (JSONException e) {
        }
    }

    /**
     * This form leaves the URLs and json null and downloadState 0.
     */
    public StoreTheme(int id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
