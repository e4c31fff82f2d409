/*
 * Holds one dynamic form field's settings as received from an API. Many flags are Long values
 * rather than Boolean, and the value and choice details are nullable nested objects.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

/**
 * searchField has no fixed type and defaults to null when it is not passed to the constructor.
 */
data class DynamicFieldFromApi(
    val fieldFeature: Long,
    val fieldId: String,
    val fieldType: String,
    val hostField: Long,
    val fieldRequired: Boolean,
    val displayState: Long,
    val appID: Long,
    val appName: String,
    val isChooseField: Long,
    val isSearchField: Long,
    val maxImage: Int,
    val fieldVersion: Long,
    val fieldDeleted: Long,
    val adminOnly: Boolean,
    val isActive: Long,
    val visibleToAll: Boolean,
    val sortID: Long,
    val showInAddress: Long,
    val disabled: Long,
    val displayName: String,
    val placeholder: String,
    val valueField: ValueFieldFromApi?,
    val searchField: Any? = null,
    val chooseField: ChooseFieldFromApi?
)
