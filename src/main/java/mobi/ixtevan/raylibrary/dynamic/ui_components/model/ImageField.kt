/*
 * Models an image dynamic field whose count is capped by maxImages.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

/**
 * value is also passed up as valueField, so both start out referring to the same object, but
 * reassigning one later does not change the other.
 */
class ImageField(fieldId: String, displayName: String, title: String, fieldType: DynamicFieldType, isRequired: Boolean = false, isAdmin: Boolean = false, isVisibleToAll: Boolean = false, isStatic: Boolean = false, isActive: Boolean = false, var value: FieldValueField? = null, var maxImages: Int) : DynamicField(fieldId, displayName, title, fieldType, isRequired, isAdmin, isVisibleToAll, isStatic, isActive, value) {
}
