/*
 * Models a choice field: its id, label, whether several options may be picked, an upper limit and
 * the list of options. It can be built from explicit values, from JSON or from the API model. Each
 * path converts the multi-select flag and fills the option list with ManyChooseValue entries, each
 * of which holds one option.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.authentication.model.ChooseFieldFromApi;
import mobi.ixtevan.raylibrary.features.authentication.model.ManyChooseValueFromApi;

public class ChooseField extends RayBaseObject {

    private int id;
    private String displayName;
    private boolean isMulti;
    private int fieldConfId;
    private int upTo;
    /**
     * Created empty at declaration, so each constructor only appends to it.
     */
    private ArrayList<ManyChooseValue> values = new ArrayList<>();


    public ChooseField() {}

    public ChooseField(int id, String displayName,
                       boolean isMulti, int fieldConfId, int upTo,
                       ArrayList<ManyChooseValue> values) {
        this.id = id;
        this.displayName = displayName;
        this.isMulti = isMulti;
        this.fieldConfId = fieldConfId;
        this.upTo = upTo;
        // addAll copies the caller's elements into this object's own list, so later changes to the
        // passed list do not reach it.
        this.values.addAll(values);
    }

    public ChooseField(JSONObject jsonObject) {

        this.id = jsonObject.optInt("id");
        this.displayName = jsonObject.optString("display_name");
        // Only the number 1 counts as multi-select; 0 or any other value, such as 2, gives false.
        this.isMulti = jsonObject.optInt("is_multi") == 1;
        this.fieldConfId = jsonObject.optInt("field_conf_id");
        this.upTo = jsonObject.optInt("up_to");

        JSONArray jsonArrValues = jsonObject.optJSONArray("many_choose_value");
        // Each element of "many_choose_value" becomes one option, in array order.
        for (int i = 0; i<jsonArrValues.length(); i++){
            values.add(new ManyChooseValue(jsonArrValues.optJSONObject(i)));
        }
    }

    public ChooseField(ChooseFieldFromApi base) {
        this.id = (int) base.getId();
        this.displayName = base.getDisplayName();
        this.isMulti = base.isMulti();
        this.fieldConfId = base.getFieldConfID();
        this.upTo = base.getUpTo();

        // A null option list from the API leaves the field with no options instead of failing.
        if(base.getManyChooseValue() != null) {
            for(ManyChooseValueFromApi manyChooseValue : base.getManyChooseValue()) {
                this.values.add(new ManyChooseValue(manyChooseValue));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public int getFieldConfId() {
        return fieldConfId;
    }

    public int getUpTo() {
        return upTo;
    }

    /**
     * Returns the live list, so a caller that edits it changes this field's options.
     */
    public ArrayList<ManyChooseValue> getValues() {
        return values;
    }

    /**
     * Stores the caller's list object itself rather than a copy.
     */
    public void setValues(ArrayList<ManyChooseValue> values) {
        this.values = values;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setFieldConfId(int fieldConfId) {
        this.fieldConfId = fieldConfId;
    }

    public void setUpTo(int upTo) {
        this.upTo = upTo;
    }
}
