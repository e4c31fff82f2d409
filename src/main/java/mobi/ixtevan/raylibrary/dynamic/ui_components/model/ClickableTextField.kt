/*
 * Holds the settings of a text field that runs a caller-supplied action when used, and hands its
 * shared flags and stored value to DynamicField.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

/**
 * screenToOpen takes no arguments and returns nothing, so the caller must capture any context it
 * needs.
 */
class ClickableTextField(
    fieldId: String,
    displayName: String?,
    title: String?,
    fieldType: DynamicFieldType,
    isRequired: Boolean = false,
    isAdmin: Boolean = false,
    isVisibleToAll: Boolean = false,
    isStatic: Boolean = false,
    isActive: Boolean = false,
    var capitalize: Boolean = false,
    var staticValue: String?,
    var helperText: String?,
    val screenToOpen: () -> Unit,
    profileFieldValue: FieldValueField? = null
) : DynamicField(fieldId, displayName, title, fieldType, isRequired, isAdmin, isVisibleToAll, isStatic, isActive, profileFieldValue) {

}
