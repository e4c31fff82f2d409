/*
 * Reads one corporate directory entry from JSON. Id, name and logo are copied by key. The phones,
 * emails and tags arrays each become a list of CorporatePhones, CorporateEmail or CorporateTag
 * objects, one per array entry, in array order.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of the corporate directory (a department or service to contact): its id, name and logo,
 * and its phone numbers, e-mail addresses and tags (empty when the entry has none).
 */
public class CorporateContact implements Serializable {

    private final int id;
    private final String name;
    private final String imageUrl;
    private final ArrayList<CorporatePhones> phones = new ArrayList<>();
    private final ArrayList<CorporateEmail> emails = new ArrayList<>();
    private final ArrayList<CorporateTag> tags = new ArrayList<>();

    public CorporateContact(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        imageUrl = json.optString("image_url");
        // One array variable serves all three keys in turn; each loop condition checks it for null
        // first, so a missing key just leaves that list empty.
        JSONArray array = json.optJSONArray("phones");
        for (int i = 0; array != null && i < array.length(); i++) {
            phones.add(new CorporatePhones(array.optJSONObject(i)));
        }
        array = json.optJSONArray("emails");
        for (int i = 0; array != null && i < array.length(); i++) {
            emails.add(new CorporateEmail(array.optJSONObject(i)));
        }
        array = json.optJSONArray("tags");
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(new CorporateTag(array.optJSONObject(i)));
        }
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getImageUrl() { return imageUrl; }

    /**
     * These getters hand back the stored lists themselves, not copies.
     */
    public ArrayList<CorporatePhones> getPhones() { return phones; }

    public ArrayList<CorporateEmail> getEmails() { return emails; }

    public ArrayList<CorporateTag> getTags() { return tags; }
}
