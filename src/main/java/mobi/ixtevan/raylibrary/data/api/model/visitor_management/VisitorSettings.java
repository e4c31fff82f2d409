package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Which fields the visitor form shows, and which of them are required.
 */
public class VisitorSettings implements Serializable {

    /** The fields of the visitor form, by their key in the settings. */
    public enum FieldString {
        FIRSTNAME_FIELD("first_name"),
        LASTNAME_FIELD("last_name"),
        EMAIL_FIELD("email"),
        ID_NUMBER_FIELD("id_number"),
        NATIONALITY_FIELD("nationality"),
        ID_PHOTO_FIELD("id_photo");

        private final String key;

        FieldString(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private final LinkedHashMap<FieldString, FieldState> fieldStateMap = new LinkedHashMap<>();

    public VisitorSettings(JSONObject json) {
        for (FieldString field : FieldString.values()) {
            fieldStateMap.put(field, FieldState.fromInt(json.optInt(field.getKey())));
        }
    }

    public LinkedHashMap<FieldString, FieldState> getFieldStateMap() {
        return fieldStateMap;
    }
}
