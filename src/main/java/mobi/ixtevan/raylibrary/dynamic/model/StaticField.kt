package mobi.ixtevan.raylibrary.dynamic.model

import mobi.ixtevan.raylibrary.authentication.api.response.StaticFieldsConfig
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import org.json.JSONObject

/**
 * Both constructors mark the field as a default custom field; only the flag values come from the
 * source.
 */
class StaticField : DynamicField {

    /**
     * Absent keys fall back to optInt's 0 and optString's empty string, so a missing flag reads as
     * false and a missing id becomes "0".
     */
    constructor(jsonObject: JSONObject) : super(
        id = jsonObject.optInt("id").toString(),
        name = jsonObject.optString("name"),
        labelName = jsonObject.optString("label_name"),
        isRequired = jsonObject.optInt("is_required") == 1,
        isAdminOnly = jsonObject.optInt("admin_only") == 1,
        isVisible = jsonObject.optInt("visible_to_all") == 1,
        isDefaultCustomField = true,
        isActive = jsonObject.optInt("is_active") == 1
    )

    constructor(staticField: StaticFieldsConfig) : super(
        id = staticField.id,
        name = staticField.name,
        labelName = staticField.labelName,
        isRequired = staticField.getIsRequiredBoolean(),
        isAdminOnly = staticField.getAdminBoolean(),
        isVisible = staticField.getVisibleBoolean(),
        isDefaultCustomField = true,
        isActive = staticField.getIsActiveBoolean()
    )
}
