/*
 * Holds one choice value: a Long id, its text, a manyChooseID link and two boolean flags.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class ManyChooseValueFromApi(
    val id:Long,
    val chooseValue: String,
    val manyChooseID: Int,
    val isEditField: Boolean,
    val isDeleted: Boolean
)
