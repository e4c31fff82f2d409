/*
 * Describes one static field and its label; every flag, such as isRequired, is a Long, not a
 * Boolean.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class StaticFieldFromApi(
    val id:Long,
    val name:String,
    val isRequired:Long,
    val adminOnly:Long,
    val visibleToAll:Long,
    val isDisabled:Long,
    val domainID:Long,
    val isActive:Long,
    val labelName:String
)
