/*
 * Mutable state common to the dynamic field models, filled in by each subclass constructor.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

/**
 * Every property is var and may change after creation; fieldType defaults to TEXT_FIELD.
 */
abstract class DynamicField(var fieldId: String, var displayName: String?, var title: String?, var fieldType: DynamicFieldType = DynamicFieldType.TEXT_FIELD, var isRequired: Boolean = false, var isAdmin: Boolean = false, var isVisibleToAll: Boolean = false, var isStatic: Boolean = false, var isActive: Boolean = false, var valueField: FieldValueField?  = null) {

}
