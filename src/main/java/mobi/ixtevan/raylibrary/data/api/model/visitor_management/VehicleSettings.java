package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Which fields the vehicle form shows, and which of them are required.
 */
public class VehicleSettings implements Serializable {

    /** The fields of the vehicle form, by their key in the settings; NONE matches no field. */
    public enum FieldString {
        PLATE_NUMBER_FIELD("plate_number"),
        MAKE_FIELD("make"),
        MODEL_FIELD("model"),
        COLOR_FIELD("color"),
        YEAR_FIELD("year"),
        NONE("");

        private final String key;

        FieldString(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private final LinkedHashMap<FieldString, FieldState> fieldStateMap = new LinkedHashMap<>();

    public VehicleSettings(JSONObject json) {
        for (FieldString field : FieldString.values()) {
            if (field != FieldString.NONE) {
                fieldStateMap.put(field, FieldState.fromInt(json.optInt(field.getKey())));
            }
        }
    }

    public LinkedHashMap<FieldString, FieldState> getFieldStateMap() {
        return fieldStateMap;
    }
}
