/*
 * One entry of a multi-valued answer, an id and its text, which can be read from either JSON
 * library and is Serializable.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import com.google.gson.JsonObject;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

public class SingleValue implements Serializable {

    private int id;
    private String valueField;

    public SingleValue(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.valueField = jsonObject.optString("value_field");

    }

    /**
     * Unlike the opt reads above, this needs both keys present and non-null, since Gson's get
     * returns null for a missing key.
     */
    public SingleValue(JsonObject jsonObject) {
        this.id = jsonObject.get("id").getAsInt();
        this.valueField = jsonObject.get("value_field").getAsString();

    }

    public SingleValue(int id, String valueField) {
        this.id = id;
        this.valueField = valueField;
    }


    public int getId() {
        return id;
    }

    public String getValueField() {
        return valueField;
    }
}
