/*
 * Builds a DynamicField that is always flagged static, from either a raw JSON object or a parsed
 * StaticFieldsConfig. Both constructors fill the same superclass properties, so callers get the
 * same shape from either source.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import mobi.ixtevan.raylibrary.authentication.api.response.StaticFieldsConfig
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import org.json.JSONObject

class StaticField : DynamicField {

    /**
     * The opt* getters return defaults rather than throwing on missing keys, so a missing flag
     * reads as 0 and becomes false, and a missing id becomes "0".
     */
    constructor(jsonObject: JSONObject) : super(
        fieldId = jsonObject.optInt("id").toString(),
        displayName = jsonObject.optString("name"),
        title = jsonObject.optString("label_name"),
        isRequired = jsonObject.optInt("is_required") == 1,
        isAdmin = jsonObject.optInt("admin_only") == 1,
        isVisibleToAll = jsonObject.optInt("visible_to_all") == 1,
        isStatic = true,
        isActive = jsonObject.optInt("is_active") == 1
    )

    /**
     * Takes values as the config already provides them, with the flags already exposed as
     * Booleans, so no int comparison is needed here.
     */
    constructor(staticField: StaticFieldsConfig) : super(
        fieldId = staticField.id,
        displayName = staticField.name,
        title = staticField.labelName,
        isRequired = staticField.isRequiredBoolean,
        isAdmin = staticField.adminBoolean,
        isVisibleToAll = staticField.visibleBoolean,
        isStatic = true,
        isActive = staticField.isActiveBoolean
    )
}
