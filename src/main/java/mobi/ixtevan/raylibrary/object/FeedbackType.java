package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A kind of suggestion the suggestion box offers (complaint, idea ...): its id and name. */
public class FeedbackType implements Serializable {

    private final int id;
    private final String typeName;

    public FeedbackType(JSONObject json) {
        id = json.optInt("id");
        // Falls back to "name" when the reply has no "type_name".
        typeName = json.optString("type_name", json.optString("name"));
    }

    public int getId() { return id; }

    public String getTypeName() { return typeName; }
}
