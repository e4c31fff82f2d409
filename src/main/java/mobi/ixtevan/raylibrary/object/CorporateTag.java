package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A tag of a corporate directory entry (CorporateContact.getTags); tapping it searches the directory. */
public class CorporateTag implements Serializable {

    private final String name;

    public CorporateTag(JSONObject json) {
        // Only the "name" key is read; the tag keeps nothing else.
        name = json.optString("name");
    }

    public String getName() { return name; }
}
