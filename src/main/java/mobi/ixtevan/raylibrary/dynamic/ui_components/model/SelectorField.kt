/*
 * Models a selection dynamic field, single or multiple per isMulti, with an optional placeholder,
 * static text and ChooseField.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

import mobi.ixtevan.raylibrary.dynamic.model.ChooseField
import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

/**
 * chooseField has no default and must be given, even as null; valueField is forwarded unchanged to
 * DynamicField.
 */
class SelectorField(fieldId: String, displayName: String?, title: String?, fieldType: DynamicFieldType, isRequired: Boolean = false, isAdmin: Boolean = false, isVisibleToAll: Boolean = false, isStatic: Boolean = false, isActive: Boolean = false, var staticValue: String? = null, var placeHolder: String? = null, valueField: FieldValueField? = null, var isMulti: Boolean = false, var chooseField: ChooseField?) : DynamicField(fieldId, displayName, title, fieldType, isRequired, isAdmin, isVisibleToAll, isStatic, isActive, valueField)
