/*
 * Models a plain text dynamic field with capitalization, static value and helper text, like
 * ClickableTextField without the action.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

/**
 * staticValue and helperText have no defaults, so callers must pass them, possibly null;
 * profileFieldValue becomes valueField.
 */
class TextField(fieldId: String, displayName: String?, title: String?, fieldType: DynamicFieldType, isRequired: Boolean = false, isAdmin: Boolean = false, isVisibleToAll: Boolean = false, isStatic: Boolean = false, isActive: Boolean = false, var capitalize: Boolean = false, var staticValue: String?, var helperText: String?, profileFieldValue: FieldValueField? = null) : DynamicField(fieldId, displayName, title, fieldType, isRequired, isAdmin, isVisibleToAll, isStatic, isActive, profileFieldValue) {

}
