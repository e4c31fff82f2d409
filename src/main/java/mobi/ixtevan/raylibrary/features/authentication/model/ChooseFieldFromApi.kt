/*
 * Holds one choosable field as received from the API; manyChooseValue may be null.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class ChooseFieldFromApi(
    val id: Long,
    val displayName: String,
    val isMulti: Boolean,
    val fieldConfID: Int,
    val upTo: Int,
    val manyChooseValue: List<ManyChooseValueFromApi>?
)
