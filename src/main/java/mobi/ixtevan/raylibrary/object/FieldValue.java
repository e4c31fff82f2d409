package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user entered in one dynamic field, as sent with a form: the field's id and its values
 * (one for a text field, several for a multiple choice).
 */
public class FieldValue {

    private final String fieldId;
    /** Read directly by the legacy dynamic-field layout. */
    public final List<String> values;

    public FieldValue(String fieldId, List<String> values) {
        this.fieldId = fieldId;
        // A null list becomes empty, so getJsonObject sends an empty "multi_value" instead of
        // failing.
        this.values = values == null ? new ArrayList<>() : values;
    }

    public String getFieldId() {
        return fieldId;
    }

    public List<String> getValues() {
        return values;
    }

    /** {"field_id": id, "multi_value": [values]}, as the form submission takes it. */
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("field_id", fieldId);
            JSONArray array = new JSONArray();
            for (String value : values) {
                array.put(value);
            }
            jsonObject.put("multi_value", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /** The same object in Gson's form, for the new dynamic fields' values. */
    public com.google.gson.JsonObject getJsonObj() {
        // Round trips through text, so each call serializes and parses the whole object again.
        return com.google.gson.JsonParser.parseString(getJsonObject().toString()).getAsJsonObject();
    }
}
