package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * The plain description of one field of a legacy form (beside the dynamic field the factory
 * builds from the same JSON): its id, label, type and whether it must be filled.
 */
public class FieldView implements Serializable {

    private final int id;
    private final String label;
    private final int type;
    private final boolean required;

    public FieldView(JSONObject json) {
        id = json.optInt("id");
        // Falls back to "name" when there is no "label".
        label = json.optString("label", json.optString("name"));
        // A numeric type code, unlike the text codes of DynamicFieldType.
        type = json.optInt("type");
        // Takes 1 or true, so the flag may come as a number or a boolean.
        required = json.optInt("is_required") == 1 || json.optBoolean("is_required");
    }

    public int getId() { return id; }

    public String getLabel() { return label; }

    public int getType() { return type; }

    public boolean isRequired() { return required; }
}
