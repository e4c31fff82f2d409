/*
 * Holds the stored value of a dynamic field: ids for the record, field and app, their names, a
 * single value string and a list of SingleValue entries for multi-valued answers. Two constructors
 * read the full record, one from JSON and one from the API model. The list-only constructors set
 * just the values, so the other fields stay at Java defaults (0 or null).
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.authentication.model.ValueFieldFromApi;

import org.json.JSONException;

public class RayFieldValue extends RayBaseObject {

    private int id;
    private int fieldId;
    private String valueField;
    private String fieldIdName;
    private int appId;
    private String appName;
    private List<SingleValue> singleValues;

    public RayFieldValue(JSONObject jsonObject) {

        this.id = jsonObject.optInt("id");
        this.fieldId = jsonObject.optInt("field_id");
        this.valueField = jsonObject.optString("value_field");
        this.fieldIdName = jsonObject.optString("field_id_name");
        this.appId = jsonObject.optInt("app_id");
        this.appName = jsonObject.optString("app_name");

        singleValues = new ArrayList<>();
        // Each element of "multi_value" becomes one SingleValue, in array order.
        JSONArray values = jsonObject.optJSONArray("multi_value");

        for (int i = 0; i < values.length(); i++) {

            try {
                singleValues.add(new SingleValue(values.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Keeps the caller's list itself, not a copy; fieldId, the names and appId stay 0 or null.
     */
    public RayFieldValue(int id, ArrayList<SingleValue> values) {
        this.id = id;
        this.singleValues = values;
    }

    public RayFieldValue(ValueFieldFromApi base) {

        this.id = base.getId();
        this.fieldId = base.getFieldID();
        this.valueField = base.getValueField();
        this.fieldIdName = base.getFieldIdName();
        this.appId = base.getAppId();
        this.appName = base.getAppName();

        singleValues = new ArrayList<>();
        JsonArray values = base.getMultiValue();

        for (int i = 0; i < values.size(); i++) {

            try {
                singleValues.add(new SingleValue(values.get(i).getAsJsonObject()));
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public RayFieldValue(List<SingleValue> values) {
        this.singleValues = values;
    }

    public int getId() {
        return id;
    }

    public int getFieldId() {
        return fieldId;
    }

    public String getValueField() {
        return valueField;
    }

    public String getFieldIdName() {
        return fieldIdName;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the live list, so changes made by a caller are seen here.
     */
    public List<SingleValue> getSingleValues() {
        return singleValues;
    }

    public void setSingleValues(List<SingleValue> singleValue) {
        singleValues = singleValue;
    }

    public void setValueField(String valueField) {
        this.valueField = valueField;
    }
}
