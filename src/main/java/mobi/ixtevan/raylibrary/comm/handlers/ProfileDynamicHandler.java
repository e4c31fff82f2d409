/*
 * Builds the profile form fields from a response. Each active entry of "static_fields_config"
 * becomes a DynamicField: a selector for "gender" and a text field for anything else, with a
 * non-empty value from "static_profile_fields" preset. The custom "profile_fields" are then
 * appended through DynamicFieldsFactory. Static fields therefore come first in getDynamicFields,
 * in configuration order. The static helpers share GenderHashMap, which setGenderMap fills before
 * any gender field is built.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.DynamicFields.ChooseField;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicFieldType;
import mobi.ixtevan.raylibrary.object.DynamicFields.ManyChooseValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.StaticField;
import mobi.ixtevan.raylibrary.utils.DynamicFields.DynamicFieldsFactory;

public class ProfileDynamicHandler extends MockBaseHandler {

    private List<DynamicField>  dynamicFields =new ArrayList<>();
    public final static String  KEY_MALE = "male";
    public final static String KEY_FEMALE = "female";

    /**
     * Static and public, so all instances share it. It stays null until fillDynamicFields meets
     * static fields, which rebuild it as "male" to 1 and "female" to 2. getChooseField reads it,
     * so a gender field must not be built before setGenderMap has run.
     */
    public static HashMap<String, Integer> GenderHashMap;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception{
        super.handleSuccess(response);
        // Passes this handler so the static method fills its list; each of the three inputs may be
        // absent.
        fillDynamicFields(this, this.response.optJSONArray("static_fields_config"), this.response.optJSONArray("profile_fields"), this.response.optJSONObject("static_profile_fields"));

    }

    /**
     * Appends to the given handler's list and never replaces it. A preset applies only when
     * staticFieldValues has a non-empty string under the field id, which is the static field's
     * name. For example, {"first_name":"abc"} presets the field named first_name with "abc". The
     * preset is set after the field is added, which works because the list holds the same object.
     */
    public static void fillDynamicFields(ProfileDynamicHandler profileDynamicHandler, JSONArray staticFields, JSONArray profileFields, JSONObject staticFieldValues) throws Exception {
        if (staticFields != null) {
            setGenderMap();
            for (int i = 0 ; i < staticFields.length(); i++) {
                DynamicField field = transformStaticFieldToDynamicField(new StaticField(staticFields.getJSONObject(i)));
                // Inactive static fields come back null and are skipped.
                if (field != null) {
                    profileDynamicHandler.dynamicFields.add(field);
                    if (staticFieldValues != null && !staticFieldValues.optString(field.getFieldId(), "").isEmpty()) {
                        field.setPresetValue(staticFieldValues.optString(field.getFieldId()));
                    }
                }
            }
        }
        if (profileFields != null) {
            DynamicFieldsFactory factory = DynamicFieldsFactory.getInstance();
            profileDynamicHandler.dynamicFields.addAll(profileDynamicHandler.dynamicFields.size(), factory.buildDynamicFields(profileFields));
        }
    }

    /**
     * Returns null for an inactive field. The branch is chosen by an exact, case-sensitive match
     * of the name against "gender".
     */
    public static DynamicField transformStaticFieldToDynamicField(StaticField field) {
        DynamicField dynamicField = null;
        if (field.isActive()) {
            if (field.getName().equals("gender")) {
                dynamicField = new SelectorField();
                dynamicField.setFieldType(DynamicFieldType.SELECTOR);
                ((SelectorField) dynamicField).setChooseField(getChooseField(field));
            } else {
                // Text fields start with a null value and show the field's title as the
                // placeholder.
                dynamicField = new TextField();
                dynamicField.setFieldType(DynamicFieldType.TEXT_FIELD);
                ((TextField) dynamicField).setValue(null);
                ((TextField) dynamicField).setPlaceHolder(field.getTitle());
            }
            dynamicField.setFieldId(field.getName());
            dynamicField.setActive(field.isActive());
            dynamicField.setAdmin(field.isAdmin());
            dynamicField.setRequired(field.isRequired());
            dynamicField.setIsStatic(field.isStatic());
            dynamicField.setVisibleToAll(field.isVisibleToAll());
            dynamicField.setIsStatic(field.isStatic());
            dynamicField.setTitle(field.getTitle());
        }
        return dynamicField;
    }

    private static void setGenderMap() {
        GenderHashMap = new HashMap<>();
        GenderHashMap.put(KEY_MALE, 1);
        GenderHashMap.put(KEY_FEMALE, 2);
    }

    /**
     * Builds two fixed options, male with id 1 and female with id 2, taken from GenderHashMap. The
     * other literal arguments are constant for every gender field.
     */
    private static ChooseField getChooseField(StaticField field) {
        ArrayList<ManyChooseValue> manyChooseValues = new ArrayList<>();
        manyChooseValues.add(new ManyChooseValue(GenderHashMap.get(KEY_MALE),KEY_MALE , 895,false, false));
        manyChooseValues.add(new ManyChooseValue(GenderHashMap.get(KEY_FEMALE),KEY_FEMALE, 895,false, false));
        return new ChooseField(895,field.getName() ,false ,0 , 2, manyChooseValues);
    }

    /**
     * Only delegates to the base handler; dynamicFields keeps what earlier successes added.
     */
    @Override
    public void handleError(JSONObject location, String error, String errorMode) throws Exception{
        super.handleError(location, error, errorMode);
    }

    public List<DynamicField> getDynamicFields() {
        return dynamicFields;
    }
}
