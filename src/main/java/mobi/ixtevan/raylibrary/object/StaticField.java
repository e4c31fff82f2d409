/*
 * A fixed form field made of the flags inherited from DynamicField plus a name, built either from
 * a JSON record or from explicit values.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;

public class StaticField extends DynamicField {

    private String name;

    public StaticField(JSONObject jsonObject) {
        // The numeric id is kept as text, so id 42 becomes "42".
        this.fieldId = String.valueOf(jsonObject.optInt("id"));
        this.name = jsonObject.optString("name");
        // Each flag is true only when its JSON number is exactly 1.
        this.isRequired = jsonObject.optInt("is_required") == 1;
        this.isAdmin = jsonObject.optInt("admin_only") == 1;
        this.isVisibleToAll = jsonObject.optInt("visible_to_all") == 1;
        this.isActive = jsonObject.optInt("is_active") == 1;
        this.title = jsonObject.optString("label_name");
        // Fields built from JSON are always static; the other constructor takes isStatic as given.
        this.isStatic = true;
    }

    public StaticField(String fieldId, String name, boolean isRequired, boolean isAdmin, boolean isVisible, boolean isActive, String title, boolean isStatic) {
        this.fieldId = fieldId;
        this.name = name;
        this.isRequired = isRequired;
        this.isAdmin = isAdmin;
        this.isVisibleToAll = isVisible;
        this.isActive = isActive;
        this.title = title;
        this.isStatic = isStatic;
    }

    public String getName(){
        return name;
    }
}
