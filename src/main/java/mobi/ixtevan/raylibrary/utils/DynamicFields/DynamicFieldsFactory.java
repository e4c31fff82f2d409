/*
 * Turns dynamic form field descriptions into typed DynamicField objects; the descriptions come
 * either as raw JSON objects or as parsed DynamicFieldFromApi models. Each public entry point
 * resolves the field type code and passes the source to a per-type private builder. Every builder
 * first copies the shared attributes through setDynamicFieldAttributes, then sets its own data,
 * such as a placeholder, an image limit, choices or a prefilled value. The list builders run the
 * single-field builder on each element and drop null results, so unrecognised types and selectors
 * without choices vanish from the output. The only state is the lazily created single instance.
 */
package mobi.ixtevan.raylibrary.utils.DynamicFields;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.features.authentication.model.ChooseFieldFromApi;
import mobi.ixtevan.raylibrary.features.authentication.model.DynamicFieldFromApi;
import mobi.ixtevan.raylibrary.object.DynamicFields.ChooseField;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicFieldType;
import mobi.ixtevan.raylibrary.object.DynamicFields.ImageField;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ManyChooseValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONException;

public class DynamicFieldsFactory {

    private static final String FIELD_TYPE = "field_type";
    /**
     * Stays null until the first getInstance call creates the shared factory.
     */
    private static DynamicFieldsFactory instance = null;

    private DynamicFieldsFactory() {
    }

    public static DynamicFieldsFactory getInstance() {
        if (instance == null) {
            instance = new DynamicFieldsFactory();
        }
        return instance;
    }

    /**
     * Returns null both when the type code matches no DynamicFieldType and when the matched type
     * has no case below, so callers must handle a missing field.
     */
    public DynamicField buildDynamicField(JSONObject jsonObject) throws JSONException {
        DynamicFieldType dynamicFieldType = DynamicFieldType.getTypeByCode(jsonObject.getString(FIELD_TYPE));
        if (dynamicFieldType != null) {
            switch (dynamicFieldType) {
                // Description and title entries get only the common attributes, because the title
                // builder sets nothing else.
                case DESCRIPTION:
                case TITLE:
                    return buildTitleField(jsonObject);
                case TEXT_FIELD:
                case TEXT_AREA:
                case NUMBER:
                case DATE:
                case TIME:
                case DATE_TIME:
                    return buildTextField(jsonObject);
                case IMAGE:
                    return buildImageField(jsonObject);
                case SELECTOR:
                    return buildSelectorField(jsonObject);
                case LOCATION:
                    return buildLocationField(jsonObject);
                // From JSON, a country picker becomes a selector with generated country choices;
                // the model overload below builds the same type as a plain text field instead.
                case COUNTRY_PICKER:
                    return buildCountryPickerField(jsonObject);
                default:
                    return null;
            }
        } else
            return null;
    }

    /**
     * Mirrors the JSON overload but reads typed getters from the model; its switch sends
     * COUNTRY_PICKER to the text builder.
     */
    public DynamicField buildDynamicField(DynamicFieldFromApi dynamicFieldFromApi) throws JsonParseException {
        DynamicFieldType dynamicFieldType = DynamicFieldType.getTypeByCode(dynamicFieldFromApi.getFieldType());
        if (dynamicFieldType != null) {
            switch (dynamicFieldType) {
                case DESCRIPTION:
                case TITLE:
                    return buildTitleField(dynamicFieldFromApi);
                case TEXT_FIELD:
                case TEXT_AREA:
                case NUMBER:
                case DATE:
                case TIME:
                case DATE_TIME:
                case COUNTRY_PICKER:
                    return buildTextField(dynamicFieldFromApi);
                case IMAGE:
                    return buildImageField(dynamicFieldFromApi);
                case SELECTOR:
                    return buildSelectorField(dynamicFieldFromApi);
                case LOCATION:
                    return buildLocationField(dynamicFieldFromApi);
                default:
                    return null;
            }
        } else
            return null;
    }

    /**
     * Keeps input order and skips nulls; for example, three objects whose second has an unknown
     * type yield a list of two fields.
     */
    public List<DynamicField> buildDynamicFields(JSONArray jsonArray) throws JSONException {
        List<DynamicField> dynamicFieldList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            DynamicField dynamicField = buildDynamicField(jsonArray.getJSONObject(i));
            if (dynamicField != null)
                dynamicFieldList.add(dynamicField);
        }
        return dynamicFieldList;
    }

    /**
     * Same filtering as the JSON list builder, applied to already parsed models.
     */
    public List<DynamicField> buildDynamicFields(List<DynamicFieldFromApi> listOfDynamicFields) throws JsonParseException{
        List<DynamicField> dynamicFieldList = new ArrayList<>();
        for (int i = 0; i < listOfDynamicFields.size(); i++) {
            DynamicField dynamicField = buildDynamicField(listOfDynamicFields.get(i));
            if (dynamicField != null)
                dynamicFieldList.add(dynamicField);
        }
        return dynamicFieldList;
     }


    private ImageField buildImageField(JSONObject jsonObject) throws JSONException {
        ImageField imageField = new ImageField();
        setDynamicFieldAttributes(jsonObject, imageField);
        // The image limit is read with getInt rather than an opt lookup, so this entry is treated
        // as mandatory here.
        imageField.setMaxImages(jsonObject.getInt("max_image"));
        // A prefilled value is attached only when value_field is present as an object; otherwise
        // the field starts with a null value.
        imageField.setValue(jsonObject.optJSONObject("value_field") != null
                ? new RayFieldValue(jsonObject.optJSONObject("value_field"))
                : null);
        return imageField;
    }
    private ImageField buildImageField(DynamicFieldFromApi jsonObject) throws JsonParseException {
        ImageField imageField = new ImageField();
        setDynamicFieldAttributes(jsonObject, imageField);
        imageField.setMaxImages(jsonObject.getMaxImage());
        imageField.setValue(jsonObject.getValueField() != null
                ? new RayFieldValue(jsonObject.getValueField())
                : null);
        return imageField;
    }

    private LocationField buildLocationField(JSONObject jsonObject) {
        LocationField locationField = new LocationField();
        setDynamicFieldAttributes(jsonObject, locationField);
        locationField.setValue(jsonObject.optJSONObject("value_field") != null
                ? new RayFieldValue(jsonObject.optJSONObject("value_field"))
                : null);
        return locationField;
    }
    private LocationField buildLocationField(DynamicFieldFromApi jsonObject) {
        LocationField locationField = new LocationField();
        setDynamicFieldAttributes(jsonObject, locationField);
        locationField.setValue(jsonObject.getValueField() != null
                ? new RayFieldValue(jsonObject.getValueField())
                : null);
        return locationField;
    }

    private TextField buildTextField(JSONObject jsonObject) {
        TextField textField = new TextField();
        setDynamicFieldAttributes(jsonObject, textField);
        // The placeholder is read with optString, so a missing key does not abort the build.
        textField.setPlaceHolder(jsonObject.optString("placeholder"));
        textField.setValue(jsonObject.optJSONObject("value_field") != null
                ? new RayFieldValue(jsonObject.optJSONObject("value_field"))
                : null);
        return textField;
    }

    private TextField buildTextField(DynamicFieldFromApi jsonObject) {
        TextField textField = new TextField();
        setDynamicFieldAttributes(jsonObject, textField);
        // Unlike the JSON overload, this one also sets a display name on the text field, alongside
        // the title already set from the same source.
        String placeholder = jsonObject.getPlaceholder();
        String displayName = jsonObject.getDisplayName();
        textField.setPlaceHolder(placeholder);
        textField.setDisplayName(displayName);
        textField.setValue(jsonObject.getValueField() != null
                ? new RayFieldValue(jsonObject.getValueField())
                : null);

        return textField;
    }

    private TitleField buildTitleField(JSONObject jsonObject) {
        TitleField titleField = new TitleField();
        setDynamicFieldAttributes(jsonObject, titleField);
        return titleField;
    }
    private TitleField buildTitleField(DynamicFieldFromApi dynamicFieldFromApi) {
        TitleField titleField = new TitleField();
        setDynamicFieldAttributes(dynamicFieldFromApi, titleField);
        return titleField;
    }

    private SelectorField buildSelectorField(JSONObject jsonObject) {
        SelectorField selectorField = new SelectorField();
        setDynamicFieldAttributes(jsonObject, selectorField);
        // A selector needs its choices; without choose_field the method returns null after the
        // attributes were set, and the list builders then drop the field.
        JSONObject chooseField = jsonObject.optJSONObject("choose_field");
        if (chooseField == null)
            return null;
        selectorField.setChooseField(new ChooseField(chooseField));
        selectorField.setValueField(jsonObject.optJSONObject("value_field") != null
                ? new RayFieldValue(jsonObject.optJSONObject("value_field"))
                : null);
        return selectorField;
    }

    // Builds a single-choice selector whose values are the countries for the current locale
    private SelectorField buildCountryPickerField(JSONObject jsonObject) {
        SelectorField selectorField = new SelectorField();
        setDynamicFieldAttributes(jsonObject, selectorField);
        // Choices come from the country list rather than from the payload, so any choose_field in
        // the JSON is ignored here.
        ChooseField countryChooseField = new ChooseField();
        // This id is repeated as the many-choose id of every value below, which ties each
        // generated value to this choose field.
        countryChooseField.setId(164);
        countryChooseField.setMulti(false);
        // The choose field is linked to the field configuration through the entry's id, read with
        // optInt.
        countryChooseField.setFieldConfId(jsonObject.optInt("id"));
        // Together with setMulti(false), this limits the picker to a single selection.
        countryChooseField.setUpTo(1);
        ArrayList<ManyChooseValue> values = new ArrayList<>();
        // Value ids are numbered from 1 in list order; for example, the third country in the list
        // gets id 3.
        int id = 1;
        for (String country : S.utils.getCountryListByLocale(true)) {
            ManyChooseValue manyChooseValue = new ManyChooseValue();
            manyChooseValue.setId(id);
            manyChooseValue.setChooseValue(country);
            manyChooseValue.setManyChooseId(164);
            values.add(manyChooseValue);
            id++;
        }
        countryChooseField.setValues(values);
        selectorField.setChooseField(countryChooseField);
        selectorField.setValueField(jsonObject.optJSONObject("value_field") != null
                ? new RayFieldValue(jsonObject.optJSONObject("value_field"))
                : null);
        return selectorField;
    }
    /**
     * Same null rule as the JSON selector builder, but the choices are built from the model's
     * ChooseFieldFromApi.
     */
    private SelectorField buildSelectorField(DynamicFieldFromApi dynamicFieldFromApi) {
        SelectorField selectorField = new SelectorField();
        setDynamicFieldAttributes(dynamicFieldFromApi, selectorField);
        ChooseFieldFromApi chooseField = dynamicFieldFromApi.getChooseField();
        if (chooseField == null)
            return null;
        selectorField.setChooseField(new ChooseField(dynamicFieldFromApi.getChooseField()));
        selectorField.setValueField(dynamicFieldFromApi.getValueField() != null
                ? new RayFieldValue(dynamicFieldFromApi.getValueField())
                : null);
        return selectorField;
    }

    /**
     * Copies the attributes every field type shares. The field type is resolved again from the
     * same code, using an optional read this time.
     */
    private void setDynamicFieldAttributes(JSONObject jsonObject, DynamicField dynamicField) {
        dynamicField.setFieldId(jsonObject.optString("field_id"));
        dynamicField.setFieldType(DynamicFieldType.getTypeByCode(jsonObject.optString(FIELD_TYPE)));
        dynamicField.setTitle(jsonObject.optString("display_name"));
        // Each flag is true only when its value is exactly 1; 0, 2 or any other number gives
        // false.
        dynamicField.setRequired(jsonObject.optInt("field_required") == 1);
        dynamicField.setAdmin(jsonObject.optInt("admin_only") == 1);
        dynamicField.setVisibleToAll(jsonObject.optInt("visible_to_all") == 1);
        // Every field produced by this factory is marked non-static, whichever overload built it.
        dynamicField.setIsStatic(false);
    }
    /**
     * The model already exposes the flags as booleans, so no comparison with 1 is needed here.
     */
    private void setDynamicFieldAttributes(DynamicFieldFromApi dynamicFieldFromApi, DynamicField dynamicField) {
        dynamicField.setFieldId(dynamicFieldFromApi.getFieldId());
        dynamicField.setFieldType(DynamicFieldType.getTypeByCode(dynamicFieldFromApi.getFieldType()));
        dynamicField.setTitle(dynamicFieldFromApi.getDisplayName());
        dynamicField.setRequired(dynamicFieldFromApi.getFieldRequired());
        dynamicField.setAdmin(dynamicFieldFromApi.getAdminOnly());
        dynamicField.setVisibleToAll(dynamicFieldFromApi.getVisibleToAll());
        dynamicField.setIsStatic(false);
    }

}
