/*
 * Builds a home-category highlight card from a JSON object: plain fields are copied by key, and
 * the attachments array becomes Attachment objects, with entries that are not objects skipped. The
 * getters return what was stored. The attachment list starts empty, so it is never null after
 * construction.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

/**
 * A highlight card of a home category: title, description and image, optionally opening a feature
 * (featureId, 0 for none), with its attachments.
 */
public class Card implements Serializable {

    /**
     * A fixed version id keeps cards serialized earlier readable after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int featureId;
    private String title;
    private String description;
    private String imageUrl;
    private ArrayList<Attachment> attachments = new ArrayList<>();

    public Card(JSONObject json) {
        id = json.optInt("id");
        featureId = json.optInt("feature_id");
        title = json.optString("title");
        description = json.optString("description");
        imageUrl = json.optString("image_url");
        JSONArray array = json.optJSONArray("attachments");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    attachments.add(new Attachment(item));
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getFeatureId() {
        return featureId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show in this card.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }
}
