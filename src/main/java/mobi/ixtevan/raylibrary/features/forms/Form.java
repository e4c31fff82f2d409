/*
 * Holds one form definition read from a JSON object: the constructor copies each key into a field
 * exactly once, and the getters hand those values back unchanged. No setters exist, so a Form is
 * fixed after construction; other classes use it both as a list row (FormsAdapter reads the name,
 * image URL and id) and as the nested form inside SubmittedForm.
 */
package mobi.ixtevan.raylibrary.features.forms;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class Form extends RayBaseObject {

    private static long serialVersionUID = -4879683273704139662L;

    private String id;
    private String featureID;
    private String featureName;
    private String imageUrl;

    private int sortItem;
    private int categoryId;
    private int domainId;
    private int isDeleted;
    private int lastUpdated;
    private int publicationState;
    private int availableTo;

    private String name;
    private String description;
    private int rating;

    /**
     * Reads keys only through the opt accessors, so whatever those return for an absent key is
     * stored as-is; flags such as is_deleted stay raw ints rather than booleans.
     */
    public Form(JSONObject json) {
        id = json.optString("id");
        featureID = json.optString("feature_id");
        featureName = json.optString("feature_name");
        imageUrl = json.optString("image_url");
        // The JSON key is item_sort, reversed from the field name.
        sortItem = json.optInt("item_sort");
        categoryId = json.optInt("category_id");
        domainId = json.optInt("domain_id");
        isDeleted = json.optInt("is_deleted");
        lastUpdated = json.optInt("last_update");
        publicationState = json.optInt("publication_state");
        availableTo = json.optInt("available_to");
        name = json.optString("name");
        description = json.optString("description");
        rating = json.optInt("rating");
    }

    //Getter
    public int getDomainId() {
        return domainId;
    }

    public int getSortItem() {
        return sortItem;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getLastUpdated() {
        return lastUpdated;
    }

    public String getId() {
        return id;
    }

    public String getFeatureID() {
        return featureID;
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPublicationState() {
        return publicationState;
    }

    public int getAvailableTo() {
        return availableTo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getRating() {
        return rating;
    }
}
