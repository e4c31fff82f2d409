package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A company a visitor may visit: its id, name and logo, as the visit request's company list shows it. */
public class Company implements Serializable {

    private final String id;
    private final String title;
    private final String iconUrl;

    public Company(JSONObject json) {
        id = json.optString("id");
        // Each value falls back to another key: "name" for the title and "image_url" for the icon.
        title = json.optString("title", json.optString("name"));
        iconUrl = json.optString("icon_url", json.optString("image_url"));
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getIconUrl() { return iconUrl; }
}
