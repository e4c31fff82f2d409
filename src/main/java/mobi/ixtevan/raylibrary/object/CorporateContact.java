package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** An entry of the corporate directory (a department or service to contact): its id, name and logo. */
public class CorporateContact implements Serializable {

    private final int id;
    private final String name;
    private final String imageUrl;

    public CorporateContact(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        imageUrl = json.optString("image_url");
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getImageUrl() { return imageUrl; }
}
